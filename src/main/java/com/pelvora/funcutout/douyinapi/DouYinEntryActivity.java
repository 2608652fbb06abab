package com.pelvora.funcutout.douyinapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import common.SdkHelpers;

import douyinhandler.DouYinEventHandler;

import douyinimpl.DouYinApiImpl;

import douyinmodel.DouYinReq;
import douyinmodel.DouYinResp;

import douyinopen.DouYinApi;

import app.ext.ContextExtKt;

import runtime.Intrinsics;

public final class DouYinEntryActivity extends AppCompatActivity implements DouYinEventHandler {
    public DouYinApi douYinApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API is kept in a field because onNewIntent needs it again.
        DouYinApi douYinApi = SdkHelpers.createDouYinApi(this);
        Intrinsics.checkNotNullExpressionValue(douYinApi, "create(this)");
        this.douYinApi = douYinApi;
        Intent intent = getIntent();
        // handleIntent exists only on DouYinApiImpl, so any other DouYinApi returned here fails
        // this cast.
        DouYinApiImpl apiImpl = (DouYinApiImpl) douYinApi;
        apiImpl.handleIntent(intent, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DouYinApi douYinApi = this.douYinApi;
        // Reached only if onCreate did not store the API; this always throws.
        if (douYinApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("douYinApi");
            throw null;
        } else {
            DouYinApiImpl apiImpl = (DouYinApiImpl) douYinApi;
            apiImpl.handleIntent(intent, this);
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
    }

    @Override
    public void onReq(DouYinReq baseResp) {
    }

    @Override
    public void onResp(DouYinResp baseResp) {
        // A toast is shown only for responses of type 4 with code 0, -1 or -2. Every response,
        // whatever its code, finishes the activity.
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
        finish();
    }
}
