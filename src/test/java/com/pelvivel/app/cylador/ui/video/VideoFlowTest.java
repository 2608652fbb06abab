/*
 * Drives the video-template flow end to end under Robolectric. Each test writes pictures to disk,
 * opens the preview through preview(), then follows each activity the flow starts (face pick,
 * making, result, works) with follow and next, checking view models, intent extras and toasts. The
 * helpers share the app's face directory and the database. making() records a crop in the database
 * before the preview opens, so the make button goes straight to the making screen. Tests that
 * depend on animations pause the choreographer and move the main looper's clock by hand. server(),
 * follow, waitFor, idle, idleUntil and turn come from the static test-support import.
 */
package com.pelvivel.app.cylador.ui.video;

import static org.junit.Assert.*;
import static testsupport.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvivel.app.cylador.data.bean.FaceImage;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.data.bean.UserBean;
import com.pelvivel.app.cylador.data.bean.VideoDetail;
import com.pelvivel.app.cylador.data.bean.WorkerBean;
import com.pelvivel.app.cylador.data.db.DB;
import com.pelvivel.app.cylador.ui.video.detect.RalveFenActivity;
import com.pelvivel.app.cylador.ui.video.make.DrabeRiaActivity;
import com.pelvivel.app.cylador.ui.video.preview.VideoPreviewActivity;
import com.pelvivel.app.cylador.ui.video.result.SaveSuccessActivity;
import com.pelvivel.app.cylador.ui.video.result.VideoResultActivity;
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity;
import com.pelvivel.app.cylador.ui.works.Gallery;
import com.pelvora.funcutout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.AppSettings;
import app.dialog.FaceNotDetectedDialog;
import app.dialog.PurchaseVipDialog;
import app.video.play.VideoPlayFragment;
import app.video.result.VideoResultViewModel;
import draberia.VideoCancelDialog;
import util.PathUtils;

