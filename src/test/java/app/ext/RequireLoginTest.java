/*
 * Drives AppExtKt.requireLogin from a live MainActivity under Robolectric. Each check opens the
 * main screen with no WeChat code or with a code of its own and calls the gate with a VIP kind. It
 * then checks which prompt sits under tag_login_dialog and how many times the guarded action ran.
 * The payment checks tap through the member sheet, capture the request sent to WeChat and mark its
 * order paid on a StubServer. Tear-down destroys whichever screen was opened last.
 */
package app.ext;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.*;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvivel.app.cylador.ui.main.MainActivity;
import com.pelvivel.app.cylador.ui.member.MemberActivity;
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
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.common.AppSettings;
import app.dialog.PurchaseVipDialog;
import app.member.MemberOpenDialog;
import app.selector.DialogHelper;
import kotlin.Unit;
import stub.server.StubServer;
import ui.ProgressDialogFragment;
import testsupport.WeChatApp;

/** The purchase prompt, the member sheet and requireLogin's branches: no login, VIP kinds 1 and 2, a VIP user. */
@RunWith(RobolectricTestRunner.class)
public class RequireLoginTest {
    /**
     * The last opened screen; close destroys it after each check, and also midway before a second
     * sign-in.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Counts runs of the guarded action, so each check can tell exactly how many gates let it
     * through.
     */
    private final AtomicInteger ran = new AtomicInteger();

    @After
    public void close() {
        if (controller != null) controller.destroy();
    }

    /**
     * A null code opens the main screen signed out; any other code signs in with it.
     */
    private MainActivity signedIn(String weChatCode) {
        controller = openMain(weChatCode);
        return controller.get();
    }

    /**
     * The action only increments ran; idle lets the dialog transaction the gate starts finish
     * before anything is looked up.
     */
    private void require(MainActivity main, int vipType) {
        AppExtKt.requireLogin(main, vipType, () -> {
            ran.incrementAndGet();
            return Unit.INSTANCE;
        });
        idle();
    }

    /** The member sheet that VIP kind 2 opens, once its plans are on the cards. */
    private MemberOpenDialog sheetWithPlans(MainActivity main) {
        // Kind 2 shows MemberOpenDialog; waiting for the year price text to read 99.0 ensures the
        // plans have reached the cards before a caller taps one.
        require(main, 2);
        MemberOpenDialog sheet = (MemberOpenDialog) prompt(main);
        TextView yearPrice = sheet.requireView().findViewById(R.id.year_price);
        idleUntil(() -> "99.0".contentEquals(yearPrice.getText()));
        return sheet;
    }

    /**
     * The prompt is whichever fragment carries tag_login_dialog, and null once it has been
     * dismissed.
     */
    private static Fragment prompt(MainActivity main) {
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("tag_login_dialog");
    }


    @Test
    public void withoutLoginOnlyTheLoginPromptShows() {
        MainActivity main = signedIn(null);
        require(main, 0);
        assertTrue(prompt(main) instanceof DialogHelper);
        require(main, 2);
        // Signed out, kind 2 also shows the login prompt, and the second call does not add a
        // second DialogHelper.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogHelper).count());
        assertEquals(0, ran.get());

        // a signed-in user passes a login-only gate
        close();
        // close destroyed the first screen, so controller now points at this one and the final
        // tear-down destroys it.
        MainActivity signedIn = signedIn("wx-code-gate0");
        require(signedIn, 0);
        assertNull(prompt(signedIn));
        assertEquals(1, ran.get());
    }

    @Test
    public void purchasePromptBuysGoesOnOrCloses() {
        MainActivity main = signedIn("wx-code-v6");
        require(main, 1);
        View buy = prompt(main).requireView();
        assertTrue(prompt(main) instanceof PurchaseVipDialog);
        // Buying starts MemberActivity and dismisses the prompt without running the action.
        buy.findViewById(R.id.btn_purchase).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(prompt(main));
        assertEquals(0, ran.get());

        require(main, 1);
        prompt(main).requireView().findViewById(R.id.iv_purchase_close).performClick();
        assertNull(prompt(main));
        assertEquals(0, ran.get());

        require(main, 1);
        // Of the prompt's three buttons, only iv_ad lets the action run, taking ran from 0 to 1.
        prompt(main).requireView().findViewById(R.id.iv_ad).performClick();
        assertNull(prompt(main));
        assertEquals(1, ran.get());
    }

    @Test
    public void bottomSheetBuysAndClosesOnceTheUserIsVip() {
        WeChatApp.install();
        StubServer server = server();
        MainActivity main = signedIn("wx-code-v5");
        View view = sheetWithPlans(main).requireView();
        assertEquals("年卡会员", ((TextView) view.findViewById(R.id.year_price_label)).getText().toString());

        // Picks the year plan, then pays; the pay request is captured once it reaches WeChat.
        view.findViewById(R.id.year_price_container).performClick();
        view.findViewById(R.id.member_pay).performClick();
        PayReq[] sent = new PayReq[1];
        waitFor(() -> (sent[0] = WeChatApp.payRequest()) != null);
        assertNotNull("no payment reached WeChat", sent[0]);

        // The order named in the request's extData is marked paid on the server before
        // WXPayEntryActivity gets the ERR_OK response.
        server.markPaid(Long.parseLong(sent[0].extData));
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        WeChatApp.answer(WXPayEntryActivity.class, paid);
        waitFor(() -> prompt(main) == null);
        assertNull("the sheet stays open", prompt(main));
        // Success closes the sheet and sets the stored user's VIP level to the asserted value, yet
        // the action still has not run.
        assertEquals("12", AppSettings.getUser().getVipLevel());
        assertEquals(0, ran.get());

        // a VIP user passes both VIP gates without a prompt
        require(main, 1);
        require(main, 2);
        assertNull(prompt(main));
        assertEquals(2, ran.get());
    }

    @Test
    public void offlineTheSheetsPlanCardsChooseNothing() {
        MainActivity main = signedIn("wx-code-v7");
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the plan load ends in the error
        // state the wait watches for.
        shadowOf(cm).setActiveNetworkInfo(null);
        require(main, 2);
        MemberOpenDialog sheet = (MemberOpenDialog) prompt(main);
        idleUntil(() -> sheet.getViewModel().getMemberDetailsState().errorState.getValue() != null);

        // no plans came: tapping a card leaves the sheet open with nothing chosen
        sheet.requireView().findViewById(R.id.year_price_container).performClick();
        assertSame(sheet, prompt(main));
        // 0 here means no plan is chosen: with no plans loaded, tapping a card selects nothing and
        // the sheet stays open.
        assertEquals(0, sheet.getSelectedMemberId());
    }

    @Test
    public void aFailedAlipayPaymentLeavesNoProgressOverTheSheet() {
        WeChatApp.installAlipay();
        MainActivity main = signedIn("wx-code-v8");
        MemberOpenDialog sheet = sheetWithPlans(main);
        View view = sheet.requireView();
        view.findViewById(R.id.alipayContainer).performClick();
        view.findViewById(R.id.member_pay).performClick();

        // the stand-in answers unpaid
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // idle lets any pending dismissal finish before the sheet's child fragments are inspected.
        idle();
        // Once the failure toast has shown, no ProgressDialogFragment may remain among the sheet's
        // child fragments.
        for (Fragment shown : sheet.getChildFragmentManager().getFragments()) {
            assertFalse("a progress dialog stays over the sheet", shown instanceof ProgressDialogFragment);
        }
    }
}
