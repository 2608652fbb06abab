/*
 * Checks what the application object has set up at process start, before any activity runs. That
 * covers the singleton instance, settings stored through MMKV, the Room database file with its
 * worker DAO, and the WeChat API together with its refresh receiver.
 */
package com.pelvivel.app.cylador;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.pelvivel.app.cylador.data.bean.WorkerBean;
import com.pelvivel.app.cylador.data.db.DB;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

import app.common.AppSettings;
import receivers.WxRegisterReceiver;

/** What the process start sets up before any screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void processStartSetsUpStorageDatabaseAndWeChat() {
        CylaDorApp app = (CylaDorApp) RuntimeEnvironment.getApplication();
        assertSame(app, CylaDorApp.getInstance());

        // settings go through MMKV and survive a new store instance
        AppSettings.userTokenPref.setValue(AppSettings.properties[2], "token-1");
        // Reads the stored value straight from the default MMKV instance under user_token,
        // bypassing AppSettings.
        assertEquals("token-1", MMKV.defaultMMKV().getString("user_token", ""));

        // the Room database cylador.db works through the DAOs
        DB.instance.getWorkerDao().insertWorker(new WorkerBean("/works/a.jpg", 7L, 1, 2, true, 0));
        WorkerBean stored = DB.instance.getWorkerDao().getWorker("/works/a.jpg");
        assertEquals(2, stored.getSourceLevel());
        assertTrue(new File(app.getDatabasePath("cylador.db").getPath()).exists());

        // WeChat's API exists and its refresh broadcast reaches the receiver
        assertNotNull(CylaDorApp.getWxApi());
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            // Only a WxRegisterReceiver whose filter holds the refresh action counts, and |= keeps
            // the match once one is found.
            registered |= receiver instanceof WxRegisterReceiver
                    && wrapper.getIntentFilter().hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        }
        assertTrue(registered);
        // Sends the refresh broadcast so delivery to the receiver runs. Nothing is asserted
        // afterwards, so the test passes as long as the delivery does not throw.
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}
