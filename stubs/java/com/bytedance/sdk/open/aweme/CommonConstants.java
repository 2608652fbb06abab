package com.bytedance.sdk.open.aweme;

/**
 * Stands in for the Douyin open SDK's constants (com.bytedance.ies.ugc.aweme:opensdk, not served
 * on Maven Central): the types of request and response, and the Bundle keys they travel under
 * between the app and Douyin.
 */
public class CommonConstants {
    public static class ModeType {
        public static final int SEND_AUTH_REQUEST = 1;
        public static final int SEND_AUTH_RESPONSE = 2;
        public static final int SHARE_CONTENT_TO_TT = 3;
        public static final int SHARE_CONTENT_TO_TT_RESP = 4;
    }

    public static class ParamKey {
        public static final String TYPE = "douyin_open_type";
        public static final String ERROR_CODE = "douyin_open_error_code";
        public static final String ERROR_MSG = "douyin_open_error_msg";
        public static final String SCOPE = "douyin_open_scope";
        public static final String OPTIONAL_SCOPE0 = "douyin_open_optional_scope0";
        public static final String OPTIONAL_SCOPE1 = "douyin_open_optional_scope1";
    }
}
