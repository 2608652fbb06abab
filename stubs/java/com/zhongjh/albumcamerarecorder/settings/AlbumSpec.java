package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.common.enums.MimeType;

import java.util.Set;

/**
 * Stands in for AlbumCameraRecorder's AlbumSpec (com.zhongjh:albumcamerarecorder, not served on
 * Maven Central): what the album offers.
 */
public class AlbumSpec {
    /** The kinds of media the album lists; null lists what GlobalSpec.mimeTypeSet names. */
    public Set<MimeType> mimeTypeSet;
    public boolean showSingleMediaType;
    public boolean countable;
    /** Photos from the camera are listed first. */
    public boolean preferCameraPhoto;
}
