package com.bytedance.sdk.open.douyin.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import auth.AuthorizationHandler;

import com.bytedance.sdk.open.aweme.CommonConstants;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * Stands in for the Douyin open SDK's DouYinOpenApiImpl (not served on Maven Central); Douyin itself
 * is played here. Douyin counts as installed when the package manager knows
 * com.ss.android.ugc.aweme. share() keeps the request in lastShareRequest and answers at once as
 * Douyin would, with a Share.Response started as an Intent to the app's
 * douyinapi.DouYinEntryActivity: code 0 when every file the request names can be read, else -1.
 * Intents coming back go through the data handlers: the app's AuthorizationHandler for sign-in,
 * the share handler below for shares.
 */
public class DouYinOpenApiImpl implements DouYinOpenApi {
    static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    /** The last request share() handed to Douyin; null before any. */
    public static volatile Share.Request lastShareRequest;

    private final Activity activity;
    private final IDataHandler[] handlers = {new AuthorizationHandler(), new ShareDataHandler()};

    public DouYinOpenApiImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleIntent(Intent intent, IApiEventHandler eventHandler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && eventHandler != null) {
            int type = extras.getInt(CommonConstants.ParamKey.TYPE);
            for (IDataHandler handler : handlers) {
                if (handler.handle(type, extras, eventHandler)) {
                    return true;
                }
            }
        }
        if (eventHandler != null) {
            eventHandler.onErrorIntent(intent);
        }
        return false;
    }

    @Override
    public boolean share(Share.Request request) {
        if (request == null || !request.checkArgs() || !isAppInstalled()) {
            return false;
        }
        lastShareRequest = request;
        Share.Response response = new Share.Response();
        if (!request.mMediaContent.mMediaObject.checkArgs()) {
            response.errorCode = -1;
            response.errorMsg = "media not readable";
        }
        Bundle bundle = new Bundle();
        response.toBundle(bundle);
        String packageName = activity.getPackageName();
        activity.startActivity(new Intent()
                .setClassName(packageName, packageName + ".douyinapi.DouYinEntryActivity")
                .putExtras(bundle));
        return true;
    }

    @Override
    public boolean isAppInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isAppSupportMixShare() {
        return isAppInstalled();
    }

    private static final class ShareDataHandler implements IDataHandler {
        @Override
        public boolean handle(int type, Bundle extras, IApiEventHandler eventHandler) {
            if (type != CommonConstants.ModeType.SHARE_CONTENT_TO_TT_RESP) {
                return false;
            }
            Share.Response response = new Share.Response(extras);
            if (!response.checkArgs()) {
                return false;
            }
            eventHandler.onResp(response);
            return true;
        }
    }
}
