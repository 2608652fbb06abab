/*
 * Walks the launch path. On first launch SplashActivity shows the PrivacyDialog: agreeing stores
 * consent and leads to MainActivity, while refusing ends the launch. A later launch moves on after
 * 500 ms. The tests also check MainActivity's three tabs and its reaction to a connectivity
 * broadcast, plus WebViewActivity's title, loaded URL and two ways out. privacyDialog finds the
 * dialog fragment and agreed reads the stored consent flag.
 */
package com.pelvivel.app.cylador.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.*;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pelvivel.app.cylador.ui.main.MainActivity;
import com.pelvivel.app.cylador.ui.splash.SplashActivity;
import com.pelvivel.app.cylador.ui.webview.WebViewActivity;
import com.pelvora.funcutout.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.common.AppSettings;
import app.event.NoNetEvent;
import privacy.PrivacyDialog;

/** The launcher, the privacy consent, the main screen and the web page. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Runs pending work first so the dialog fragment has been added. It then returns the first
     * PrivacyDialog among the splash's fragments and fails when there is none.
     */
    private static PrivacyDialog privacyDialog(SplashActivity splash) {
        idle();
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyDialog) {
                return (PrivacyDialog) f;
            }
        }
        throw new AssertionError("no privacy dialog");
    }

    private static boolean agreed() {
        // The stored value is unboxed from Boolean, so a null value would throw a
        // NullPointerException.
        return (Boolean) AppSettings.privacyPref.getValue(AppSettings.properties[1]);
    }

    @Test
    public void firstLaunchAgreeStoresConsentAndOpensMain() {
        SplashActivity splash = launch().get();
        View dialog = privacyDialog(splash).requireView();
        assertTrue(visibleText(dialog).contains("《隐私政策》"));

        // Agreeing stores consent, finishes the splash and starts MainActivity.
        dialog.findViewById(R.id.btn_agree).performClick();
        assertTrue(agreed());
        assertTrue(splash.isFinishing());
        follow(splash, MainActivity.class);
    }

    @Test
    public void firstLaunchRefuseClosesAndStoresNothing() {
        SplashActivity splash = launch().get();
        privacyDialog(splash).requireView().findViewById(R.id.btn_refuse).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(agreed());
        // After a refusal, no screen has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void policyLinkOpensTheBundledPage() {
        SplashActivity splash = launch().get();
        privacyDialog(splash).requireView().findViewById(R.id.tv_privacy_policy).performClick();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy_policy.html", page.getStringExtra("params:url"));
    }

    @Test
    public void laterLaunchOpensMainAfterHalfASecond() {
        // With consent stored beforehand no dialog appears. Nothing starts at once, and the main
        // screen starts only after the clock moves 500 ms.
        agreePrivacy();
        SplashActivity splash = launch().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        advance(Duration.ofMillis(500));
        assertTrue(splash.isFinishing());
        follow(splash, MainActivity.class);
    }

    public static class NoNetCounter {
        int count;

        @Subscribe
        public void onNoNet(NoNetEvent event) {
            count++;
        }
    }

    @Test
    public void mainScreenShowsThreeTabsThatSwitchPages() {
        // setup() brings the activity to the resumed state. The controller is kept so the finally
        // block can destroy it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.getBinding().tabs;
        assertEquals("首页\n抠图\n我的\n", visibleText(tabs));
        tabs.getTabAt(2).select();
        assertEquals(2, main.getBinding().pager.getCurrentItem());
        tabs.getTabAt(1).select();
        assertEquals(1, main.getBinding().pager.getCurrentItem());

        // One connectivity broadcast must give exactly one NoNetEvent. The finally block
        // unregisters the counter and destroys the activity even if the wait fails, so neither
        // carries over into later tests.
        NoNetCounter counter = new NoNetCounter();
        EventBus.getDefault().register(counter);
        try {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idleUntil(() -> counter.count > 0);
            assertEquals(1, counter.count);
        } finally {
            EventBus.getDefault().unregister(counter);
            controller.destroy();
        }
    }

    @Test
    public void webPageShowsItsTitleAndBackLeaves() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("params:title", "隐私政策").putExtra("params:url", "file:///android_asset/privacy_policy.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("隐私政策", page.getBinding().text.getText().toString());
        assertNotNull(page.webView);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page.webView).getLastLoadedUrl());

        // Back is sent as a down then an up key event. A fresh instance of the page is then closed
        // through its image view.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());

        WebViewActivity again = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        again.getBinding().image.performClick();
        assertTrue(again.isFinishing());
    }
}
