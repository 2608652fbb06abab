/*
 * Buys membership on MemberActivity through WeChat and Alipay against the test server.
 * openMemberScreen starts the server, opens the main screen (signing in through WeChat when a code
 * is given), starts the member screen and waits for the plans. @After destroys both controllers.
 * WeChat payments are caught as PayReq objects and answered through WXPayEntryActivity. Alipay
 * orders are read from PayTask.lastOrder, with PayTask.answerNext setting the next result.
 * server.markPaid decides whether the app's check with the server succeeds.
 */
package com.pelvivel.app.cylador.ui.member;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.*;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.pelvivel.app.cylador.ui.main.MainActivity;
import com.pelvivel.app.cylador.ui.splash.SplashActivity;
import com.pelvora.funcutout.R;
import com.pelvora.funcutout.wxapi.WXEntryActivity;
import com.pelvora.funcutout.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.AppSettings;
import app.ui2.MemberActivityBinding;
import stub.server.StubServer;
import testsupport.WeChatApp;

/** The member screen's plans, buying with WeChat and with Alipay, and the checks before ordering. */
@RunWith(RobolectricTestRunner.class)
public class MemberPurchaseTest {
    /**
     * Set by openMemberScreen or by a test itself. close destroys the two controllers after each
     * test.
     */
    private StubServer server;
    private ActivityController<MainActivity> main;
    private ActivityController<MemberActivity> member;

    @After
    public void close() {
        // The member screen is destroyed before the main screen that started it. Either controller
        // is null when a test did not get as far as opening it.
        if (member != null) member.destroy();
        if (main != null) main.destroy();
    }


    /** Launcher -> main screen; with a code, signs in through WeChat; then the member screen. */
    private MemberActivityBinding openMemberScreen(String weChatCode) {
        server = server();
        main = openMain(weChatCode);
        MemberActivity.start(main.get());
        member = follow(main.get(), MemberActivity.class);
        MemberActivityBinding binding = member.get().getBinding();
        // lifePrice reads -- until the plans arrive, so the helper returns only after the cards
        // are filled.
        idleUntil(() -> !"--".contentEquals(binding.lifePrice.getText()));
        return binding;
    }

    /**
     * Casts to TextView, so it fails on any other kind of view.
     */
    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void plansFillTheCardsAndTheTappedCardIsThePlanBought() {
        WeChatApp.install();
        WeChatApp.installAlipay();
        MemberActivityBinding screen = openMemberScreen("wx-code-v1");
        assertEquals("月卡会员", text(screen.monthName));
        assertEquals("19.9", text(screen.monthPrice));
        assertEquals("¥29.9", text(screen.monthOriginalPrice));
        assertEquals("年卡会员", text(screen.yearName));
        assertEquals("99.0", text(screen.yearPrice));
        assertEquals("终身会员", text(screen.lifeName));
        assertEquals("199.0", text(screen.lifePrice));
        assertEquals(View.GONE, screen.lifeOriginalPrice.getVisibility());

        // The tapped card becomes the selected one and takes the dp_120 height, while the month
        // card keeps a different height.
        screen.yearPriceContainer.performClick();
        int selected = member.get().getResources().getDimensionPixelSize(R.dimen.dp_120);
        assertEquals(selected, screen.yearPriceContainer.getLayoutParams().height);
        assertNotEquals(selected, screen.monthPriceContainer.getLayoutParams().height);
        screen.alipayPayContainer.performClick();
        // lastOrder is captured before the tap so the wait can tell the new order from an earlier
        // one.
        String before = PayTask.lastOrder();
        screen.renewNow.performClick();
        String order = awaitAlipayOrder(before);
        assertTrue(order, order.contains("\"subject\":\"年卡会员\""));
        // The order carries the year plan's name and its price with two decimals, so 99.0 becomes
        // 99.00.
        assertTrue(order, order.contains("\"total_amount\":\"99.00\""));
    }

