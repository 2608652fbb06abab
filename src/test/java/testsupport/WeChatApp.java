package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import app.common.AppSettings;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import com.pelvora.funcutout.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the WeChat and Alipay apps on the device: makes them known to the package manager, reads
 * the request the app sent to WeChat, and answers it to the app's WeChat entry activity.
 */
public final class WeChatApp {
    private static final String PACKAGE = "com.tencent.mm";
    private static final int SDK_VERSION = 638058496;

    private WeChatApp() {
    }

    /** WeChat is installed; the SDK reads its pay entry from the package's meta-data. */
    public static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Alipay is installed: something answers alipays:// links. */
    public static void installAlipay() {
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.SchemeLauncherActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, filter);
    }

    /** The last request the app handed to WeChat, or null when none was sent. */
    public static Intent lastRequest() {
        Application app = RuntimeEnvironment.getApplication();
        Intent last = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && PACKAGE.equals(next.getComponent().getPackageName())) {
                last = next;
            }
        }
        return last;
    }

    public static SendAuth.Req authRequest() {
        Intent sent = lastRequest();
        return sent == null ? null : new SendAuth.Req(sent.getExtras());
    }

    public static PayReq payRequest() {
        Intent sent = lastRequest();
        if (sent == null) {
            return null;
        }
        PayReq req = new PayReq();
        req.fromBundle(sent.getExtras());
        return req;
    }

    /** WeChat's answer as the SDK's handleIntent reads it, started on the entry activity. */
    public static <T extends Activity> ActivityController<T> answer(Class<T> entry, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", SDK_VERSION)
                .putExtra("_mmessage_appPackage", PACKAGE)
                .putExtra("_mmessage_checksum", a.a(content, SDK_VERSION, PACKAGE));
        return Robolectric.buildActivity(entry, intent).setup();
    }

    /** WeChat's answer to a sign-in with this code, waited on until the user is stored. */
    public static void signIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        answer(WXEntryActivity.class, resp);
        AppTestSupport.idleUntil(() -> AppSettings.getUser().getName() != null);
    }
}
