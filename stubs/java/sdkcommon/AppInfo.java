// Stands in for ML Kit's app info helper: the app's version name, "" when unknown.
package sdkcommon;

import android.content.Context;

public final class AppInfo {
    public static String versionOf(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (Exception e) {
            return "";
        }
    }
}
