package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.CommonConstants;

/** Stands in for the Douyin open SDK's BaseReq (not served on Maven Central). */
public abstract class BaseReq {
    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(CommonConstants.ParamKey.TYPE, getType());
    }

    public void fromBundle(Bundle bundle) {
    }
}
