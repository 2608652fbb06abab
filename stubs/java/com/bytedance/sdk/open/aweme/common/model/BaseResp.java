package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.CommonConstants;

/**
 * Stands in for the Douyin open SDK's BaseResp (not served on Maven Central). errorCode 0 is
 * success, -1 a failure, -2 a cancel by the user.
 */
public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(CommonConstants.ParamKey.TYPE, getType());
        bundle.putInt(CommonConstants.ParamKey.ERROR_CODE, errorCode);
        bundle.putString(CommonConstants.ParamKey.ERROR_MSG, errorMsg);
    }

    public void fromBundle(Bundle bundle) {
        errorCode = bundle.getInt(CommonConstants.ParamKey.ERROR_CODE);
        errorMsg = bundle.getString(CommonConstants.ParamKey.ERROR_MSG);
    }
}
