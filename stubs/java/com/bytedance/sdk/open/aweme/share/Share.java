package com.bytedance.sdk.open.aweme.share;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.CommonConstants;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Stands in for the Douyin open SDK's Share (not served on Maven Central): a request to post media
 * on Douyin and Douyin's answer to it.
 */
public class Share {
    public static class Request extends BaseReq {
        public MediaContent mMediaContent;

        @Override
        public int getType() {
            return CommonConstants.ModeType.SHARE_CONTENT_TO_TT;
        }

        @Override
        public boolean checkArgs() {
            return mMediaContent != null && mMediaContent.mMediaObject != null;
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
            return CommonConstants.ModeType.SHARE_CONTENT_TO_TT_RESP;
        }
    }
}
