package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.impl.DouYinOpenApiImpl;

/**
 * Stands in for the Douyin open SDK's DouYinOpenApiFactory (not served on Maven Central). init keeps
 * the app's client key; create gives an API bound to one activity.
 */
public class DouYinOpenApiFactory {
    private static DouYinOpenConfig config;

    public static boolean init(DouYinOpenConfig openConfig) {
        if (openConfig == null || openConfig.clientKey == null || openConfig.clientKey.isEmpty()) {
            return false;
        }
        config = openConfig;
        return true;
    }

    /** Null until init has been given a client key. */
    public static DouYinOpenApi create(Activity activity) {
        return config == null ? null : new DouYinOpenApiImpl(activity);
    }
}
