package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

/** Stands in for the Douyin open SDK's DouYinOpenApi (not served on Maven Central). */
public interface DouYinOpenApi {
    /** Hands what Douyin sent back in the Intent to the handler; false when it carried nothing known. */
    boolean handleIntent(Intent intent, IApiEventHandler eventHandler);

    /** Hands the request to Douyin; false when Douyin is not installed or the request is empty. */
    boolean share(Share.Request request);

    boolean isAppInstalled();

    /** Whether Douyin takes a MixObject (images and videos together). */
    boolean isAppSupportMixShare();
}