    /** Lets the pay button's 300 ms guard against double taps pass. */
    private static void pause() {
        try {
            // 350 ms leaves 50 ms beyond the 300 ms guard. An interruption is restored on the
            // thread instead of being lost.
            Thread.sleep(350);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The next payment request the app hands to WeChat. */
    private static PayReq awaitPayRequest() {
        // The array slot lets the waitFor lambda keep the request it found. The failure message
        // includes the latest toast, which says why no payment went out.
        PayReq[] sent = new PayReq[1];
        waitFor(() -> (sent[0] = WeChatApp.payRequest()) != null);
        assertNotNull("no payment reached WeChat: " + ShadowToast.getTextOfLatestToast(), sent[0]);
        return sent[0];
    }

    /** The next order text the app hands to Alipay. */
    private static String awaitAlipayOrder(String before) {
        // Waits until lastOrder differs from the text captured before the tap.
        waitFor(() -> PayTask.lastOrder() != null && !PayTask.lastOrder().equals(before));
        assertNotEquals("no payment reached Alipay", before, PayTask.lastOrder());
        return PayTask.lastOrder();
    }

    @Test
    public void weChatPaymentIsCheckedWithTheServer() {
        WeChatApp.install();
        MemberActivityBinding screen = openMemberScreen("wx-code-v2");
        screen.renewNow.performClick();
        PayReq req = awaitPayRequest();
        // Sign=WXPay is the package value that WeChat's in-app payment uses. extData carries the
        // order id known to the server.
        assertEquals("Sign=WXPay", req.packageValue);
        long orderId = Long.parseLong(req.extData);

        // WeChat says paid, but the server has no payment: the check fails after its polls
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        paid.extData = req.extData;
        // The pay entry activity finishes once it has handed on the answer.
        assertTrue(WeChatApp.answer(WXPayEntryActivity.class, paid).get().isFinishing());
        waitFor(() -> "会员开通失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("会员开通失败", ShadowToast.getTextOfLatestToast());
        // After the failed check, the button still offers to open membership rather than to renew.
        assertEquals("立即开通", text(screen.renewNow));

        // The same answer is sent again after the server records the payment. This time the check
        // succeeds and the saved user becomes a member of the plan selected by default, with
        // vipTag 1 and level 11.
        server.markPaid(orderId);
        WeChatApp.answer(WXPayEntryActivity.class, paid);
        waitFor(() -> "会员开通成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("会员开通成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", AppSettings.getUser().getVipTag());
        assertEquals("11", AppSettings.getUser().getVipLevel());
        assertEquals("立即续费", text(screen.renewNow));
    }

    @Test
    public void alipayAnswersDecideWhetherTheOrderIsChecked() {
        WeChatApp.installAlipay();
        MemberActivityBinding screen = openMemberScreen("wx-code-v3");
        screen.lifePriceContainer.performClick();
        screen.alipayPayContainer.performClick();

        // the stand-in answers unpaid ("6001"): no check, only the failure
        String before = PayTask.lastOrder();
        screen.renewNow.performClick();
        // before moves to each new order, so the next wait looks for a newer one.
        before = awaitAlipayOrder(before);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // "8000" (being processed) is checked with the server, which has no payment
        PayTask.answerNext("8000");
        // Waits out the double-tap guard after the previous tap on the pay button.
        pause();
        screen.renewNow.performClick();
        before = awaitAlipayOrder(before);
        waitFor(() -> "会员开通失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("会员开通失败", ShadowToast.getTextOfLatestToast());

        // "9000" with the order paid on the server makes the user a member of the plan tapped
        PayTask.answerNext("9000");
        pause();
        screen.renewNow.performClick();
        String order = awaitAlipayOrder(before);
        // The regex pulls the digits of out_trade_no from the order text. Marking that order paid
        // lets the app's check with the server succeed.
        server.markPaid(Long.parseLong(order.replaceAll(".*\"out_trade_no\":\"(\\d+)\".*", "$1")));
        waitFor(() -> "会员开通成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("会员开通成功", ShadowToast.getTextOfLatestToast());
        // Level 13 comes from the life plan tapped at the start, which stays selected across all
        // three attempts.
        assertEquals("13", AppSettings.getUser().getVipLevel());
        assertEquals("立即续费", text(screen.renewNow));
    }

    @Test
    public void offlineATappedPlanCardChoosesNothing() {
        // No code means no sign-in. The network is cleared before the member screen opens, so its
        // plan request fails.
        main = openMain(null);
        ConnectivityManager cm = (ConnectivityManager) main.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MemberActivity.start(main.get());
        member = follow(main.get(), MemberActivity.class);
        MemberActivityBinding screen = member.get().getBinding();
        // Waits for the member-details error instead of for prices, because the prices stay --.
        idleUntil(() -> member.get().getViewModel().getMemberDetailsState().errorState.getValue() != null);

        // no plans came: the card can't be chosen, and the screen stays
        screen.yearPriceContainer.performClick();
        int selected = member.get().getResources().getDimensionPixelSize(R.dimen.dp_120);
        assertNotEquals(selected, screen.yearPriceContainer.getLayoutParams().height);
        assertEquals("--", text(screen.yearPrice));
    }

    @Test
    public void noOrderWithoutTheChosenPayApp() {
        // Neither WeChat nor Alipay is installed in this test, so each pay choice gets its
        // not-installed toast.
        MemberActivityBinding screen = openMemberScreen("wx-code-v4");
        String before = PayTask.lastOrder();
        screen.renewNow.performClick();
        assertEquals("您暂未安装微信", ShadowToast.getTextOfLatestToast());
        screen.alipayPayContainer.performClick();
        // Waits out the double-tap guard so the second tap on the pay button is not ignored.
        pause();
        screen.renewNow.performClick();
        assertEquals("您暂未安装支付宝", ShadowToast.getTextOfLatestToast());
        // Runs pending work before the final checks so that a late request to either pay app would
        // show up.
        idle();
        assertNull(WeChatApp.lastRequest());
        assertEquals(before, PayTask.lastOrder());
    }
}
