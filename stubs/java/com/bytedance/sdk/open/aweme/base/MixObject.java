package com.bytedance.sdk.open.aweme.base;

import java.io.File;
import java.util.ArrayList;

/** Stands in for the Douyin open SDK's MixObject (not served on Maven Central): image and video files, mixed to post. */
public class MixObject implements IMediaObject {
    public ArrayList<String> mMediaPaths;

    @Override
    public boolean checkArgs() {
        if (mMediaPaths == null || mMediaPaths.isEmpty()) {
            return false;
        }
        for (String path : mMediaPaths) {
            if (!new File(path).canRead()) {
                return false;
            }
        }
        return true;
    }
}
