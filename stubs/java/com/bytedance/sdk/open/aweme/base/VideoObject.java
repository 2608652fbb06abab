package com.bytedance.sdk.open.aweme.base;

import java.io.File;
import java.util.ArrayList;

/** Stands in for the Douyin open SDK's VideoObject (not served on Maven Central): video files to post. */
public class VideoObject implements IMediaObject {
    public ArrayList<String> mVideoPaths;

    @Override
    public boolean checkArgs() {
        if (mVideoPaths == null || mVideoPaths.isEmpty()) {
            return false;
        }
        for (String path : mVideoPaths) {
            if (!new File(path).canRead()) {
                return false;
            }
        }
        return true;
    }
}
