/*
 * Unlike the Douyin SDK, Request writes only its type to a Bundle, not its scopes, and Response
 * keeps only the error code and message.
 */
package com.bytedance.sdk.open.aweme.authorize.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.CommonConstants;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Stands in for the Douyin open SDK's Authorization (not served on Maven Central): the sign-in
 * request (scopes as comma lists) and Douyin's answer to it.
 */
public class Authorization {
    public static class Request extends BaseReq {
        public String scope;
        public String optionalScope0;
        public String optionalScope1;

        public Request() {
        }

        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return CommonConstants.ModeType.SEND_AUTH_REQUEST;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            scope = bundle.getString(CommonConstants.ParamKey.SCOPE);
            optionalScope0 = bundle.getString(CommonConstants.ParamKey.OPTIONAL_SCOPE0);
            optionalScope1 = bundle.getString(CommonConstants.ParamKey.OPTIONAL_SCOPE1);
        }
    }

    public static class Response extends BaseResp {
        public Response() {
        }

        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return CommonConstants.ModeType.SEND_AUTH_RESPONSE;
        }
    }
}
