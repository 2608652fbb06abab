/*
 * Receives DouYin SDK callback intents. onCreate and onNewIntent hand each intent to the API,
 * which calls back onResp on this activity. For type 4 responses it shows a share cancelled,
 * failed or succeeded toast according to errorCode, and it finishes after any response.
 */
package com.pelvora.funcutout.douyinapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

import com.bytedance.sdk.open.douyin.impl.DouYinOpenApiImpl;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import app.ext.ContextExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class DouYinEntryActivity extends AppCompatActivity implements IApiEventHandler {
    /**
     * Set in onCreate; onNewIntent throws UninitializedPropertyAccessException if it is still
     * null.
     */
    public DouYinOpenApi douYinApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DouYinOpenApi douYinApi = DouYinOpenApiFactory.create(this);
        Intrinsics.checkNotNullExpressionValue(douYinApi, "create(this)");
        this.douYinApi = douYinApi;
        Intent intent = getIntent();
        // The cast assumes the factory returns DouYinOpenApiImpl; any other implementation would
        // throw ClassCastException.
        DouYinOpenApiImpl apiImpl = (DouYinOpenApiImpl) douYinApi;
        // Passing this makes the activity the handler that receives onReq, onResp or
        // onErrorIntent.
        apiImpl.handleIntent(intent, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DouYinOpenApi douYinApi = this.douYinApi;
        if (douYinApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("douYinApi");
            throw null;
        } else {
            DouYinOpenApiImpl apiImpl = (DouYinOpenApiImpl) douYinApi;
            apiImpl.handleIntent(intent, this);
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
    }

    @Override
    public void onReq(BaseReq baseResp) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Error codes other than -2, -1 and 0, and types other than 4, show no toast but still
        // reach finish.
        switch (baseResp.errorCode) {
            case -2:
                if (baseResp.getType() == 4)
                    ContextExtKt.showToast(this, "分享取消！");
                break;
            case -1:
                if (baseResp.getType() == 4)
                    ContextExtKt.showToast(this, "分享失败！");
                break;
            case 0:
                if (baseResp.getType() == 4)
                    ContextExtKt.showToast(this, "分享成功！");
                break;
        }
        // Closes this pass-through screen whatever the result.
        finish();
    }
}
