package com.bytedance.sdk.open.aweme.base;

/** Stands in for the Douyin open SDK's MediaContent (not served on Maven Central). */
public class MediaContent {
    public IMediaObject mMediaObject;
}
