package com.bytedance.sdk.open.aweme.base;

/** Stands in for the Douyin open SDK's IMediaObject (not served on Maven Central). */
public interface IMediaObject {
    /** True when the object names media and every file it names can be read. */
    boolean checkArgs();
}
