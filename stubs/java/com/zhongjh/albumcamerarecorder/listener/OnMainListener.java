package com.zhongjh.albumcamerarecorder.listener;

import androidx.fragment.app.FragmentManager;

/**
 * Stands in for AlbumCameraRecorder's listener on its main screen (com.zhongjh:albumcamerarecorder,
 * not served on Maven Central): told when the screen opens, with its FragmentManager.
 */
public interface OnMainListener {
    void onOpen(FragmentManager fragmentManager);
}
