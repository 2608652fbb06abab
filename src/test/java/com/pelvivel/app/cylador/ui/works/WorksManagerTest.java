/*
 * Drives the works screen (VideoManagerActivity) and the all-works list (AllWorkerActivity) under
 * Robolectric, with each test building its work the way the app would leave it. The helpers at the
 * top copy sample media into the app's work folders, store a signed-in user in AppSettings and
 * start the screen with the extras it reads. Each test then taps views through click, which idles
 * the main looper afterwards. It waits on toasts, gallery rows or started Intents with idleUntil
 * and checks what ended up on disk, in the database or in the outgoing share request.
 */
package com.pelvivel.app.cylador.ui.works;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.idle;
import static testsupport.AppTestSupport.idleUntil;
import static testsupport.AppTestSupport.server;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.open.aweme.base.MixObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.douyin.impl.DouYinOpenApiImpl;
import com.pelvivel.app.cylador.data.bean.UserBean;
import com.pelvivel.app.cylador.data.bean.WorkerBean;
import com.pelvivel.app.cylador.data.db.DB;
import com.pelvivel.app.cylador.ui.main.MainActivity;
import com.pelvivel.app.cylador.ui.videopreview.AllWorkerActivity;
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity;
import com.pelvora.funcutout.R;
import com.pelvora.funcutout.douyinapi.DouYinEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import app.common.AppSettings;
import app.member.MemberOpenDialog;
import app.selector.ProgressBottomSheetDialog;
import app.util.WorkDirsKt;
import selector.SelectorFragment;
import testsupport.WeChatApp;
import util.PathUtils;

/** A work opened as the app opens it, saved, freed of its watermark, shared, deleted, listed. */
@RunWith(RobolectricTestRunner.class)
public class WorksManagerTest {
    /**
     * Sample media, read relative to the test JVM's working directory; the helpers copy from here,
     * so a test never changes these files.
     */
    private static final String MEDIA = "stubs/server/stub/server/media/";

    private static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A signed-in user, a VIP or not, as the login and purchase leave them. */
    private static void signIn(boolean vip) {
        // Writes the token and the user object into the preferences the app reads for login; the
        // VIP tag is "1" or "0", and a second call overwrites both, which lets a test turn a
        // signed-in non-member into a member while the screen is open.
        UserBean user = new UserBean();
        user.setName("tester");
        user.setVipTag(vip ? "1" : "0");
        AppSettings.userTokenPref.setValue(AppSettings.properties[2], "token-1");
        AppSettings.userPref.setValue(AppSettings.properties[3], user);
    }

