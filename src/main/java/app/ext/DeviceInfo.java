/*
 * Exposes device model, brand, OS release and default-locale language, each read once when the
 * class loads, plus two fixed strings.
 */
package app.ext;

import android.os.Build;

import java.util.Locale;

/**
 * 设备相关参数
 */
public final class DeviceInfo {

    public static final String model = Build.MODEL;

    public static final String brand = Build.BRAND;

    public static final String release = Build.VERSION.RELEASE;

    /**
     * Captured once, so a later locale change is not reflected here.
     */
    public static final String language = Locale.getDefault().getLanguage();

    public static final String platform;

    public static final String androidIdKey;

    static {
        platform = "android";
        androidIdKey = "android_id";
    }
}
