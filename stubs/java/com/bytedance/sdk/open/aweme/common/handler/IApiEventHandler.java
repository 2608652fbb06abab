package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Stands in for the Douyin open SDK's IApiEventHandler (not served on Maven Central): what
 * DouYinOpenApi.handleIntent hands a request or response coming from Douyin to.
 */
public interface IApiEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    /** The Intent carried nothing that a data handler took. */
    void onErrorIntent(Intent intent);
}
