package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvivel.app.cylador.CylaDorApp;

/**
 * Registers the app with WeChat again when WeChat asks for it (ACTION_REFRESH_WXAPP).
 */
public final class WxRegisterReceiver extends BroadcastReceiver {
    public final CylaDorApp app;

    public WxRegisterReceiver(CylaDorApp app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CylaDorApp.getWxApi().registerApp(app.appId);
    }
}
