package com.zhongjh.albumcamerarecorder.settings;

/**
 * Stands in for AlbumCameraRecorder's AlbumSetting (com.zhongjh:albumcamerarecorder, not served on
 * Maven Central): turns the album on in GlobalSpec.albumSetting and carries its AlbumSpec.
 */
public class AlbumSetting {
    public final boolean mediaTypeExclusive;
    public final AlbumSpec albumSpec = new AlbumSpec();

    public AlbumSetting(boolean mediaTypeExclusive) {
        this.mediaTypeExclusive = mediaTypeExclusive;
    }
}
