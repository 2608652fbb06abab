/*
 * Drives the cut-out flow end to end under Robolectric, from the template preview through the face
 * check, the cut-out and the editor to the works manager. Each test starts the preview through its
 * own start method from a bare host activity, then builds each Intent a screen starts into a real
 * activity, feeding results back by hand with receiveResult. Helpers seed what the flow reads:
 * photos copied into the segment folder with set modification times, rows written through the user
 * DAO, pictures added to the media store, and a content provider that answers media queries. Every
 * controller built goes into `opened`, which the After method tears down newest first. Waits use
 * idleUntil on visible state, because the screens fill in after launch.
 */
package com.pelvivel.app.cylador.ui.segment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.*;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.app.cylador.data.bean.FaceImage;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;
import com.pelvivel.app.cylador.data.bean.ResourceBean;
import com.pelvivel.app.cylador.data.bean.WorkerBean;
import com.pelvivel.app.cylador.data.db.DB;
import com.pelvivel.app.cylador.ui.camera.CameraActivity;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;
import com.pelvivel.app.cylador.ui.segment.detect.SegDetectActivity;
import com.pelvivel.app.cylador.ui.segment.make.SegMakeActivity;
import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity;
import com.pelvivel.app.cylador.ui.works.Gallery;
import com.pelvora.funcutout.R;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.AppSettings;
import app.cylador.imagedeal.BackgroundFragment;
import app.cylador.imagedeal.ImageDealFragment;
import app.dialog.AddAvatarDialog;
import app.dialog.FaceNotDetectedDialog;
import app.dialog.SegDetectDialog;
import app.network.ApiServices;
import app.selector.ImageSelectorFragment;
import app.video.preview.PictureTipsDialog;
import stub.device.CameraCaptureActivity;
import util.PathUtils;

/** The cut-out flow, from the Intent the home tab's tap on a template gives. */
@RunWith(RobolectricTestRunner.class)
public class CutoutFlowTest {
    /**
     * A relative path, resolved against the test process's working directory, so the tests must
     * run from a directory that holds this fixture tree.
     */
    private static final String MEDIA = "stubs/server/stub/server/media/";
    /**
     * Controllers in the order they were built, so teardown can walk the list backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // Walking backwards destroys a screen before the one that opened it, the reverse of how
        // the flow stacked them.
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Pause, then stop, then destroy, the order a real activity leaves the screen in; each
            // controller here was set up, which leaves it resumed.
            opened.get(i).pause().stop().destroy();
        }
    }

    private static Context app() {
        // The Robolectric application, used where no activity exists yet, such as seeding folders
        // before the preview opens.
        return RuntimeEnvironment.getApplication();
    }

    /** A photo the user checked earlier, as the face check leaves it in the segment folder. */
    private static File keptPhoto(String media, String name, long modified) throws Exception {
        // The preview lists the photos it finds in this folder, so placing a file here is what
        // makes it a kept photo.
        File file = new File(PathUtils.segmentDir(app()), name);
        // Files.copy throws if the target already exists, so each test gives every kept photo its
        // own name.
        Files.copy(new File(MEDIA + media).toPath(), file.toPath());
        // The modification time decides the list order: a photo stamped 2,000,000 ms is listed
        // before one stamped 1,000,000 ms.
        file.setLastModified(modified);
        return file;
    }

    /** The home tab's tap on a template: the preview started with the template as "data". */
    private SegPreviewActivity openTemplate(String id, int level) {
        // Returns right after launch, then waits for the detail fetch to fill dealBean, which the
        // cover, the badge and "make" all read.
        SegPreviewActivity activity = open(id, level);
        // Tests that expect the detail never to arrive call open() instead, because this wait
        // would not end.
        idleUntil(() -> activity.getViewModel().dealBean != null);
        return activity;
    }

    private SegPreviewActivity open(String id, int level) {
        // Runs before the preview exists, so the screen's first requests already meet the server
        // this call sets up.
        server();
        // Parsed through the app's own Gson so the bean matches what the home tab builds; id "103"
        // with level 2 gives {"id":"103","level":2,"categoryType":0}, with the id as a JSON string
        // and the level as a number.
        ImageBean bean = ApiServices.gson.fromJson("{\"id\":\"" + id + "\",\"level\":" + level + ",\"categoryType\":0}", ImageBean.class);
        // A plain Activity plays the caller, giving start() a context whose started Intent
        // Robolectric records for follow() to read.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SegPreviewActivity.start(bean, home);
        ActivityController<SegPreviewActivity> preview = follow(home, SegPreviewActivity.class);
        // Registered here so the preview is torn down even when an assertion fails partway through
        // a test.
        opened.add(preview);
        return preview.get();
    }