    /** A cut-out work as the editor's save leaves it: the picture in the cut-out folder and its row. */
    private static WorkerBean cutOut(int level) throws IOException {
        // Copies portrait.jpg into the cut-out save folder, replacing any earlier copy, and
        // inserts the matching database row, so the work exists both on disk and in the worker
        // table; level goes into the bean as given.
        File file = new File(PathUtils.getSavePath(app()), "work.jpg");
        Files.copy(Paths.get(MEDIA + "portrait.jpg"), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        WorkerBean bean = new WorkerBean(file.getPath(), System.currentTimeMillis(), 1, level, true, 0);
        DB.instance.getWorkerDao().insertWorker(bean);
        return bean;
    }

    /** A face-swap video in the video folder, as a download left it. */
    private static WorkerBean video() throws IOException {
        // Unlike cutOut, this only places wave.mp4 in the first work folder and builds a bean for
        // it; no database row is written.
        File file = new File(WorkDirsKt.getFirstWorkDir(app()), "wave.mp4");
        Files.copy(Paths.get(MEDIA + "wave.mp4"), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return new WorkerBean(file.getPath(), System.currentTimeMillis(), 0, 0, true, 0);
    }

    /** The works screen, started with the Intent VideoManagerActivity.start gives it. */
    private static ActivityController<VideoManagerActivity> open(WorkerBean bean, boolean showDelete) {
        // The two extras carry the work and whether the delete button shows; setup() takes the
        // activity through create, start and resume, so its views are ready on return.
        Intent intent = new Intent(app(), VideoManagerActivity.class)
                .putExtra("param:extra:WorkerBean", bean)
                .putExtra("param:extra:showDelete", showDelete);
        return Robolectric.buildActivity(VideoManagerActivity.class, intent).setup();
    }

    private static void click(Activity activity, int id) {
        // Idling after the tap runs what the click handler posted to the main looper, such as a
        // dialog commit or a toast.
        activity.findViewById(id).performClick();
        idle();
    }

    private static boolean toasted(String text) {
        // Only the latest toast is compared, so a matching toast no longer counts once another one
        // is shown.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newVideoResultIsDownloadedRecordedAndLeadsHome() {
        // The work points at a URL on the test server, so the screen has to download it before it
        // can use it locally.
        String url = server().baseUrl() + "cylador-media/wave.mp4";
        // Dated two days back; the expiry label read from date_text below depends on this time.
        WorkerBean made = new WorkerBean(url, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2), 0, 1, true, 0);
        VideoManagerActivity activity = open(made, false).get();

        // A video work is shown through a SelectorFragment in the video container while the image
        // container stays hidden, and showDelete false hides the delete button.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.video_container) instanceof SelectorFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.image_container).getVisibility());
        assertEquals("作品将在5天后过期", ((TextView) activity.findViewById(R.id.date_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.delete).getVisibility());

        // The download replaces the bean's http path with a local one, so waiting on that prefix
        // tells the test that the download finished.
        idleUntil(() -> !activity.getWorkerBean().getPath().startsWith("http"));
        File downloaded = new File(activity.getWorkerBean().getPath());
        // The file keeps its name from the URL and lands in the first work folder, and its
        // database row keeps the source level 1 given in the bean.
        assertEquals(new File(WorkDirsKt.getFirstWorkDir(app()), "wave.mp4"), downloaded);
        assertTrue(downloaded.length() > 0);
        WorkerBean row = DB.instance.getWorkerDao().getWorker(downloaded.getPath());
        assertEquals(1, row.getSourceLevel());

        // Back home starts MainActivity and finishes this screen.
        click(activity, R.id.video_manager_back_home);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cutOutIsSavedToTheGalleryWithTheWatermarkDrawn() throws IOException {
        Gallery gallery = Gallery.install();
        signIn(false);
        WorkerBean work = cutOut(0);
        VideoManagerActivity activity = open(work, false).get();
        // A non-member's cut-out shows the watermark view, and the save must draw it into the
        // stored picture.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wmv_water_mark).getVisibility());

        click(activity, R.id.video_save_btn);
        // The success toast marks the end of the save, after which the gallery holds exactly one
        // JPEG row.
        idleUntil(() -> toasted("保存成功，请在手机相册中查看!"));
        assertEquals(1, gallery.rows.size());
        assertEquals("image/jpeg", gallery.rows.get(0).mimeType());
        Bitmap saved = BitmapFactory.decodeFile(gallery.rows.get(0).file.getPath());
        Bitmap original = BitmapFactory.decodeFile(work.getPath());
        assertEquals(original.getWidth(), saved.getWidth());
        // the watermark sits in the bottom-right corner; the top-left is the picture
        assertTrue(differ(original, saved, saved.getWidth() - 5, saved.getHeight() - 5));
        assertFalse(differ(original, saved, 5, 5));
    }

    /**
     * Compares one pixel of two bitmaps by the summed absolute red, green and blue differences;
     * the margin of 30 leaves room for small changes from re-encoding, e.g. deltas 10, 10, 10 sum
     * to 30 and count as equal, while 12, 10, 10 sum to 32 and differ.
     */
    private static boolean differ(Bitmap a, Bitmap b, int x, int y) {
        int p = a.getPixel(x, y), q = b.getPixel(x, y);
        return Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                + Math.abs(Color.blue(p) - Color.blue(q)) > 30;
    }

    @Test
    public void watermarkedVideoGoesThroughFfmpegWithTheExportSheet() throws IOException {
        Gallery gallery = Gallery.install();
        signIn(false);
        WorkerBean work = video();
        byte[] original = Files.readAllBytes(Paths.get(work.getPath()));
        VideoManagerActivity activity = open(work, true).get();

        click(activity, R.id.video_save_btn);
        // Saving a watermarked video shows the progress dialog while ffmpeg runs, so the success
        // toast gets up to 60 s instead of the default 20, and the dialog must be closed by then.
        idleUntil(() -> activity.mProgress != null && activity.mProgress.isShowing());
        idleUntil(() -> toasted("保存成功，请在手机相册中查看!"), 60_000);
        assertFalse(activity.mProgress.isShowing());
        assertEquals(1, gallery.rows.size());
        assertEquals("video/mp4", gallery.rows.get(0).mimeType());
        // ffmpeg's output, not the work's own bytes
        assertTrue(gallery.rows.get(0).file.length() > 0);
        assertFalse(java.util.Arrays.equals(original, gallery.rows.get(0).bytes()));
    }

    @Test
    public void removingTheWatermarkNeedsVipThenTheWorkIsSavedAsItIs() throws IOException {
        Gallery gallery = Gallery.install();
        signIn(false);
        WorkerBean work = cutOut(0);
        ActivityController<VideoManagerActivity> controller = open(work, false);
        VideoManagerActivity activity = controller.get();
        View watermark = activity.findViewById(R.id.wmv_water_mark);

        // As a non-member, the close tap opens the member dialog under tag_login_dialog and leaves
        // the watermark shown.
        click(activity, R.id.iv_close);
        Fragment prompt = activity.getSupportFragmentManager().findFragmentByTag("tag_login_dialog");
        assertTrue(prompt instanceof MemberOpenDialog);
        assertEquals(View.VISIBLE, watermark.getVisibility());
        ((MemberOpenDialog) prompt).dismiss();
        // Idling commits the dismissal before the user is turned into a member.
        idle();

        // Rewriting the user as a VIP is enough for the same button to hide the watermark on this
        // open screen, and the save then writes the work's bytes unchanged.
        signIn(true);
        click(activity, R.id.iv_close);
        assertEquals(View.GONE, watermark.getVisibility());
        click(activity, R.id.video_save_btn);
        idleUntil(() -> toasted("保存成功，请在手机相册中查看!"));
        assertArrayEquals(Files.readAllBytes(Paths.get(work.getPath())), gallery.rows.get(0).bytes());
    }

    private static void installDouyin() {
        // Registering a package under Douyin's package name makes the app find Douyin installed.
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        shadowOf(app().getPackageManager()).installPackage(douyin);
    }

    private static SendMessageToWX.Req sentToWeChat() {
        // The one-element array lets the lambda hand out the Intent it saw, and the Intent's
        // extras are turned back into the request the app sent.
        Intent[] sent = new Intent[1];
        idleUntil(() -> (sent[0] = WeChatApp.lastRequest()) != null);
        return new SendMessageToWX.Req(sent[0].getExtras());
    }

    /** Douyin answers the share on the app's entry activity, which tells the user. */
    private static Object sharedToDouyin(Activity from) {
        // lastShareRequest outlives a test: wait for this share's answer instead
        Intent[] started = new Intent[1];
        // Each started activity is taken off the queue until Douyin's entry activity appears; if
        // the wait runs out, the next two asserts report whether nothing or something else was
        // started.
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && DouYinEntryActivity.class.getName().equals(started[0].getComponent().getClassName()));
        Intent answer = started[0];
        assertNotNull("Douyin never answered", answer);
        assertEquals(DouYinEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Starting the entry activity with Douyin's answer is what shows the toast checked next.
        Robolectric.buildActivity(DouYinEntryActivity.class, answer).setup();
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        // The media object of the last share request tells which file went out.
        return DouYinOpenApiImpl.lastShareRequest.mMediaContent.mMediaObject;
    }

    @Test
    public void cutOutIsSharedToAWeChatFriendAndToDouyin() throws IOException {
        WeChatApp.install();
        installDouyin();
        signIn(false);
        VideoManagerActivity activity = open(cutOut(0), false).get();

        // A friend share goes to a chat session as image bytes, while Douyin gets a MixObject
        // whose first path is a share_image copy.
        click(activity, R.id.tv_friend);
        SendMessageToWX.Req req = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);

        click(activity, R.id.tv_douyin);
        MixObject shared = (MixObject) sharedToDouyin(activity);
        // the watermarked copy, not the work itself
        assertTrue(shared.mMediaPaths.get(0).contains("share_image"));
    }

    @Test
    public void videoWorkIsSharedToMomentsByItsUploadedUrlAndToDouyin() throws IOException {
        // The server is started here, before the upload that the moments share makes.
        server();
        WeChatApp.install();
        installDouyin();
        signIn(false);
        WorkerBean work = video();
        VideoManagerActivity activity = open(work, true).get();

        click(activity, R.id.tv_wechat);
        SendMessageToWX.Req req = sentToWeChat();
        // A moments share goes to the timeline with the uploaded video's URL rather than the file,
        // while Douyin receives the work's own path.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        String url = ((WXVideoObject) req.message.mediaObject).videoUrl;
        assertTrue(url, url.startsWith("https://files.example/upload-video/") && url.endsWith(".mp4"));

        click(activity, R.id.tv_douyin);
        VideoObject shared = (VideoObject) sharedToDouyin(activity);
        assertEquals(work.getPath(), shared.mVideoPaths.get(0));
    }

    @Test
    public void videoWithoutTheWatermarkIsCopiedAsItIsAndAGoneFileIsNotReportedSaved() throws Exception {
        Gallery gallery = Gallery.install();
        // A member can close the watermark, so the save copies the video byte for byte.
        signIn(true);
        WorkerBean work = video();
        VideoManagerActivity activity = open(work, true).get();
        click(activity, R.id.iv_close);

        click(activity, R.id.video_save_btn);
        idleUntil(() -> toasted("保存成功，请在手机相册中查看!"));
        assertEquals("video/mp4", gallery.rows.get(0).mimeType());
        assertArrayEquals(Files.readAllBytes(Paths.get(work.getPath())), gallery.rows.get(0).bytes());

        // With the file deleted, the second save must report failure instead of the success toast.
        new File(work.getPath()).delete();
        Thread.sleep(350);
        click(activity, R.id.video_save_btn);
        idleUntil(() -> toasted("保存失败!"));
        assertEquals("保存失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheWorkAndLeaves() throws IOException {
        signIn(false);
        WorkerBean work = cutOut(0);
        VideoManagerActivity activity = open(work, true).get();
        // When the screen is opened with showDelete true, the back-home button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.video_manager_back_home).getVisibility());

        click(activity, R.id.delete);
        // The confirm dialog is the last fragment added; its confirm button deletes the file,
        // shows the deleted toast and finishes the screen.
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
        dialog.requireView().findViewById(R.id.confirm).performClick();
        idleUntil(activity::isFinishing);
        assertFalse(new File(work.getPath()).exists());
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allWorksListsTheThreeFoldersReloadsOnResumeAndOpensAWork() throws IOException {
        ActivityController<AllWorkerActivity> controller = Robolectric.buildActivity(AllWorkerActivity.class,
                new Intent(app(), AllWorkerActivity.class)).setup();
        AllWorkerActivity activity = controller.get();
        idle();
        // With no works yet, the list shows its empty view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_worker_empty).getVisibility());

        // One work goes into each of the three folders the list reads: the cut-out save path, the
        // first work folder and the third work folder.
        cutOut(0);
        video();
        File edit = new File(WorkDirsKt.getThirdWorkDir(app()), "edit.jpg");
        Files.copy(Paths.get(MEDIA + "duo.jpg"), edit.toPath());
        // Pausing and resuming makes the list reload, so all three files appear without restarting
        // the screen.
        controller.pause().resume();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, activity.findViewById(R.id.user_worker_empty).getVisibility());

        // Children are laid out only after the adapter count changes; tapping the first opens the
        // works screen with the delete button on.
        idleUntil(() -> grid.getChildCount() == 3);
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoManagerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("param:extra:showDelete", false));
    }
}
