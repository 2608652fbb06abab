/*
 * Drives the user-centre tab of MainActivity under Robolectric. Each test opens the main screen,
 * selects the third tab through openUserCentre and then works on the fragment's binding directly.
 * Sign-in and payment go through WeChatApp, which records the requests the app sends to WeChat and
 * delivers answers to the WeChat entry activities. StubServer.markPaid settles an order before its
 * payment answer arrives. Other tests seed work files on disk or a saved token, or click through
 * to later screens and read the Intent each click started through next.
 */
package app.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.*;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.app.cylador.data.bean.WorkerBean;
import com.pelvivel.app.cylador.ui.about.AboutUsActivity;
import com.pelvivel.app.cylador.ui.main.MainActivity;
import com.pelvivel.app.cylador.ui.member.MemberActivity;
import com.pelvivel.app.cylador.ui.webview.WebViewActivity;
import com.pelvora.funcutout.R;
import com.pelvora.funcutout.wxapi.WXEntryActivity;
import com.pelvora.funcutout.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.common.AppSettings;
import app.ext.AppExtKt;
import app.util.WorkDirsKt;
import stub.server.StubServer;
import testsupport.WeChatApp;

/** The user centre (我的) reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends HomeScreens {

    /**
     * Selects the tab at index 2 before asking page for the UserCenterFragment, so the lookup runs
     * against the user-centre page that is now shown.
     */
    private static UserCenterFragment openUserCentre(MainActivity main) {
        main.getBinding().tabs.getTabAt(2).select();
        return page(main, UserCenterFragment.class);
    }

    /**
     * Takes the next Intent from Robolectric's record of started activities, which removes it from
     * that record, so two clicks need two calls. A click that started nothing fails here with a
     * message instead of a later NullPointerException.
     */
    private static Intent next(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return next;
    }

    /**
     * Writes a three-byte file and stamps its modification time, which the newest-first order
     * checked below depends on. Asserting setLastModified stops the test if the file system
     * refuses the timestamp, because the order would then be meaningless.
     */
    private static File work(String dir, String name, long modified) throws IOException {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        assertTrue(file.setLastModified(modified));
        return file;
    }

    /**
     * Signed out, the card shows the sign-in container and hides the user info. Answering the
     * SendAuth request through WXEntryActivity with ERR_OK and a code signs the user in.
     */
    @Test
    public void weChatSignInFillsTheUserCard() {
        WeChatApp.install();
        MainActivity main = openMain();
        UserCenterFragment centre = openUserCentre(main);
        assertEquals(View.VISIBLE, centre.binding.unLoginContainer.getVisibility());
        assertEquals(View.GONE, centre.binding.userInfoContainer.getVisibility());

        centre.binding.loginBtn.performClick();
        SendAuth.Req req = WeChatApp.authRequest();
        assertNotNull("no sign-in request reached WeChat", req);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-card";
        // The answer echoes the state of the request the app sent, so it matches that request.
        resp.state = req.state;
        WeChatApp.answer(WXEntryActivity.class, resp);

        // Sign-in completes asynchronously, so the test waits for the user-info container before
        // checking anything else.
        idleUntil(() -> centre.binding.userInfoContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, centre.binding.unLoginContainer.getVisibility());
        assertTrue(centre.binding.userName.getText().toString().startsWith("微信用户"));
        // a new account is not a member: no expiry line
        assertEquals(View.GONE, centre.binding.memberValidity.getVisibility());
    }

    /**
     * Signs in, leaves the user centre open and buys membership from the member screen. The card
     * that was already shown must then update without being opened again.
     */
    @Test
    public void aPaidPurchaseShowsTheMemberLineOnTheOpenCard() {
        WeChatApp.install();
        StubServer server = server();
        MainActivity main = openMain();
        WeChatApp.signIn("wx-code-card-vip");
        UserCenterFragment centre = openUserCentre(main);
        assertEquals(View.GONE, centre.binding.memberValidity.getVisibility());

        centre.binding.renewContainer.performClick();
        MemberActivity member = follow(main, MemberActivity.class).get();
        // The price reads -- until the plans arrive, so the test waits before tapping renew.
        idleUntil(() -> !"--".contentEquals(member.getBinding().monthPrice.getText()));
        member.getBinding().renewNow.performClick();
        // A one-element array lets the waitFor lambda keep the request it polled for, because a
        // lambda cannot assign a local variable.
        PayReq[] req = new PayReq[1];
        waitFor(() -> (req[0] = WeChatApp.payRequest()) != null);
        // extData holds the order id as a number. Marking it paid before WeChat's answer arrives
        // lets the app's check with the server find the payment.
        server.markPaid(Long.parseLong(req[0].extData));
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        paid.extData = req[0].extData;
        WeChatApp.answer(WXPayEntryActivity.class, paid);
        waitFor(() -> "会员开通成功".equals(ShadowToast.getTextOfLatestToast()));

        // the card, open all along, shows the expiry the server gave
        String expiry = AppSettings.getUser().getVipExpireTime();
        // The saved expiry is epoch milliseconds held in a string and lies in the future. The card
        // shows the same value after a fixed prefix, formatted with the yyyy年MM月dd日 pattern.
        assertTrue(Long.parseLong(expiry) > System.currentTimeMillis());
        assertEquals(View.VISIBLE, centre.binding.memberValidity.getVisibility());
        assertEquals("会员有效期至：" + AppExtKt.formatDate(Long.parseLong(expiry), "yyyy年MM月dd日"),
                centre.binding.memberValidity.getText().toString());
    }

    /**
     * Seeds seven works across the three work folders, one second apart, so their order is fully
     * determined.
     */
    @Test
    public void myWorksShowTheSixNewestWithTheirKindAndOpenInTheViewer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        String videos = WorkDirsKt.getFirstWorkDir(app), cutouts = WorkDirsKt.getSecondWorkDir(app), edits = WorkDirsKt.getThirdWorkDir(app);
        // t is a fixed epoch-millisecond base. Each later file is 1000 ms newer, which makes c3 at
        // t + 6000 the newest and v1 at t the oldest.
        long t = 1_700_000_000_000L;
        work(videos, "v1.mp4", t);
        work(cutouts, "c1.png", t + 1000);
        work(edits, "e1.png", t + 2000);
        work(videos, "v2.mp4", t + 3000);
        work(cutouts, "c2.png", t + 4000);
        work(edits, "e2.png", t + 5000);
        File newest = work(cutouts, "c3.png", t + 6000);

        MainActivity main = openMain();
        UserCenterFragment centre = openUserCentre(main);
        RecyclerView grid = centre.binding.userWorker;
        // The grid holds at most six works while the all-works label counts all seven files.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 6);
        assertEquals("全部作品(7)", centre.binding.allWorker.getText().toString());
        assertEquals(View.GONE, centre.binding.userWorkerEmpty.getVisibility());
        // Measuring and laying out the grid by hand at 1080 by 5000 pixels makes the RecyclerView
        // bind its rows, so their text and view holders exist for visibleText and
        // findViewHolderForAdapterPosition.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        // newest first: c3, e2, c2, v2, e1, c1; the oldest (v1) is left out
        assertEquals("抠图\n特效\n抠图\n变脸\n特效\n抠图\n", visibleText(grid).replaceAll("[^\\n抠图特效变脸]", ""));

        // Adapter position 0 is c3. Clicking it opens the viewer with that file's WorkerBean and
        // the delete option turned on.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = next(main);
        assertEquals("com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity", viewer.getComponent().getClassName());
        assertEquals(newest.getPath(), ((WorkerBean) viewer.getParcelableExtra("param:extra:WorkerBean")).getPath());
        assertTrue(viewer.getBooleanExtra("param:extra:showDelete", false));

        // The label with the count of all works is also the link to the full list.
        centre.binding.allWorker.performClick();
        assertEquals("com.pelvivel.app.cylador.ui.videopreview.AllWorkerActivity", next(main).getComponent().getClassName());
    }

    /**
     * Both links open bundled asset pages in WebViewActivity, and the page URL travels in the
     * params:url extra.
     */
    @Test
    public void aboutUsOpensThePolicyAndTheAgreement() {
        MainActivity main = openMain();
        UserCenterFragment centre = openUserCentre(main);
        centre.binding.aboutUs.performClick();
        AboutUsActivity about = follow(main, AboutUsActivity.class).get();

        about.findViewById(R.id.tv_privacy_policy).performClick();
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy_policy.html", policy.getStringExtra("params:url"));
        about.findViewById(R.id.tv_user_agreement).performClick();
        assertEquals("file:///android_asset/installation_agreement.html",
                shadowOf(about).getNextStartedActivity().getStringExtra("params:url"));
    }

    @Test
    public void versionCheckAndFeedbackWithoutWeChat() {
        MainActivity main = openMain();
        UserCenterFragment centre = openUserCentre(main);
        centre.binding.versionUpdate.performClick();
        // The count of two covers every toast shown since the test began, so adding or removing a
        // toast elsewhere in this flow breaks the check. The version message is the latest toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        centre.binding.feedback.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Submit gives the success toast, and iv_close then dismisses the same dialog.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * A token saved before the main screen opens is enough for the card to show the user info,
     * with no WeChat round trip. Both rows then start their screens, matched by class name.
     */
    @Test
    public void renewAndResourceManagerWhenSignedIn() {
        // AppStartTest shows that a value set through properties[2] lands under the MMKV key
        // user_token.
        AppSettings.userTokenPref.setValue(AppSettings.properties[2], "token-of-a-returning-user");
        MainActivity main = openMain();
        UserCenterFragment centre = openUserCentre(main);
        assertEquals(View.VISIBLE, centre.binding.userInfoContainer.getVisibility());

        centre.binding.renewContainer.performClick();
        assertEquals("com.pelvivel.app.cylador.ui.member.MemberActivity", next(main).getComponent().getClassName());
        centre.binding.resourceManager.performClick();
        assertEquals("com.pelvivel.app.cylador.ui.resourcemanager.ResourceManagerActivity", next(main).getComponent().getClassName());
    }
}