/**
 * The face-swap video flow from the video preview the home tab opens (VideoPreviewActivity.start
 * with the tapped template and its tag), on the stand-in server; then the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFlowTest {
    /**
     * Tag handed to VideoPreviewActivity.start with every template; no test asserts on it.
     */
    private static final long TAG = 4;
    /**
     * Directory, relative to the working directory, holding the sample pictures that
     * addSelectAndDeleteFaces copies into the gallery.
     */
    private static final String MEDIA = "stubs/server/stub/server/media/";

    /**
     * The Robolectric application, used for the app's path helpers and the content resolver.
     */
    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }


    /** Lets the main looper's clock run on by a frame, as the making tests pause the choreographer. */
    private static void frame() {
        // Runs whatever the paused looper has due within the next 50 ms, so dialogs shown or
        // dismissed after a click exist, or are gone, before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }


    /** A picture on white: each rectangle is one face to the face detector; none is a picture without a face. */
    private static File picture(File file, Rect... faces) throws Exception {
        // The canvas is 300×240, so face rectangles must fit inside it; for example, Rect(100, 60,
        // 200, 180) is a 100×120 block near the middle.
        Bitmap bitmap = Bitmap.createBitmap(300, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A plain white ground, so only the drawn rectangles stand out from it.
        canvas.drawColor(0xFFFFFFFF);
        Paint paint = new Paint();
        paint.setColor(0xFF8A5A3C);
        for (Rect face : faces) {
            canvas.drawRect(face, paint);
        }
        // Creates the face or original directory if it is not there yet; an existing directory is
        // left as it is.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Try-with-resources closes the stream, so the JPEG is complete on disk before the
            // caller hands it to the app.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** A face crop the user saved earlier, as the preview lists them. */
    private static File savedFace(String name, Rect... faces) throws Exception {
        // Files here are what the preview lists as saved faces; the first test shows they are
        // listed newest first, by modification time.
        return picture(new File(PathUtils.getFaceDir(context()), name), faces);
    }

    /** The home tab's tap on video template id: VideoPreviewActivity.start(bean, tag, activity). */
    private static VideoPreviewActivity preview(long id, int level) {
        server();
        // Only id, level and categoryType are set, with the id as a JSON string; level is the
        // template level that later shows up as the making screen's level extra.
        ImageBean bean = new Gson().fromJson("{\"id\":\"" + id + "\",\"level\":" + level + ",\"categoryType\":2}", ImageBean.class);
        // A plain Activity plays the home screen, only so there is something to start the preview
        // from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPreviewActivity.start(bean, TAG, home);
        // Builds the activity that the home screen's start request named.
        VideoPreviewActivity activity = follow(home, VideoPreviewActivity.class).get();
        // The template detail loads from the server off the main thread; waiting here lets callers
        // read videoDetail at once.
        waitFor(() -> activity.getViewModel().videoDetail != null);
        return activity;
    }

    private static RecyclerView faceList(VideoPreviewActivity activity) {
        return activity.findViewById(R.id.rv_faceList);
    }

    private static View faceTile(VideoPreviewActivity activity, int position) {
        RecyclerView list = faceList(activity);
        // Measures and lays out the list at 1000×200, so the layout manager has bound child views;
        // findViewByPosition returns only views that are laid out, and null otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static Intent next(Activity activity, Class<?> type) {
        // Takes the intent off the shadow's queue, so each start is checked once; the tests use
        // peekNextStartedActivity when they must look without consuming it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        // Compares the component's class name, so the started intent must be explicit.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        // Searches only the activity's own fragment manager, not child managers, and returns the
        // first fragment of the type, or null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * The making screen opened from the preview for a face whose crop the database already holds.
     * Its 90-s progress animation runs on the main looper's clock only, as the merge runs in real time.
     */
    private static DrabeRiaActivity making(long id, int level, File crop) throws Exception {
        // Paused before the preview is built, so every animation in the flow waits on the looper
        // clock; tests then move it with frame() or idleFor.
        ShadowChoreographer.setPaused(true);
        File face = savedFace("known.jpg", new Rect(100, 60, 200, 180));
        // Records crop as the face fusion for the saved face, so the preview's make button opens
        // the making screen with crop as its target instead of the face pick screen.
        DB.instance.getUserDao().updateSource(face.getPath(), crop.getPath(), null, null);
        VideoPreviewActivity activity = preview(id, level);
        activity.findViewById(R.id.btn_making).performClick();
        return follow(activity, DrabeRiaActivity.class).get();
    }

    // ---- jobs

    @Test
    public void previewShowsBadgeGuideSavedFacesAndRelatedVideos() throws Exception {
        // Sets the first-run flag, so the guide shows; the preview clears the flag, as the check
        // below shows.
        AppSettings.videoFirstPref.setValue(AppSettings.properties[5], Boolean.TRUE);
        File older = savedFace("older.jpg", new Rect(20, 20, 120, 120));
        // Dated a minute back, so newer.jpg comes first in the list and is the one selected.
        older.setLastModified(System.currentTimeMillis() - 60_000);
        File newer = savedFace("newer.jpg", new Rect(40, 40, 140, 140));

        VideoPreviewActivity activity = preview(202, 1);

        // Template 202 has level 1, which shows the member badge.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_member_flag).getVisibility());
        assertNotNull("the first-run guide shows", activity.findViewById(R.id.lottie));
        assertFalse((Boolean) AppSettings.videoFirstPref.getValue(AppSettings.properties[5]));
        // The face list gets its adapter asynchronously, after the saved faces are read.
        waitFor(() -> faceList(activity).getAdapter() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group).getVisibility());
        List<FaceImage> faces = activity.getViewModel().faceImages;
        assertEquals(2, faces.size());
        assertEquals(newer.getPath(), faces.get(0).getImageUrl());
        assertTrue(faces.get(0).getSelect());
        assertFalse(faces.get(1).getSelect());

        // the related videos: the template first, more from aiList around it; both requests (the
        // page before the template and the one after it) have answered, so no page moves later
        waitFor(() -> {
            VideoPlayFragment shown = fragment(activity, VideoPlayFragment.class);
            if (shown == null) return false;
            Object template = shown.requireArguments().getParcelable("data");
            // Compared by reference: once other items sit at both ends, the pages before and after
            // the template have both been added around it.
            return shown.videoList.get(0) != template && shown.videoList.get(shown.videoList.size() - 1) != template;
        });
        VideoPlayFragment pager = fragment(activity, VideoPlayFragment.class);
        int level2 = -1;
        // Keeps the last index whose template has level 2.
        for (int i = 0; i < pager.videoList.size(); i++) {
            if (pager.videoList.get(i).getLevel() == 2) {
                level2 = i;
            }
        }
        assertTrue("a level-2 template among the related videos", level2 >= 0);
        // Scrolling the pager makes the view model take that page as the current detail, which the
        // next wait checks by reference.
        pager.recyclerView.scrollToPosition(level2);
        // A final copy of level2 for the lambda, since level2 itself is reassigned in the loop.
        int page = level2;
        waitFor(() -> activity.getViewModel().videoDetail == pager.videoList.get(page));
        assertEquals(2, activity.getViewModel().videoDetail.getLevel());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_member_flag).getVisibility());

        // a second visit shows no guide
        VideoPreviewActivity again = preview(202, 1);
        assertNull(again.findViewById(R.id.lottie));
    }

    @Test
    public void addSelectAndDeleteFaces() throws Exception {
        File saved = savedFace("saved.jpg", new Rect(20, 20, 120, 120));
        // Installed under the media authority, so the album reads its pictures from these rows.
        Gallery gallery = Gallery.install();
        // Date-added values of 1,000 and 2,000 seconds put duo.jpg first and portrait.jpg at
        // position 1 in a newest-first album.
        Gallery.Row photo = gallery.addPicture(new File(MEDIA + "portrait.jpg"), 1_000L);
        gallery.addPicture(new File(MEDIA + "duo.jpg"), 2_000L);
        VideoPreviewActivity activity = preview(201, 0);
        waitFor(() -> faceList(activity).getAdapter() != null);

        // "+" → the album, newest first → a tap on the second picture → confirm
        activity.findViewById(R.id.iv_add).performClick();
        // The "+" button opens a chooser dialog whose add-pictures entry starts the album.
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.cl_add_pictures_content).performClick();
        idle();
        // The album is started for a result; the test builds it from that intent and later hands
        // its result back by hand.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity albumActivity = Robolectric.buildActivity(
                com.zhongjh.albumcamerarecorder.MainActivity.class, album).setup().get();
        RecyclerView pictures = albumActivity.findViewById(android.R.id.list);
        // Position 1 is portrait.jpg, the older picture, once the album has bound its rows.
        waitFor(() -> pictures.findViewHolderForAdapterPosition(1) != null);
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Passes the album's result code and data to the preview, as the system would on return.
        shadowOf(activity).receiveResult(album, shadowOf(albumActivity).getResultCode(), shadowOf(albumActivity).getResultIntent());
        idle();
        activity.findViewById(R.id.btn_confirm).performClick();
        idle();

        List<FaceImage> faces = activity.getViewModel().faceImages;
        assertEquals(2, faces.size());
        // The new face is read through the content resolver; its bytes must equal those of
        // portrait.jpg, the picture tapped in the album.
        try (InputStream picked = context().getContentResolver().openInputStream(Uri.parse(faces.get(0).getImageUrl()))) {
            assertArrayEquals(photo.bytes(), picked.readAllBytes());
        }
        assertTrue(faces.get(0).getSelect());
        assertFalse(faces.get(1).getSelect());

        // a tap selects
        faceTile(activity, 1).performClick();
        assertFalse(faces.get(0).getSelect());
        assertTrue(faces.get(1).getSelect());

        // a long press opens the face, whose delete removes it and keeps one selected
        faceTile(activity, 1).performLongClick();
        Dialog faceDialog = ShadowDialog.getLatestDialog();
        assertTrue(faceDialog.isShowing());
        faceDialog.findViewById(R.id.tv_delete).performClick();
        // Deletion finishes asynchronously; the file leaves the face directory, and the remaining
        // face is selected so one is always selected.
        waitFor(() -> faces.size() == 1);
        assertFalse(saved.exists());
        assertTrue(faces.get(0).getSelect());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void makeOpensTheFacePickOrTheMakingByTheRecord() throws Exception {
        // No record exists for face.jpg yet, so make opens the face pick screen with the face's
        // path and the template.
        File face = savedFace("face.jpg", new Rect(100, 60, 200, 180));
        VideoPreviewActivity activity = preview(202, 1);

        activity.findViewById(R.id.btn_making).performClick();
        Intent pick = next(activity, RalveFenActivity.class);
        assertEquals(face.getPath(), pick.getStringExtra("param:extra:path"));
        assertEquals(202, ((VideoDetail) pick.getParcelableExtra("video")).getId());

        File crop = savedFace("crop.jpg", new Rect(10, 10, 90, 90));
        // Once the source points to a crop, the same button opens the making screen instead.
        DB.instance.getUserDao().updateSource(face.getPath(), crop.getPath(), null, null);
        Thread.sleep(350);
        activity.findViewById(R.id.btn_making).performClick();
        Intent making = next(activity, DrabeRiaActivity.class);
        assertEquals(crop.getPath(), making.getStringExtra("param:extra:target"));
        assertEquals(activity.getViewModel().videoDetail.getVideoUrl(), making.getStringExtra("param:extra:video"));
        // Level 1 is the level of template 202.
        assertEquals(1, making.getIntExtra("param:extra:level", -1));
    }

    @Test
    public void oneFaceIsCroppedRecordedAndMade() throws Exception {
        // One face rectangle, so the pick screen goes on without asking the user to choose.
        savedFace("portrait.jpg", new Rect(100, 60, 200, 180));
        VideoPreviewActivity activity = preview(201, 0);
        activity.findViewById(R.id.btn_making).performClick();
        RalveFenActivity pick = follow(activity, RalveFenActivity.class).get();

        // Detection runs off the main thread; the wait ends once the pick screen has started the
        // making screen.
        waitFor(() -> shadowOf(pick).peekNextStartedActivity() != null);
        Intent making = next(pick, DrabeRiaActivity.class);
        File crop = new File(making.getStringExtra("param:extra:target"));
        assertTrue(crop.exists());
        assertEquals(PathUtils.getFaceDir(context()), crop.getParent());
        assertEquals(0, making.getIntExtra("param:extra:level", -1));
        // The picked photo is kept under the original directory with its own name, and its
        // record's face fusion is the new crop.
        File original = new File(PathUtils.getOriginalDir(context()), "portrait.jpg");
        assertEquals(crop.getPath(), DB.instance.getUserDao().getSource(original.getPath()).getFaceFusion());
        assertTrue(pick.isFinishing());
    }

    @Test
    public void severalFacesWaitForTheChosenOne() throws Exception {
        // Two faces: one 60 px wide (20 to 80) and one 130 px wide (150 to 280).
        savedFace("pair.jpg", new Rect(20, 40, 80, 200), new Rect(150, 60, 280, 200));
        VideoPreviewActivity activity = preview(201, 0);
        activity.findViewById(R.id.btn_making).performClick();
        RalveFenActivity pick = follow(activity, RalveFenActivity.class).get();

        RecyclerView faces = pick.findViewById(R.id.rv_face_list);
        waitFor(() -> faces.getAdapter() != null && faces.getAdapter().getItemCount() == 2);
        // With two faces, nothing starts until the user chooses one.
        assertNull(shadowOf(pick).peekNextStartedActivity());
        faces.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        faces.layout(0, 0, 1000, 200);
        // Finds the narrower face by its bounding box, since the detector's order is not assumed.
        int narrow = pick.getViewModel().faces.get(0).face.boundingBox.width() < pick.getViewModel().faces.get(1).face.boundingBox.width() ? 0 : 1;
        faces.getLayoutManager().findViewByPosition(narrow).performClick();
        // Tapping a face moves the face view's box onto it.
        assertEquals(pick.getViewModel().faces.get(narrow).face.boundingBox, pick.getBinding().faceView.getBoundingBox());

        pick.findViewById(R.id.btn_making).performClick();
        waitFor(() -> shadowOf(pick).peekNextStartedActivity() != null);
        Intent making = next(pick, DrabeRiaActivity.class);
        Bitmap crop = android.graphics.BitmapFactory.decodeFile(making.getStringExtra("param:extra:target"));
        // The crop is the chosen face's box, 60 px wide like the drawn Rect(20, 40, 80, 200).
        assertEquals(60, crop.getWidth());
    }

    @Test
    public void makingMergesTheFaceAndOpensTheWork() throws Exception {
        // A 180×160 face block, large enough for the merge to find a face.
        File crop = picture(new File(PathUtils.getFaceDir(context()), "crop.jpg"), new Rect(60, 40, 240, 200));
        DrabeRiaActivity making = making(202, 1, crop);

        // Ends on either outcome with the longer limit; the next assertion shows the last toast if
        // the merge failed instead of opening the work.
        waitFor(() -> shadowOf(making).peekNextStartedActivity() != null || making.isFinishing(), 10);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), shadowOf(making).peekNextStartedActivity());
        Intent work = next(making, VideoManagerActivity.class);
        WorkerBean bean = work.getParcelableExtra("param:extra:WorkerBean");
        assertTrue(bean.getPath().endsWith(".mp4"));
        // Type 0 and source level 1 come from the level passed for template 202.
        assertEquals(0, bean.getType());
        assertEquals(1, bean.getSourceLevel());
        assertFalse(work.getBooleanExtra("param:extra:showDelete", true));
        // The bar reads 100 on success even though the paused choreographer held the animation.
        assertEquals(100, making.getBinding().progress.getProgress());
        waitFor(making::isFinishing, 10);
    }

    @Test
    public void resultDownloadsAndSavesWithTheWatermark() throws Exception {
        VideoPreviewActivity preview = preview(201, 0);
        String video = preview.getViewModel().videoDetail.getVideoUrl();
        Intent intent = new Intent(context(), VideoResultActivity.class)
                .putExtra("param:extra:video", video).putExtra("param:extra:level", 0);
        VideoResultActivity result = Robolectric.buildActivity(VideoResultActivity.class, intent).setup().get();

        assertTrue(((android.widget.TextView) result.findViewById(R.id.date_text)).getText().toString().contains("7"));
        // The result screen downloads the video; pathData holds the local path once the file is
        // saved.
        waitFor(() -> ((VideoResultViewModel) result.viewModel.getValue()).getPathData().getValue() != null);
        String local = ((VideoResultViewModel) result.viewModel.getValue()).getPathData().getValue();
        assertTrue(new File(local).exists());
        // The download is recorded as a worker with the level from the intent.
        assertEquals(0, DB.instance.getWorkerDao().getWorker(local).getSourceLevel());

        // level 0: a login first
        result.findViewById(R.id.btn_save).performClick();
        idle();
        assertNotNull(result.getSupportFragmentManager().findFragmentByTag("tag_login_dialog"));

        // With a token stored, the same click saves and opens the success screen.
        AppSettings.userTokenPref.setValue(AppSettings.properties[2], "token");
        result.findViewById(R.id.btn_save).performClick();
        waitFor(() -> shadowOf(result).peekNextStartedActivity() != null, 50);
        next(result, SaveSuccessActivity.class);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Built without extras, its cl_save_no_water view is hidden.
        Activity success = Robolectric.buildActivity(SaveSuccessActivity.class).setup().get();
        assertEquals(View.GONE, success.findViewById(R.id.cl_save_no_water).getVisibility());
    }

    // ---- rules

    @Test
    public void resultSaveOfPaidLevelsNeedsVip() throws Exception {
        server();
        // A token is stored, so the only gate left for a level-2 save is the VIP check.
        AppSettings.userTokenPref.setValue(AppSettings.properties[2], "token");
        Intent intent = new Intent(context(), VideoResultActivity.class)
                .putExtra("param:extra:video", server().baseUrl() + "/missing.mp4").putExtra("param:extra:level", 2);
        VideoResultActivity result = Robolectric.buildActivity(VideoResultActivity.class, intent).setup().get();

        result.findViewById(R.id.btn_save).performClick();
        idle();
        assertNotNull(fragment(result, PurchaseVipDialog.class));
        // Nothing starts while the purchase dialog is shown.
        assertNull(shadowOf(result).peekNextStartedActivity());

        // A user with vipTag "1" is stored; after the dialog is dismissed, the next save shows no
        // purchase dialog.
        UserBean vip = new Gson().fromJson("{\"vipTag\":\"1\"}", UserBean.class);
        AppSettings.userPref.setValue(AppSettings.properties[3], vip);
        fragment(result, PurchaseVipDialog.class).dismissDialog();
        idle();
        result.findViewById(R.id.btn_save).performClick();
        idle();
        assertNull(fragment(result, PurchaseVipDialog.class));
    }

    @Test
    public void backWhileMakingAsksAndOnlyConfirmLeaves() throws Exception {
        File crop = picture(new File(PathUtils.getFaceDir(context()), "crop.jpg"), new Rect(60, 40, 240, 200));
        DrabeRiaActivity making = making(201, 0, crop);

        // Back opens the cancel dialog instead of leaving; frame() lets the paused looper show or
        // dismiss it.
        making.onBackPressed();
        frame();
        VideoCancelDialog dialog = fragment(making, VideoCancelDialog.class);
        dialog.requireView().findViewById(R.id.cancel).performClick();
        frame();
        assertNull(fragment(making, VideoCancelDialog.class));
        // Cancel only closes the dialog, and the making screen stays.
        assertFalse(making.isFinishing());

        making.onBackPressed();
        frame();
        fragment(making, VideoCancelDialog.class).requireView().findViewById(R.id.confirm).performClick();
        frame();
        assertTrue(making.isFinishing());
    }

    @Test
    public void aMergeWithoutFaceFailsWithItsToast() throws Exception {
        // No rectangles, so the target holds no face and the merge fails.
        File blank = picture(new File(PathUtils.getFaceDir(context()), "blank.jpg"));
        DrabeRiaActivity making = making(201, 0, blank);

        waitFor(making::isFinishing, 10);
        assertEquals("视频合成失败！", ShadowToast.getTextOfLatestToast());
        // A failed merge finishes the screen without opening a work.
        assertNull(shadowOf(making).peekNextStartedActivity());
    }

    @Test
    public void aMergeStillRunningAfterNinetySecondsFails() throws Exception {
        File crop = picture(new File(PathUtils.getFaceDir(context()), "crop.jpg"), new Rect(60, 40, 240, 200));
        DrabeRiaActivity making = making(203, 2, crop);

        // 91 s on the looper clock passes the 90-s limit while the merge for template 203 is still
        // running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        waitFor(making::isFinishing, 10);
        assertEquals("视频合成失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noFaceInThePickedPhotoOffersTheRetry() throws Exception {
        // A picture with no face: detection fails on the pick screen.
        savedFace("empty.jpg");
        VideoPreviewActivity activity = preview(201, 0);
        activity.findViewById(R.id.btn_making).performClick();
        RalveFenActivity pick = follow(activity, RalveFenActivity.class).get();

        waitFor(() -> fragment(pick, FaceNotDetectedDialog.class) != null);
        assertNull(shadowOf(pick).peekNextStartedActivity());
        assertNull("the loading dialog closes on failure", pick.getSupportFragmentManager().findFragmentByTag("tag_detect_loading"));
    }

    @Test
    public void aPickScreenRecreatedDuringDetectionTakesBackItsLoadingDialog() throws Exception {
        // the detection's 800-ms progress animation holds on the paused choreographer: it is still running
        ShadowChoreographer.setPaused(true);
        savedFace("portrait.jpg", new Rect(100, 60, 200, 180));
        VideoPreviewActivity activity = preview(201, 0);
        activity.findViewById(R.id.btn_making).performClick();
        ActivityController<RalveFenActivity> controller = follow(activity, RalveFenActivity.class);
        // The loading dialog is still there, because its animation waits on the paused
        // choreographer.
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("tag_detect_loading"));
        // its own work is done, so the detection run again after the turn doesn't write the same
        // files at the same time
        File kept = new File(PathUtils.getOriginalDir(context()), "portrait.jpg");
        // Waits until detection has recorded the kept photo's source.
        idleUntil(() -> DB.instance.getUserDao().getSource(kept.getPath()) != null);

        // Recreates the pick screen through the controller; the instance after the turn is read
        // back from it.
        turn(controller);
        RalveFenActivity pick = controller.get();

        waitFor(() -> shadowOf(pick).peekNextStartedActivity() != null);
        next(pick, DrabeRiaActivity.class);
        // The recreated screen closes the loading dialog it took back once it hands over to the
        // making screen.
        assertNull(pick.getSupportFragmentManager().findFragmentByTag("tag_detect_loading"));
        assertTrue(pick.isFinishing());
    }
}
