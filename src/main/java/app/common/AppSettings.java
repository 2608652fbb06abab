/*
 * Holds the app's persisted settings as static PreferenceDelegate fields, each pairing a storage
 * key with a default, and exposes three of them through static getters. Each getter hands the
 * matching KProperty from properties to getValue, which only null-checks it; the delegate's own
 * key picks the stored entry. Every read needs PreferenceDelegate.mmkv to be set first, or
 * getValue throws.
 */
package app.common;

import com.pelvivel.app.cylador.data.bean.UserBean;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class AppSettings {
    public static final AppSettings instance;
    public static final PreferenceDelegate<String> baiduTokenPref = new PreferenceDelegate<>("baidu_access_token", "", null, 4);
    public static final KProperty[] properties;
    public static final PreferenceDelegate<Boolean> privacyPref = new PreferenceDelegate<>("is_agree_privacy", Boolean.FALSE, null, 4);
    public static final PreferenceDelegate<String> userTokenPref = new PreferenceDelegate<>("user_token", "", null, 4);
    /**
     * The default UserBean is a single shared object, and getValue returns that same instance
     * whenever nothing is stored under "user".
     */
    public static final PreferenceDelegate<UserBean> userPref = new PreferenceDelegate<>("user", new UserBean(), null, 4);
    /**
     * These four are assigned in the static block, after properties and instance.
     */
    public static final PreferenceDelegate<Boolean> waterSwitchPref;
    public static final PreferenceDelegate<Boolean> videoFirstPref;
    public static final PreferenceDelegate<Boolean> selectFirstPref;
    public static final PreferenceDelegate<String> deviceTokenPref;

    public static final String getBaiduToken() {
        // Index 0 matches the first entry of the references array built in the static block.
        return (String) baiduTokenPref.getValue(properties[0]);
    }

    public static final UserBean getUser() {
        return (UserBean) userPref.getValue(properties[3]);
    }

    public static final String getUserToken() {
        return (String) userTokenPref.getValue(properties[2]);
    }

    static {
        // Array order fixes the indices the getters use: 2 is userToken and 3 is user, so
        // reordering it shifts which reference each getter passes.
        KProperty[] references = {new MutablePropertyReference1Impl(AppSettings.class, "baiduToken", "getBaiduToken()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AppSettings.class, "isAgreePrivacy", "isAgreePrivacy()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "userToken", "getUserToken()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AppSettings.class, "user", "getUser()Lcom/pelvivel/app/cylador/data/bean/UserBean;", 0), new MutablePropertyReference1Impl(AppSettings.class, "waterSwitch", "getWaterSwitch()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "isVideoFirst", "isVideoFirst()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "isSelectFirst", "isSelectFirst()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "deviceToken", "getDeviceToken()Ljava/lang/String;", 0)};
        properties = references;
        instance = new AppSettings();
        waterSwitchPref = new PreferenceDelegate<>("common_water_switch", Boolean.TRUE, null, 4);
        videoFirstPref = new PreferenceDelegate<>("video_first", Boolean.TRUE, null, 4);
        selectFirstPref = new PreferenceDelegate<>("select_first", Boolean.TRUE, null, 4);
        deviceTokenPref = new PreferenceDelegate<>("device_token", "", null, 4);
    }
}
