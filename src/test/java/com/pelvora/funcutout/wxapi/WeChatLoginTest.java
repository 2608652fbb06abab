/*
 * Runs the sign-in flow from the member screen, which is reached by launching the app as the
 * launcher does (with consent stored) and following the main screen to MemberActivity, with WeChat
 * installed or not through WeChatApp. The login dialog's WeChat button sends an auth request, and
 * the test answers it by starting WXEntryActivity with a response. After that it checks the stored
 * token, the toast and the member card.
 */
package com.pelvora.funcutout.wxapi;

import static org.junit.Assert.*;
import static testsupport.AppTestSupport.*;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvivel.app.cylador.ui.main.MainActivity;
import com.pelvivel.app.cylador.ui.member.MemberActivity;
import com.pelvivel.app.cylador.ui.splash.SplashActivity;
import com.pelvora.funcutout.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.AppSettings;
import app.selector.DialogHelper;
import testsupport.WeChatApp;

/** The login prompt, WeChat's sign-in and the login the main screen runs with its code. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    /**
     * Kept so that close can destroy both screens after each test, the member screen first because
     * it sits above the main one.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<MemberActivity> member;

    @After
    public void close() {
        if (member != null) member.destroy();
        if (main != null) main.destroy();
    }

    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Idling first commits pending fragment transactions, so a dialog shown by the last tap is
        // found; the first fragment of the requested type is returned.
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Launcher (consent stored) -> main screen -> the member screen, as its icons open it. */
    private MemberActivity openMemberScreen() {
        server();
        agreePrivacy();
        SplashActivity splash = launch().get();
        // 500 ms on the main looper's clock lets the splash start the main screen, which follow
        // then builds from the started Intent.
        advance(Duration.ofMillis(500));
        main = follow(splash, MainActivity.class);
        MemberActivity.start(main.get());
        member = follow(main.get(), MemberActivity.class);
        return member.get();
    }

    @Test
    public void loginPromptSignsInThroughWeChatAndTheCardShowsTheUser() {
        WeChatApp.install();
        MemberActivity screen = openMemberScreen();
        assertEquals(View.VISIBLE, screen.getBinding().userUnLoginContainer.getVisibility());

        // buying without a token asks for a login instead of ordering
        screen.getBinding().renewNow.performClick();
        // The dialog's WeChat button sends an auth request asking for the userinfo scope.
        shown(screen, DialogHelper.class).requireView().findViewById(R.id.tv_wechat_login).performClick();
        SendAuth.Req req = WeChatApp.authRequest();
        assertNotNull("no sign-in request reached WeChat", req);
        assertEquals("snsapi_userinfo", req.scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-u1";
        // The answer echoes the request's state and carries a code that the main screen logs in
        // with; the entry activity finishes at once.
        resp.state = req.state;
        WXEntryActivity entry = WeChatApp.answer(WXEntryActivity.class, resp).get();
        assertTrue(entry.isFinishing());

        // The card switches once the login over the network completes; the user then has a token,
        // a default WeChat name and the not-yet-member text.
        idleUntil(() -> screen.getBinding().userInfoContainer.getVisibility() == View.VISIBLE);
        assertFalse(AppSettings.getUserToken().isEmpty());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.getBinding().userName.getText().toString().startsWith("微信用户"));
        assertEquals(screen.getString(R.string.vip_not_open_desc), screen.getBinding().memberDesc.getText().toString());
        assertEquals("立即开通", screen.getBinding().renewNow.getText().toString());
    }

    @Test
    public void cancelledSignInStoresNothing() {
        WeChatApp.install();
        openMemberScreen();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancel answer, sent without any prior request, finishes the entry activity, shows a
        // toast and leaves the token empty.
        WXEntryActivity entry = WeChatApp.answer(WXEntryActivity.class, resp).get();
        assertTrue(entry.isFinishing());
        assertEquals("取消登陆", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(AppSettings.getUserToken().isEmpty());
    }

    @Test
    public void loginPromptWithoutWeChatSaysSo() {
        MemberActivity screen = openMemberScreen();
        // Without WeChat installed, the button only shows a toast and no request is sent.
        screen.getBinding().userUnLoginContainer.performClick();
        shown(screen, DialogHelper.class).requireView().findViewById(R.id.tv_wechat_login).performClick();
        assertEquals("您暂未安装微信!", ShadowToast.getTextOfLatestToast());
        assertNull(WeChatApp.lastRequest());
    }
}
