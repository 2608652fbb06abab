package u5;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The device id sent as {@code tk}: kept in memory once restored or made.
 */
public final class DeviceIdHelper {
    public static String deviceId;

    /**
     * True for an id that can't tell devices apart: empty, or nothing but zeros and dashes.
     */
    public static boolean isInvalid(String id) {
        return TextUtils.isEmpty(id) || id.replace("0", "").replace("-", "").isEmpty();
    }

    /**
     * A UUID from ANDROID_ID when it is usable, else a random one.
     */
    public static String generateId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (isInvalid(androidId)) {
            return UUID.randomUUID().toString();
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