    @Test
    public void previewShowsTheTemplateAndTheKeptPhotosNewestFirst() throws Exception {
        // Two kept photos that differ only in content and timestamp, so the order shown can be
        // checked against the times alone.
        File older = keptPhoto("portrait.jpg", "older.jpg", 1_000_000L);
        File newer = keptPhoto("duo.jpg", "newer.jpg", 2_000_000L);
        // Template 103 has level 2, the case in which the VIP badge is expected to show.
        SegPreviewActivity activity = openTemplate("103", 2);

        // Only the file name is compared, because the cover's folder depends on where the app
        // stores downloads.
        assertEquals("bg_grass.jpg", new File(activity.getViewModel().dealBean.getCoverImage()).getName());
        idleUntil(() -> activity.getBinding().ivCover.getDrawable() != null);
        assertNotNull(activity.getBinding().ivCover.getDrawable());
        assertEquals(View.VISIBLE, activity.getBinding().ivVipLevel.getVisibility());
        RecyclerView list = activity.getBinding().rvHeadList;
        // Both rows must be laid out before a view holder can be looked up by position.
        idleUntil(() -> list.getChildCount() == 2);
        List<FaceImage> faces = activity.getViewModel().faceImages;
        // Newest first: newer.jpg (2,000,000 ms) is at 0, and the first row starts out selected.
        assertEquals(newer.getPath(), faces.get(0).getImageUrl());
        assertTrue(faces.get(0).getSelect());
        assertFalse(faces.get(1).getSelect());

        // A long press on row 1, the older photo, opens a confirmation dialog instead of selecting
        // the photo.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The file is removed after the click returns, so the test waits on the disk rather than
        // checking straight away.
        idleUntil(() -> !older.exists());
        // `faces` was read before the delete, so this size check relies on the view model changing
        // that same list in place.
        assertEquals(1, faces.size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** The user's photo reaches the face check: the screen the preview opens for it, with the template. */
    private static Intent faceCheckIntent(SegPreviewActivity activity) {
        // Pops the most recent start, which removes it from the recorded list, so each start can
        // be taken only once.
        Intent detect = shadowOf(activity).getNextStartedActivity();
        assertEquals(SegDetectActivity.class.getName(), detect.getComponent().getClassName());
        // The template detail goes under "data" and the tapped ImageBean under "bean"; both
        // comparisons use the beans' equals.
        assertEquals(activity.getViewModel().dealBean, detect.getParcelableExtra("data"));
        assertEquals(activity.getImageBean(), detect.getParcelableExtra("bean"));
        return detect;
    }

    private static ImageSelectorFragment picker(FragmentActivity activity) {
        // Looked up by tag on each call, so a null return shows that the picker has been
        // dismissed.
        return (ImageSelectorFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_image_selector");
    }

    /** Waits for `from` to start a screen for a result; Robolectric lists every start, last first, in both lists. */
    private static ShadowActivity.IntentForResult startedForResult(Activity from) {
        // Peeking leaves the start recorded; the wait only ensures that the start has happened.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        // A start for result is recorded in both lists, so it is dropped from the plain one here;
        // otherwise a later getNextStartedActivity would return this stale Intent.
        shadowOf(from).getNextStartedActivity();
        // The result entry carries the request code and the exact Intent, which receiveResult
        // needs in order to match the answer to its request.
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** The picker's Confirm, once the picture it was given shows. */
    private static void confirmPicked(FragmentActivity activity) {
        ImageSelectorFragment picker = picker(activity);
        // The group view works as the Confirm control and becomes visible only once a picture has
        // been shown.
        View confirm = (View) picker.binding.group;
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        // Confirming hands the path on and closes the picker; the idle lets the removal of the
        // fragment go through before the null check.
        idle();
        assertNull(picker(activity));
    }

    @Test
    public void aCameraPhotoFromThePlusButtonGoesToTheFaceCheck() throws Exception {
        // With one kept photo in the list, the plus button becomes visible once the list loads.
        keptPhoto("portrait.jpg", "kept.jpg", 1_000_000L);
        SegPreviewActivity activity = openTemplate("101", 0);
        idleUntil(() -> activity.getBinding().ivAdd.getVisibility() == View.VISIBLE);
        activity.getBinding().ivAdd.performClick();
        ((AddAvatarDialog) ShadowDialog.getLatestDialog()).getBinding().takePhotoContent.performClick();
        // The dialog's take-photo choice starts the camera screen for a result.
        ShadowActivity.IntentForResult open = startedForResult(activity);
        assertEquals(CameraActivity.class.getName(), open.intent.getComponent().getClassName());
        // The Intent is copied so the recorded one stays untouched for the receiveResult call that
        // has to match it later.
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class, new Intent(open.intent)).setup();
        opened.add(camera);
        // The camera screen in turn starts the device capture for a result.
        ShadowActivity.IntentForResult capture = startedForResult(camera.get());
        // The capture screen sets its result during setup, and that result is read straight from
        // its shadow.
        Activity device = Robolectric.buildActivity(CameraCaptureActivity.class, new Intent(capture.intent)).setup().get();
        shadowOf(camera.get()).receiveResult(capture.intent, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
        // The camera screen finishes after it gets the capture result, which is when its own
        // result is final.
        idleUntil(() -> camera.get().isFinishing());
        shadowOf(activity).receiveResult(open.intent, shadowOf(camera.get()).getResultCode(), shadowOf(camera.get()).getResultIntent());
        // The camera result opens the picker on the photo, and selectedPath holds the path it was
        // given.
        String photo = picker(activity).selectedPath;
        confirmPicked(activity);

        Intent detect = faceCheckIntent(activity);
        // The face check receives exactly the photo the picker showed.
        assertEquals(photo, detect.getStringExtra("path"));
        // The camera photo lands in the import folder and not in the kept-photo folder.
        assertEquals(new File(PathUtils.getImportDir(activity)), new File(photo).getParentFile());
        assertTrue(new File(photo).length() > 0);
    }

    /** The device's media store with two photos of the user's own; returns the older, which the album lists second. */
    private static Gallery.Row ownPhotos() throws Exception {
        // Installs a media store the album reads; its rows are dated 1,000 and 2,000, and the
        // album lists the newer one first.
        Gallery gallery = Gallery.install();
        Gallery.Row older = gallery.addPicture(new File(MEDIA + "portrait.jpg"), 1_000L);
        gallery.addPicture(new File(MEDIA + "duo.jpg"), 2_000L);
        // Returned so the caller can compare the bytes the flow saved with this row's original
        // bytes.
        return older;
    }

    /** The album `from` opened, as the user meets it: a tap on its second picture, whose answer `from` gets. */
    private FragmentActivity pickSecondPicture(Activity from, ShadowActivity.IntentForResult open) {
        // The album library's main screen, which is what the picker choices start.
        assertEquals(com.zhongjh.albumcamerarecorder.MainActivity.class.getName(), open.intent.getComponent().getClassName());
        ActivityController<com.zhongjh.albumcamerarecorder.MainActivity> controller =
                Robolectric.buildActivity(com.zhongjh.albumcamerarecorder.MainActivity.class, new Intent(open.intent)).setup();
        opened.add(controller);
        FragmentActivity album = controller.get();
        // The album's grid is found under the platform list id, not under an id from the app.
        RecyclerView pictures = album.findViewById(android.R.id.list);
        idleUntil(() -> pictures.findViewHolderForAdapterPosition(1) != null);
        // A plain tap on a picture chooses it and sets the album's result; no extra confirm step
        // is taken.
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The answer goes back to whichever screen opened the album: the preview in one test and
        // the editor in another.
        shadowOf(from).receiveResult(open.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        return album;
    }

    /** With no photo yet, "make" offers the picker; the album's picture is checked, kept, and cut out next. */
    @Test
    public void theFaceCheckKeepsTheAlbumPhotoAndStartsTheCutOut() throws Exception {
        Gallery.Row photo = ownPhotos();
        SegPreviewActivity activity = openTemplate("101", 0);
        // With no kept photo, "make" shows the add-photo dialog instead of starting a screen.
        activity.getBinding().btnMaking.performClick();
        ((AddAvatarDialog) ShadowDialog.getLatestDialog()).getBinding().addPicturesContent.performClick();
        // Position 1 is the older picture, the one ownPhotos returned.
        FragmentActivity album = pickSecondPicture(activity, startedForResult(activity));
        // The album shows its picture tips dialog as the first fragment.
        assertTrue(album.getSupportFragmentManager().getFragments().get(0) instanceof PictureTipsDialog);
        // The first-selection preference is stored as false after the album run, read under the
        // key the settings list holds at that index.
        assertEquals(Boolean.FALSE, AppSettings.selectFirstPref.getValue(AppSettings.properties[6]));
        confirmPicked(activity);

        // The face check runs with exactly the Intent the preview started, template included.
        ActivityController<SegDetectActivity> check = Robolectric.buildActivity(SegDetectActivity.class, faceCheckIntent(activity)).setup();
        opened.add(check);
        SegDetectActivity detect = check.get();
        // Held before the check finishes, since afterwards the activity no longer shows the
        // dialog.
        SegDetectDialog loading = detect.getLoadingDialog();
        idleUntil(() -> detect.isFinishing());
        assertFalse(loading.isAdded());
        // The dialog's tip text shows the finished percentage even after the dialog is removed.
        assertEquals("正在识别 100%", loading.binding.tvResultTip.getText().toString());

        Intent make = shadowOf(detect).getNextStartedActivity();
        assertEquals(SegMakeActivity.class.getName(), make.getComponent().getClassName());
        // The image handed to the cut-out sits in the detect folder, apart from the kept copy.
        File resized = new File(make.getStringExtra("path"));
        assertEquals(new File(PathUtils.getDetectDir(detect)), resized.getParentFile());
        File kept = new File(make.getStringExtra("originPath"));
        // The original is copied into the save folder, and that copy is what later screens read.
        assertEquals(new File(PathUtils.getSaveDir(detect)), kept.getParentFile());
        // Byte equality shows the copy is the album's file unchanged, with no re-encoding.
        assertArrayEquals(photo.bytes(), Files.readAllBytes(kept.toPath()));
        ResourceBean record = DB.instance.getUserDao().getSource(kept.getPath());
        assertNotNull(record);
        // The record exists with an empty cut-out path: the photo passed the check but has not
        // been cut out yet.
        assertEquals("", record.getFaceMatting());
    }

    /** "Make" on a kept photo that passed the check: the body is cut out, recorded, and the editor opens on it. */
    @Test
    public void theCutOutIsRecordedAndOpensTheEditor() throws Exception {
        File kept = keptPhoto("portrait.jpg", "kept.jpg", 1_000_000L);
        // Writing a record with null values marks the photo as checked, so "make" skips the face
        // check and goes to the cut-out.
        DB.instance.getUserDao().updateSource(kept.getPath(), null, null, null);
        SegPreviewActivity activity = openTemplate("102", 1);
        // The face list fills in after launch, and "make" acts on the selected face.
        idleUntil(() -> activity.getViewModel().faceImages.size() == 1);
        activity.getBinding().btnMaking.performClick();
        // The cut-out screen starts after a delay, so the test waits for the start before
        // following it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        ActivityController<SegMakeActivity> making = follow(activity, SegMakeActivity.class);
        opened.add(making);
        SegMakeActivity make = making.get();
        // The cut-out screen finishes once it has started the editor, with its progress bar at
        // 100.
        idleUntil(() -> make.isFinishing());
        assertEquals(100, make.getBinding().progress.getProgress());
        Intent editor = shadowOf(make).getNextStartedActivity();
        assertEquals(ResultChangeActivity.class.getName(), editor.getComponent().getClassName());
        File cutOut = new File(editor.getStringExtra("image_background_file_url"));
        // The cut-out's path is written back onto the kept photo's record, which is what lets a
        // later "make" skip the cut-out.
        assertEquals(cutOut.getPath(), DB.instance.getUserDao().getSource(kept.getPath()).getFaceMatting());
        Bitmap png = BitmapFactory.decodeFile(cutOut.getPath());
        // The top-left pixel has alpha 0: the portrait's corner is background, removed by the
        // cut-out.
        assertEquals(0, Color.alpha(png.getPixel(0, 0)));
        assertEquals(activity.getViewModel().dealBean, editor.getParcelableExtra("image_bean_parcelable"));
    }

    /** "Make" on a kept photo already cut out goes straight to the editor with that photo's cut-out. */
    @Test
    public void aPhotoCutOutBeforeGoesStraightToTheEditor() throws Exception {
        File first = keptPhoto("portrait.jpg", "first.jpg", 1_000_000L);
        File second = keptPhoto("duo.jpg", "second.jpg", 2_000_000L);
        // The cut-out paths are plain strings that are never opened; the test only checks that the
        // right one is passed on.
        DB.instance.getUserDao().updateSource(first.getPath(), null, "/cut/first.png", null);
        DB.instance.getUserDao().updateSource(second.getPath(), null, "/cut/second.png", null);
        SegPreviewActivity activity = openTemplate("103", 2);
        RecyclerView list = activity.getBinding().rvHeadList;
        idleUntil(() -> list.getChildCount() == 2);
        // Row 1 is first.jpg, the older photo, so a tap here moves the selection off the newest
        // photo.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.getBinding().btnMaking.performClick();

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultChangeActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the selected photo's cut-out, not the newest photo's cut-out.
        assertEquals("/cut/first.png", editor.getStringExtra("image_background_file_url"));
        assertEquals(activity.getViewModel().dealBean, editor.getParcelableExtra("image_bean_parcelable"));
        assertEquals(activity.getImageBean(), editor.getParcelableExtra("data_bean_parcelable"));
    }

    /** A body cut out earlier: a transparent PNG with an opaque figure, in the cut-out folder. */
    private static File earlierCutOut(String name) throws Exception {
        // An ARGB_8888 bitmap starts fully transparent, so only the oval drawn next is opaque.
        Bitmap figure = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        // The oval is inset from every edge (20 to 100 across, 10 to 150 down), leaving all four
        // corners transparent; the colour has alpha FF.
        new Canvas(figure).drawOval(new RectF(20, 10, 100, 150), new Paint() {{ setColor(0xFFE0AC69); }});
        File file = new File(PathUtils.createDownloadPath(app()), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the alpha channel; quality 100 has no effect on PNG.
            figure.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The editor as "make" opens it on a kept photo whose body was cut out before. */
    private ResultChangeActivity openEditor(String id, int level) throws Exception {
        File kept = keptPhoto("portrait.jpg", "kept.jpg", 1_000_000L);
        // The record points at a real cut-out, so "make" opens the editor at once with a bitmap it
        // can load.
        DB.instance.getUserDao().updateSource(kept.getPath(), null, earlierCutOut("cut.png").getPath(), null);
        SegPreviewActivity activity = openTemplate(id, level);
        // "Make" acts only once the kept photo is listed and selected.
        idleUntil(() -> activity.getViewModel().faceImages.size() == 1);
        activity.getBinding().btnMaking.performClick();
        ActivityController<ResultChangeActivity> editor = follow(activity, ResultChangeActivity.class);
        opened.add(editor);
        return editor.get();
    }

    private static ImageDealFragment page(ResultChangeActivity editor, int tagId) {
        // Pages are found by tagId among the editor's fragments; the tests treat -1 as the
        // plain-colour tab and 1 as the first tab.
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImageDealFragment && ((ImageDealFragment) fragment).tagId == tagId) {
                return (ImageDealFragment) fragment;
            }
        }
        // Null until the page has been created, which is why callers wait on it.
        return null;
    }

    @Test
    public void theEditorPutsTheCutOutOverTheTemplateAndChangesBackgroundAndPeople() throws Exception {
        ResultChangeActivity editor = openEditor("102", 1);
        StickerView canvas = editor.getBinding().svImageDeal;
        // One sticker to begin with: the person's cut-out.
        assertEquals(1, canvas.getStickerCount());
        // The template background arrives as the foreground sticker, and the tabs arrive from the
        // server; both are needed before switching tabs.
        idleUntil(() -> canvas.getForegroundSticker() != null && editor.getBinding().tlBgTypes.getTabCount() == 4);
        // visibleText joins the tab texts with a newline after each, so four tabs give four lines.
        assertEquals("热门\n人像\n风景\n" + editor.getString(R.string.bg_pure_color) + "\n", visibleText(editor.getBinding().tlBgTypes));

        editor.getBinding().tlBgTypes.getTabAt(3).select();
        idleUntil(() -> page(editor, -1) != null && page(editor, -1).adapter != null);
        ImageDealFragment pure = page(editor, -1);
        RecyclerView colours = pure.requireView().findViewById(R.id.rv_image_deal_data);
        // Lets the colour list lay out, so position 1 has a view holder.
        idle();
        colours.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Choosing a colour removes the template's foreground, and the colour shows through
        // ivBackground.
        assertNull(canvas.getForegroundSticker());
        Bitmap plain = ((BitmapDrawable) editor.getBinding().ivBackground.getDrawable()).getBitmap();
        // The centre pixel is sampled, since the plain background is filled with the single chosen
        // colour.
        assertEquals(editor.getColor(R.color.color_5186E1), plain.getPixel(plain.getWidth() / 2, plain.getHeight() / 2));
        assertTrue(((ImageDealBean) pure.adapter.getItems().get(1)).isChecked());

        editor.getBinding().tlBgTypes.getTabAt(0).select();
        // the page's view is made again, and its pictures come back from the server after it
        idleUntil(() -> page(editor, 1) != null && page(editor, 1).items.size() > 1);
        ImageDealFragment hot = page(editor, 1);
        List<Integer> ids = new ArrayList<>();
        for (ImageDealBean bean : hot.items) ids.add(bean.getId());
        // Position 0 is the custom-background tile (id 0), followed by the server's pictures in
        // the order they were sent.
        assertEquals(List.of(0, 102, 301, 304), ids);
        assertTrue(hot.items.get(0).isCustomBg());
        RecyclerView pictures = hot.requireView().findViewById(R.id.rv_image_deal_data);
        // Position 2 is id 301; choosing it makes that the editor's current background.
        pictures.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(301, editor.imageDealBean.getId());
        assertTrue(hot.items.get(2).isChecked());
        // Only one picture is checked at a time: choosing 301 clears the template's own entry at
        // position 1.
        assertFalse(hot.items.get(1).isChecked());

        editor.getBinding().tvAddOthers.performClick();
        RecyclerView people = editor.getBinding().rvAvatarData;
        idle();
        // Only one person is on offer, the kept photo already on the canvas.
        assertEquals(1, people.getAdapter().getItemCount());
        people.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, canvas.getStickerCount());
        // The chosen-list items are sticker indices: 0 for the first person and 1 for the one just
        // added.
        assertEquals(List.of(0, 1), editor.stickerChosenAdapter.getItems());
        RecyclerView chosen = editor.getBinding().rvStickerChosen;
        idle();
        chosen.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A tap on a chosen entry selects the matching sticker on the canvas.
        assertSame(canvas.getStickers().get(0), canvas.getCurrentSticker());
    }

    /** "Add person" with a new album photo: checked and cut out for the editor (request 1000), which adds the cut-out. */
    @Test
    public void aNewPhotoIsCheckedAndCutOutForTheEditorAsAPerson() throws Exception {
        Gallery.Row photo = ownPhotos();
        ResultChangeActivity editor = openEditor("101", 0);
        editor.getBinding().tvAddOthers.performClick();
        // Opens the album from the add-person panel; the rest is the same picker path as on the
        // preview.
        editor.getBinding().clAddPicturesContent.performClick();
        pickSecondPicture(editor, startedForResult(editor));
        confirmPicked(editor);

        ShadowActivity.IntentForResult check = startedForResult(editor);
        // The face check is started for result with request code 1000, so its answer comes back to
        // the editor.
        assertEquals(1000, check.requestCode);
        ActivityController<SegDetectActivity> checking = Robolectric.buildActivity(SegDetectActivity.class, new Intent(check.intent)).setup();
        opened.add(checking);
        SegDetectActivity detect = checking.get();
        // For the editor, the check starts the cut-out for a result instead of just starting it.
        ShadowActivity.IntentForResult cut = startedForResult(detect);
        assertArrayEquals(photo.bytes(), Files.readAllBytes(new File(cut.intent.getStringExtra("originPath")).toPath()));
        ActivityController<SegMakeActivity> cutting = Robolectric.buildActivity(SegMakeActivity.class, new Intent(cut.intent)).setup();
        opened.add(cutting);
        idleUntil(() -> cutting.get().isFinishing());
        // The check finishes as soon as it relays the cut-out's result, and that result carries
        // the cut-out back toward the editor.
        shadowOf(detect).receiveResult(cut.intent, shadowOf(cutting.get()).getResultCode(), shadowOf(cutting.get()).getResultIntent());
        assertTrue(detect.isFinishing());
        shadowOf(editor).receiveResult(check.intent, shadowOf(detect).getResultCode(), shadowOf(detect).getResultIntent());

        StickerView canvas = editor.getBinding().svImageDeal;
        // The new cut-out is added as a second person beside the first.
        assertEquals(2, canvas.getStickerCount());
        assertEquals(List.of(0, 1), editor.stickerChosenAdapter.getItems());
        // The new photo also joins the people list, which now offers 2.
        assertEquals(2, editor.getBinding().rvAvatarData.getAdapter().getItemCount());
    }

    @Test
    public void saveWritesTheWorkRecordsItAndOpensItInTheWorksManager() throws Exception {
        ResultChangeActivity editor = openEditor("103", 2);
        idleUntil(() -> editor.getBinding().svImageDeal.getForegroundSticker() != null);
        // save draws the sticker view: the template's background is in it, under the stickers
        ImageView background = editor.getBinding().ivBackground;
        idleUntil(() -> background.getDrawable() != null);
        assertSame(editor.getBinding().svImageDeal, background.getParent());
        assertEquals(0, editor.getBinding().svImageDeal.indexOfChild(background));
        // Turning the watermark off is stored in settings and shown in the label; the saved row
        // records it as isShowMarker false.
        editor.getBinding().waterSwitch.performClick();
        assertEquals(Boolean.FALSE, AppSettings.waterSwitchPref.getValue(AppSettings.properties[4]));
        assertEquals(editor.getString(R.string.common_remove_water_finish), editor.getBinding().tvWater.getText().toString());

        editor.getBinding().tvSaveCurrent.performClick();
        // Saving writes the file before it opens the works manager, so the test waits for that
        // start.
        idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(VideoManagerActivity.class.getName(), next.getComponent().getClassName());
        WorkerBean work = next.getParcelableExtra("param:extra:WorkerBean");
        // The works manager is opened without its delete control, read with a default of true so
        // that a missing extra fails.
        assertFalse(next.getBooleanExtra("param:extra:showDelete", true));
        File saved = new File(work.getPath());
        assertEquals(new File(PathUtils.getSavePath(editor)), saved.getParentFile());
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).getWidth() > 0);
        WorkerBean row = DB.instance.getWorkerDao().getWorker(work.getPath());
        // The saved row records type 1 and the template's level, 2 for template 103.
        assertEquals(1, row.getType());
        assertEquals(2, row.getSourceLevel());
        assertFalse(row.isShowMarker());
        idleUntil(editor::isFinishing);
        assertTrue(editor.isFinishing());
    }

    /** A kept photo with no record goes to the face check; a photo with no face gets the retry dialog, whose retry offers the picker. */
    @Test
    public void rule_aPhotoWithoutARecordIsCheckedAndNoFaceOffersAnotherPhoto() throws Exception {
        // A single flat colour contains no face, so the check has to fail on it.
        Bitmap sky = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        sky.eraseColor(0xFF3050A0);
        File plain = new File(PathUtils.segmentDir(app()), "sky.jpg");
        try (FileOutputStream out = new FileOutputStream(plain)) {
            sky.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SegPreviewActivity activity = openTemplate("101", 0);
        // A file in the segment folder is listed even without a record.
        idleUntil(() -> activity.getViewModel().faceImages.size() == 1);
        activity.getBinding().btnMaking.performClick();
        // With no record, "make" sends the photo to the face check instead of to the cut-out.
        Intent check = faceCheckIntent(activity);
        assertEquals(plain.getPath(), check.getStringExtra("path"));

        ActivityController<SegDetectActivity> checking = Robolectric.buildActivity(SegDetectActivity.class, check).setup();
        opened.add(checking);
        SegDetectActivity detect = checking.get();
        // On failure the check shows the retry dialog under its tag and starts nothing.
        idleUntil(() -> detect.getSupportFragmentManager().findFragmentByTag("tag_face_not_detected") != null);
        FaceNotDetectedDialog retry = (FaceNotDetectedDialog) detect.getSupportFragmentManager().findFragmentByTag("tag_face_not_detected");
        assertFalse(detect.getLoadingDialog().isAdded());
        assertNull(shadowOf(detect).getNextStartedActivity());
        // A failed check writes no record, so the photo would be checked again next time.
        assertNull(DB.instance.getUserDao().getSource(plain.getPath()));

        // The retry tip works as the button: it closes the dialog and shows the add-photo dialog
        // so another photo can be picked.
        retry.binding.tvResultTip.performClick();
        idle();
        assertFalse(retry.isAdded());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AddAvatarDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The phone turned while the face check runs: the loading dialog it brings back still closes and the cut-out starts. */
    @Test
    public void rule_aFaceCheckTurnedMidwayClosesItsLoadingAndStartsTheCutOut() throws Exception {
        File kept = keptPhoto("portrait.jpg", "kept.jpg", 1_000_000L);
        SegPreviewActivity activity = openTemplate("101", 0);
        idleUntil(() -> activity.getViewModel().faceImages.size() == 1);
        activity.getBinding().btnMaking.performClick();
        // the check's 800-ms progress holds on the paused frames; its own work is done, so the check
        // run again after the turn doesn't write the same files at the same time
        ShadowChoreographer.setPaused(true);
        ActivityController<SegDetectActivity> checking = Robolectric.buildActivity(SegDetectActivity.class, faceCheckIntent(activity)).setup();
        opened.add(checking);
        // The kept copy keeps the source's file name in the save folder.
        File saved = new File(PathUtils.getSaveDir(app()), kept.getName());
        // The record is written before the animation ends, so the check's work is done before the
        // turn.
        idleUntil(() -> DB.instance.getUserDao().getSource(saved.getPath()) != null);
        assertTrue(checking.get().getLoadingDialog().isAdded());

        // turn recreates the activity, which brings the loading dialog back from saved state.
        turn(checking);
        // Read again after the turn: the controller now holds the recreated activity.
        SegDetectActivity detect = checking.get();
        idleUntil(() -> detect.isFinishing());
        // The restored loading dialog is removed too, not only the one the first instance showed.
        assertNull(detect.getSupportFragmentManager().findFragmentByTag("tag_detect_loading"));
        Intent make = shadowOf(detect).getNextStartedActivity();
        assertEquals(SegMakeActivity.class.getName(), make.getComponent().getClassName());
    }

    /** Plays the device's media store for the album: one folder of pictures of the given sizes (width, height). */
    public static final class Photos extends ContentProvider {
        /**
         * Static, so a test sets it before the provider is created; each entry is {width, height},
         * and the default is no pictures.
         */
        static int[][] sizes = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns follow the caller's projection, so any query shape is answered.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < sizes.length; i++) {
                // Every picture shares bucket 7, "Camera", so the album shows a single folder; ids
                // count up from 1, and the sizes come from the array.
                Map<String, Object> row = Map.of("_id", i + 1L, "bucket_id", 7L, "bucket_display_name", "Camera",
                        "mime_type", "image/jpeg", "_display_name", "p" + i + ".jpg", "width", sizes[i][0], "height", sizes[i][1],
                        "_size", 4096L, "date_added", 1L, "_data", "/sdcard/DCIM/p" + i + ".jpg");
                Object[] values = new Object[projection.length];
                // A column the map lacks is filled with null.
                for (int c = 0; c < projection.length; c++) values[c] = row.get(projection[c]);
                cursor.addRow(values);
            }
            // The same rows come back for every query, whatever the uri, selection or sort order.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored; the album only reads from this provider.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The custom background tile opens the album; a picture far from the canvas' shape is refused, a fitting one replaces the template. */
    @Test
    public void rule_aCustomBackgroundMustHaveAUsableAspect() throws Exception {
        // 100x600 is a 1:6 strip and 600x800 is 3:4, one far from the canvas' shape and one close
        // to it.
        Photos.sizes = new int[][]{{100, 600}, {600, 800}};
        // Registered under the "media" authority, so the album's media queries reach this
        // provider.
        Robolectric.buildContentProvider(Photos.class).create("media");
        ResultChangeActivity editor = openEditor("102", 1);
        StickerView canvas = editor.getBinding().svImageDeal;
        idleUntil(() -> canvas.getForegroundSticker() != null && page(editor, 1) != null && page(editor, 1).adapter != null);
        RecyclerView hot = page(editor, 1).requireView().findViewById(R.id.rv_image_deal_data);
        // Position 0 is the custom-background tile, which opens the local album panel.
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Three items: the two provider pictures sit at positions 1 and 2 behind one other entry
        // at 0.
        idleUntil(() -> album(editor) != null && album(editor).adapter != null && album(editor).adapter.getItemCount() == 3);
        assertEquals(View.VISIBLE, editor.getBinding().clAddLocalBackground.getVisibility());
        RecyclerView pictures = album(editor).requireView().findViewById(R.id.rv_add_bg_data);

        // The 100x600 strip is refused with a toast, and the template's foreground stays on the
        // canvas.
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(editor.getString(R.string.image_not_satisfy), ShadowToast.getTextOfLatestToast());
        assertNotNull(canvas.getForegroundSticker());
        // The 600x800 picture replaces the template, which removes the foreground.
        pictures.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(canvas.getForegroundSticker());
        // Exactly one toast in all, so the accepted picture raised none.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static BackgroundFragment album(ResultChangeActivity editor) {
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            // The panel is found by its isFirst flag, which sets it apart from other background
            // fragments.
            if (fragment instanceof BackgroundFragment && ((BackgroundFragment) fragment).isFirst) {
                return (BackgroundFragment) fragment;
            }
        }
        return null;
    }

    /** Without the template's detail (the server doesn't know it), "make" refuses and opens nothing. */
    @Test
    public void rule_withoutTheTemplateDetailMakeOpensNothing() throws Exception {
        keptPhoto("portrait.jpg", "kept.jpg", 1_000_000L);
        // open(), because the template's detail never arrives and openTemplate's wait would not
        // end.
        SegPreviewActivity activity = open("999", 0);
        // The kept photo still loads, so "make" is refused only for the missing detail.
        idleUntil(() -> activity.getViewModel().faceImages.size() == 1);
        activity.getBinding().btnMaking.performClick();
        assertEquals("数据异常！", ShadowToast.getTextOfLatestToast());
        // Nothing is started: "make" shows the toast and stops there.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
