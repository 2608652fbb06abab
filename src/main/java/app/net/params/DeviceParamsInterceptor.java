package app.net.params;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.pelvivel.app.cylador.utils.NativeMain;

import app.ext.ContextExtKt;
import app.ext.DeviceInfo;

import kotlin.Pair;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import kotlin.collections.MapsKt;

import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.ByteString;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import app.network.HostSetting;

import app.common.AppSettings;
import u5.DeviceIdHelper;
import androidx.core.content.ContextCompat;

/**
 * Adds device and app parameters to the query of requests sent to the image host.
 */
public final class DeviceParamsInterceptor implements Interceptor {
    public final Context context;

    public DeviceParamsInterceptor(Context ctx) {
        context = ctx;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            Request request = chain.request();
            if (!request.url().toString().startsWith(HostSetting.url("http://images.example/api/"))) {
                return chain.proceed(request);
            } else {
                List<Pair<String, String>> params = new ArrayList<>();
                String width = String.valueOf(ContextExtKt.getScreenWidth(context));
                params.add(new Pair<>("w", width));
                String height = String.valueOf(ContextExtKt.getScreenHeight(context));
                params.add(new Pair<>("h", height));
                params.add(new Pair<>("model", DeviceInfo.model));
                params.add(new Pair<>("vendor", DeviceInfo.brand));
                params.add(new Pair<>("sdk", DeviceInfo.release));

                Object windowService = ContextCompat.getSystemService(context, WindowManager.class);
                Intrinsics.checkNotNull(windowService);
                DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) windowService).getDefaultDisplay().getMetrics(dm);
                String dpi = String.valueOf(dm.densityDpi);
                params.add(new Pair<>("dpi", dpi));

                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                String versionCode = Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode())
                        : String.valueOf(packageInfo.versionCode);
                params.add(new Pair<>("v", versionCode));
                params.add(new Pair<>("vs", ""));
                params.add(new Pair<>("lc", ""));
                params.add(new Pair<>("os", DeviceInfo.platform));
                params.add(new Pair<>("op", ""));
                params.add(new Pair<>("locale", DeviceInfo.language));

                Object connectivityService = ContextCompat.getSystemService(context, ConnectivityManager.class);
                Intrinsics.checkNotNull(connectivityService);
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) connectivityService).getActiveNetworkInfo();
                String networkType;
                if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = "wifi";
                } else {
                    boolean hasNetwork;
                    try {
                        Object service = ContextCompat.getSystemService(context, ConnectivityManager.class);
                        Intrinsics.checkNotNull(service);
                        NetworkInfo networkInfo = ((ConnectivityManager) service).getActiveNetworkInfo();
                        if (networkInfo != null) {
                            hasNetwork = networkInfo.isConnectedOrConnecting();
                        } else {
                            hasNetwork = false;
                        }
                    } catch (Exception exception) {
                        hasNetwork = false;
                    }
                    networkType = hasNetwork ? "mobile" : "null";
                }
                params.add(new Pair<>("ntt", networkType));

                Object telephonyService = ContextCompat.getSystemService(context, TelephonyManager.class);
                Intrinsics.checkNotNull(telephonyService);
                String telecomCode;
                if (TextUtils.isEmpty(((TelephonyManager) telephonyService).getSimOperator())) {
                    telecomCode = "unknown";
                } else {
                    Object service = ContextCompat.getSystemService(context, TelephonyManager.class);
                    Intrinsics.checkNotNull(service);
                    String telecom = ((TelephonyManager) service).getSimOperator();
                    // Map the SIM operator code to the carrier code expected by the server
                    if (!Intrinsics.areEqual("46001", telecom) && !Intrinsics.areEqual("46006", telecom) && !Intrinsics.areEqual("46009", telecom)) {
                        if (!Intrinsics.areEqual("46000", telecom) && !Intrinsics.areEqual("46002", telecom) && !Intrinsics.areEqual("46004", telecom) && !Intrinsics.areEqual("46007", telecom)) {
                            telecomCode = Intrinsics.areEqual("46003", telecom) || Intrinsics.areEqual("46005", telecom) || Intrinsics.areEqual("46011", telecom) ? "70121" : "0";
                        } else {
                            telecomCode = "70120";
                        }
                    } else {
                        telecomCode = "70123";
                    }
                }
                params.add(new Pair<>("telecom", telecomCode));
                params.add(new Pair<>("adid", Settings.Secure.getString(context.getContentResolver(), DeviceInfo.androidIdKey)));
                params.add(new Pair<>("brand", DeviceInfo.brand));

                String imei = "";
                try {
                    String deviceId;
                    if (Build.VERSION.SDK_INT < 29) {
                        Object service = ContextCompat.getSystemService(context, TelephonyManager.class);
                        Intrinsics.checkNotNull(service);
                        deviceId = ((TelephonyManager) service).getDeviceId();
                    } else {
                        deviceId = "";
                    }
                    Intrinsics.checkNotNullExpressionValue(deviceId, "{\n            if (Build.\u2026\"\n            }\n        }");
                    imei = deviceId;
                } catch (Exception exception) {}
                if (!TextUtils.isEmpty(imei)) {
                    params.add(new Pair<>("imei", imei));
                }
                String imeiToHash = imei.length() > 0 ? imei : null;
                String imeiMd5;
                if (imeiToHash != null) {
                    byte[] bytes = imeiToHash.getBytes(Charsets.UTF_8);
                    ByteString digest = ByteString.of(bytes).md5();
                    if (digest != null) {
                        imeiMd5 = digest.hex();
                        if (imeiMd5 == null) {
                            imeiMd5 = "";
                        }
                    } else {
                        imeiMd5 = "";
                    }
                } else {
                    imeiMd5 = "";
                }
                if (!TextUtils.isEmpty(imeiMd5)) {
                    params.add(new Pair<>("imeimd5", imeiMd5));
                }

                String mac = "";
                try {
                    String address;
                    if (Build.VERSION.SDK_INT >= 23) {
                        address = "";
                        try {
                            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                            while (networkInterfaces.hasMoreElements()) {
                                NetworkInterface networkInterface = networkInterfaces.nextElement();
                                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                                if (hardwareAddress != null && hardwareAddress.length != 0) {
                                    StringBuilder builder = new StringBuilder();
                                    for (byte element : hardwareAddress) {
                                        String formatted = String.format("%02X:",
                                                Arrays.copyOf(new Object[]{Byte.valueOf(element)}, 1));
                                        builder.append(formatted);
                                    }
                                    // Drop the trailing separator
                                    if (builder.length() > 0) {
                                        builder.deleteCharAt(builder.length() - 1);
                                    }
                                    String hex = builder.toString();
                                    if (networkInterface.getName().equals("wlan0")) {
                                        address = hex;
                                    }
                                }
                            }
                        } catch (SocketException exception) {
                            exception.printStackTrace();
                        }
                    } else {
                        Object wifiService = ContextCompat.getSystemService(context, WifiManager.class);
                        Intrinsics.checkNotNull(wifiService);
                        address = ((WifiManager) wifiService).getConnectionInfo().getMacAddress();
                    }
                    Intrinsics.checkNotNullExpressionValue(address, "{\n            if (Build.\u2026s\n            }\n        }");
                    mac = address;
                } catch (Exception exception) {}
                params.add(new Pair<>("mac", mac));

                // Restore the device id from preferences or system settings, creating one if neither is valid
                String token;
                synchronized (DeviceIdHelper.class) {
                    if (TextUtils.isEmpty(DeviceIdHelper.deviceId) || DeviceIdHelper.isInvalid(DeviceIdHelper.deviceId)) {
                        String savedId = (String) AppSettings.deviceTokenPref.getValue(AppSettings.properties[7]);
                        String idBackup;
                        try {
                            idBackup = Settings.System.getString(context.getContentResolver(),
                                    "android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC760}");
                        } catch (Exception exception) {
                            idBackup = null;
                        }
                        boolean saveToPrefs = true;
                        boolean saveToSettings;
                        if (DeviceIdHelper.isInvalid(savedId)) {
                            if (TextUtils.isEmpty(idBackup)) {
                                DeviceIdHelper.deviceId = DeviceIdHelper.generateId(context);
                                saveToSettings = true;
                            } else if (!DeviceIdHelper.isInvalid(idBackup)) {
                                DeviceIdHelper.deviceId = idBackup;
                                saveToSettings = false;
                            } else {
                                DeviceIdHelper.deviceId = DeviceIdHelper.generateId(context);
                                saveToSettings = true;
                            }
                        } else {
                            DeviceIdHelper.deviceId = savedId;
                            saveToPrefs = false;
                            saveToSettings = DeviceIdHelper.isInvalid(idBackup);
                        }
                        if (saveToPrefs) {
                            synchronized (DeviceIdHelper.class) {
                                String id = DeviceIdHelper.deviceId;
                                AppSettings.deviceTokenPref.setValue(AppSettings.properties[7], id);
                            }
                        }
                        if (saveToSettings) {
                            synchronized (DeviceIdHelper.class) {
                                String id = DeviceIdHelper.deviceId;
                                ContentResolver contentResolver = context.getContentResolver();
                                try {
                                    Settings.System.putString(contentResolver,
                                            "android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC760}", id);
                                } catch (Exception exception) {}
                            }
                        }
                    }
                    token = DeviceIdHelper.deviceId;
                }

                String packageName = context.getPackageName();
                String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                Intrinsics.checkNotNullExpressionValue(versionName, "packageInfo.versionName");
                String language = DeviceInfo.language;
                String timestamp = String.valueOf(System.currentTimeMillis());
                params.add(new Pair<>("tk", token));
                params.add(new Pair<>("pkg", packageName));
                params.add(new Pair<>("vn", versionName));
                params.add(new Pair<>("lang", language));
                params.add(new Pair<>("ts", timestamp));
                String vc = NativeMain.getVC(token + packageName + versionName + language + timestamp);
                params.add(new Pair<>("vc", vc));

                Map<String, String> queryParams = MapsKt.toMap(params);
                Set<String> names = request.url().queryParameterNames();
                HttpUrl.Builder urlBuilder = request.url().newBuilder();
                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    if (!names.contains(entry.getKey())) {
                        urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                        urlBuilder.build();
                        continue;
                    }
                    urlBuilder.setQueryParameter(entry.getKey(), entry.getValue());
                    urlBuilder.build();
                }
                HttpUrl newUrl = urlBuilder.build();

                // Rebuild the request with the new url, keeping method, headers, body and tags
                return chain.proceed(request.newBuilder().url(newUrl).build());
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
