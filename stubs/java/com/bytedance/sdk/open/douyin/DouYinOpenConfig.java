package com.bytedance.sdk.open.douyin;

/** Stands in for the Douyin open SDK's DouYinOpenConfig (not served on Maven Central). */
public class DouYinOpenConfig {
    public String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
