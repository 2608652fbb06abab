package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.albumcamerarecorder.album.engine.ImageEngine;
import com.zhongjh.albumcamerarecorder.listener.OnMainListener;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;

import java.util.Set;

/**
 * Stands in for AlbumCameraRecorder's GlobalSpec (com.zhongjh:albumcamerarecorder, not served on
 * Maven Central): the one configuration that the app fills in before it starts MainActivity, and
 * that MainActivity reads.
 */
public class GlobalSpec {
    private static final GlobalSpec INSTANCE = new GlobalSpec();

    /** Non-null turns the album on; MainActivity offers nothing without it. */
    public AlbumSetting albumSetting;
    public Set<MimeType> mimeTypeSet;
    public int themeId;
    /** Null: one picture. */
    public Integer maxImageSelectable;
    public Integer maxVideoSelectable;
    public Integer maxAudioSelectable;
    public SaveStrategy saveStrategy;
    public ImageEngine imageEngine;
    /** The album opens with the library's open animation. */
    public boolean isCutscenes = true;
    public OnMainListener onMainListener;
    public int requestCode;

    public static GlobalSpec getInstance() {
        return INSTANCE;
    }

    /** The configuration, emptied back to its defaults. */
    public static GlobalSpec getCleanInstance() {
        INSTANCE.albumSetting = null;
        INSTANCE.mimeTypeSet = null;
        INSTANCE.themeId = 0;
        INSTANCE.maxImageSelectable = null;
        INSTANCE.maxVideoSelectable = null;
        INSTANCE.maxAudioSelectable = null;
        INSTANCE.saveStrategy = null;
        INSTANCE.imageEngine = null;
        INSTANCE.isCutscenes = true;
        INSTANCE.onMainListener = null;
        INSTANCE.requestCode = 0;
        return INSTANCE;
    }
}
