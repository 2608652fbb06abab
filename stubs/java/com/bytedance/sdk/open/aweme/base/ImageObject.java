package com.bytedance.sdk.open.aweme.base;

import java.io.File;
import java.util.ArrayList;

/** Stands in for the Douyin open SDK's ImageObject (not served on Maven Central): image files to post. */
public class ImageObject implements IMediaObject {
    public ArrayList<String> mImagePaths;

    @Override
    public boolean checkArgs() {
        if (mImagePaths == null || mImagePaths.isEmpty()) {
            return false;
        }
        for (String path : mImagePaths) {
            if (!new File(path).canRead()) {
                return false;
            }
        }
        return true;
    }
}
