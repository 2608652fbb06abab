package com.zhongjh.common.entity;

/**
 * Stands in for AlbumCameraRecorder's SaveStrategy (com.zhongjh:common, not served on Maven
 * Central): where new media go, the FileProvider authority that shares them and the folder name.
 */
public class SaveStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public SaveStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
