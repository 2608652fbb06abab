package com.zhongjh.common.enums;

import java.util.EnumSet;
import java.util.Set;

/** Stands in for AlbumCameraRecorder's MimeType (com.zhongjh:common, not served on Maven Central). */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MP4("video/mp4"),
    AAC("audio/aac");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public boolean isImage() {
        return mimeTypeName.startsWith("image/");
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
