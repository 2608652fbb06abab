/*
 * Drives the age and gender editor under Robolectric, from its launch through photo choice, the
 * face check, template editing and saving. open starts the editor from a bare activity.
 * cancelCamera and pick then answer its camera and album requests, in that order, and confirmPhoto
 * chains the three and taps Confirm. The tests then poll whichever fragment sits in the editor's
 * container. albumPhoto draws test photos into the same DCIM cache folder that pick reads, and
 * faceCr measures how red their middle is. signIn writes the token and profile to AppSettings
 * before a test opens the editor.
 */
package app.fenvanix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvivel.app.cylador.data.bean.UserBean;
import com.pelvivel.app.cylador.data.bean.WorkerBean;
import com.pelvivel.app.cylador.data.db.DB;
import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity;
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity;
import com.pelvivel.app.cylador.widget.FaceView;
import com.pelvora.funcutout.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.common.AppSettings;
import app.dialog.FaceNotDetectedDialog;
import app.event.LoginEvent;
import app.member.MemberOpenDialog;
import app.util.WorkDirsKt;
import stub.device.CameraCaptureActivity;
import util.PathUtils;

/** The age and gender editor, from the Intent the home tab's buttons send. */
@RunWith(RobolectricTestRunner.class)
public class FaceEditorTest {
    /**
     * Relative to the working directory the tests run in. pick copies a named photo from here only
     * when the album folder does not already hold a file of that name.
     */
    private static final String MEDIA = "stubs/server/stub/server/media/";
    /**
     * Kept so close() can destroy the editor after the test. It stays null in a test that never
     * calls open, which close() checks for.
     */
    private ActivityController<FenvaNixActivity> editor;

    @After
    public void close() {
        if (editor != null) editor.destroy();
    }


    /** The editor as FenvaNixActivity.launch(activity, type) starts it; it asks the camera for a photo at once. */
    private FenvaNixActivity open(int type) {
        server();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only starts the editor from home. follow takes over that start, and the
        // controller is stored in editor for close().
        FenvaNixActivity.Companion.launch(home, type);
        editor = follow(home, FenvaNixActivity.class);
        idle();
        return editor.get();
    }

    /** The user backs out of the camera: the single-photo album opens. */
    private static ShadowActivity.IntentForResult cancelCamera(FenvaNixActivity activity) throws InterruptedException {
        // The first result request must be the camera capture. The album comes only after that
        // request is answered with RESULT_CANCELED.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Thread.sleep(850); // a moment in the camera: the album library ignores openings 800 ms apart
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        idle();
        // After the cancel, the next request is for PictureSelectorActivity. It is returned so
        // pick can answer that same intent.
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), album.intent.getComponent().getClassName());
        return album;
    }

    /** The album answers with one picture, as PictureSelector returns its choice. */
    private static File pick(FenvaNixActivity activity, ShadowActivity.IntentForResult album, String name) throws Exception {
        // Files go under the app cache's DCIM folder, the same place albumPhoto writes. A drawn
        // photo already there is used as is and not replaced from MEDIA.
        File gallery = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/" + name);
        gallery.getParentFile().mkdirs();
        if (!gallery.exists()) {
            Files.copy(new File(MEDIA + name).toPath(), gallery.toPath());
        }
        // Path and real path both point at the cache file, and the MIME type marks it as a JPEG,
        // as a LocalMedia chosen in PictureSelector would carry them.
        LocalMedia media = new LocalMedia();
        media.setPath(gallery.getPath());
        media.setRealPath(gallery.getPath());
        media.setMimeType("image/jpeg");
        // PictureSelector.putIntentResult wraps the one-item list in the result Intent that
        // answers the album request.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        View preview = activity.findViewById(R.id.photo_preview);
        // The preview appears only after the editor has handled the result, so the test waits for
        // it rather than checking at once. The gallery file is returned so callers can compare
        // bytes with the editor's copy.
        waitFor(() -> preview.getVisibility() == View.VISIBLE);
        return gallery;
    }

    /** The user is signed in; a VIP when vip, as the member purchase leaves the profile. */
    private static void signIn(boolean vip) {
        AppSettings.userTokenPref.setValue(AppSettings.properties[2], "test-user-token");
        UserBean user = new UserBean();
        user.setName("tester");
        // The profile's VIP tag is the string "1" for a VIP and "0" otherwise.
        user.setVipTag(vip ? "1" : "0");
        AppSettings.userPref.setValue(AppSettings.properties[3], user);
    }

    private static Fragment shown(FenvaNixActivity activity) {
        // Returns whatever fragment sits in the editor's container at the moment of the call. The
        // tests poll it because it changes as the flow moves on.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Camera backed out, photo picked in the album, Confirm tapped: the face check runs. */
    private FenvaNixActivity confirmPhoto(int type, String photo) throws Exception {
        FenvaNixActivity activity = open(type);
        pick(activity, cancelCamera(activity), photo);
        // pick has already waited for the preview, so Confirm is tapped only once the preview is
        // showing.
        activity.findViewById(R.id.btn_confirm).performClick();
        idle();
        return activity;
    }

    @Test
    public void albumPhotoIsCopiedAndPreviewedWithConfirmAndReplace() throws Exception {
        FenvaNixActivity activity = open(1001);
        File gallery = pick(activity, cancelCamera(activity), "portrait.jpg");

        // Exactly one file in the save directory ends with "-portrait.jpg", and it has the same
        // bytes as the album file. So the editor works on a copy of the pick, not the album file
        // itself.
        File[] saved = new File(PathUtils.getSaveDir(activity)).listFiles((dir, n) -> n.endsWith("-portrait.jpg"));
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(gallery.toPath()), Files.readAllBytes(saved[0].toPath()));
        View confirm = activity.findViewById(R.id.btn_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_replace).getVisibility());
        // Confirm's tag carries the copy's absolute path. The camera test reads the same tag back
        // to find its photo.
        assertEquals(saved[0].getAbsolutePath(), confirm.getTag());
        assertTrue(visibleText(activity.findViewById(android.R.id.content)).contains("确定使用"));
        ImageView photo = activity.findViewById(R.id.iv_photo);
        waitFor(() -> photo.getDrawable() != null);

        Thread.sleep(850); // the album library ignores a second opening within 800 ms
        activity.findViewById(R.id.btn_replace).performClick();
        // After an album pick, Replace goes straight back to the album and hides the preview.
        Intent again = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.photo_preview).getVisibility());
    }

    @Test
    public void cameraPhotoIsPreviewedWithConfirm() {
        FenvaNixActivity activity = open(1003);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // A CameraCaptureActivity is run on a copy of the capture intent. Its result code and data
        // are handed back to the editor as the camera's answer.
        CameraCaptureActivity device = Robolectric.buildActivity(CameraCaptureActivity.class, new Intent(camera.intent)).setup().get();
        shadowOf(activity).receiveResult(camera.intent, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
        View preview = activity.findViewById(R.id.photo_preview);
        waitFor(() -> preview.getVisibility() == View.VISIBLE);

        File photo = new File((String) activity.findViewById(R.id.btn_confirm).getTag());
        // A camera photo lands in the cache's camera folder, not in the save directory that album
        // copies use.
        assertEquals(new File(activity.getCacheDir(), "camera"), photo.getParentFile());
        assertTrue(photo.length() > 0);
        // After a camera photo, the replace button's tag is 2001, and tapping it returns to the
        // camera fragment instead of the album.
        assertEquals(2001, activity.findViewById(R.id.btn_replace).getTag());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_confirm).getVisibility());

        // 重新选择 after a camera photo: the camera again, and its new photo is previewed
        activity.findViewById(R.id.btn_replace).performClick();
        idle();
        assertEquals(View.GONE, preview.getVisibility());
        assertSame(activity.mCameraFragment, shown(activity));
        ShadowActivity.IntentForResult again = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, again.intent.getAction());
        device = Robolectric.buildActivity(CameraCaptureActivity.class, new Intent(again.intent)).setup().get();
        shadowOf(activity).receiveResult(again.intent, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
        waitFor(() -> preview.getVisibility() == View.VISIBLE);
        File second = new File((String) activity.findViewById(R.id.btn_confirm).getTag());
        // The second capture is a new file rather than the first one written over.
        assertNotEquals(photo, second);
        assertTrue(second.length() > 0);
    }

    @Test
    public void severalFacesAreListedATapSelectsOneAndTheOriginalIsStored() throws Exception {
        FenvaNixActivity activity = confirmPhoto(1002, "duo.jpg");
        assertTrue(activity.detectFragment.isAdded());
        RecyclerView faces = activity.findViewById(R.id.rv_face_list);
        // duo.jpg is expected to give two faces, one row each in the face list.
        waitFor(() -> faces.getAdapter() != null && faces.getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_detect).getVisibility());
        FaceView photo = activity.findViewById(R.id.iv_face_view);
        // Copied into a new Rect so that a box the view later changes in place cannot alter this
        // snapshot.
        Rect first = new Rect(photo.getBoundingBox());

        // Tapping the second row moves the face view's bounding box to that face.
        faces.getChildAt(1).performClick();
        assertNotEquals(first, photo.getBoundingBox());
        activity.findViewById(R.id.btn_making).performClick();
        // With type 1002, btn_making leads to the age fragment.
        waitFor(() -> shown(activity) instanceof ModifyAgeFragment);

        // The save-directory copy's name is reused for the original kept in
        // PathUtils.getDirectory. The test waits until the DB records a source row for that path.
        File copy = new File(PathUtils.getSaveDir(activity)).listFiles((dir, n) -> n.endsWith("-duo.jpg"))[0];
        File original = new File(PathUtils.getDirectory(activity), copy.getName());
        waitFor(() -> DB.instance.getUserDao().getSource(original.getPath()) != null);
        assertTrue(original.isFile());
        // The age fragment edits a compressed image under the output directory, not the original.
        String compressed = ((ModifyAgeFragment) shown(activity)).imgPath;
        assertTrue(compressed.startsWith(PathUtils.getOutputDir(activity)));
        assertTrue(new File(compressed).length() > 0);
    }

    @Test
    public void olderTemplatesShowAndTheFirstIsEditedAtOnceForAVip() throws Exception {
        signIn(true);
        FenvaNixActivity activity = confirmPhoto(1002, "portrait.jpg");
        waitFor(() -> shown(activity) instanceof ModifyAgeFragment);
        ModifyAgeFragment age = (ModifyAgeFragment) shown(activity);
        String screen = visibleText(age.requireView());
        // All five labels must appear in the fragment's visible text. Passing each label as the
        // assertion message names the one that is missing.
        for (String label : new String[] {"变老", "原图", "40岁", "60岁", "80岁"}) {
            assertTrue(label, screen.contains(label));
        }
        // For a VIP, the first template is edited without a tap. The test waits for its
        // preLoadState to reach 2 before reading its outputPath.
        waitFor(() -> age.faceArray[0].preLoadState == 2);
        File edited = new File(age.faceArray[0].outputPath);
        assertEquals(activity.getExternalFilesDir("age_modify"), edited.getParentFile());
        // The edited file must differ in bytes from the compressed input, so a plain copy would
        // fail here.
        assertFalse(Arrays.equals(Files.readAllBytes(edited.toPath()), Files.readAllBytes(new File(age.imgPath).toPath())));
        assertTrue(age.binding.btnSave.isEnabled());
        // A VIP sees save enabled and no purchase row.
        assertEquals(View.GONE, age.binding.llPurchase.getVisibility());
        waitFor(() -> age.binding.previewImg.getDrawable() != null);
    }

    @Test
    public void genderIsEditedTowardsTheOtherSexOfTheDetectedFace() throws Exception {
        signIn(true);
        FenvaNixActivity activity = confirmPhoto(1003, "portrait.jpg");
        // Type 1003 leads to the gender fragment.
        waitFor(() -> shown(activity) instanceof GenderModifyFragment);
        GenderModifyFragment gender = (GenderModifyFragment) shown(activity);
        waitFor(() -> gender.getFaceBean().preLoadState == 2);
        File edited = new File(gender.getFaceBean().outputPath);
        // Gender edits go to their own external-files folder, separate from age_modify.
        assertEquals(activity.getExternalFilesDir("gender_modify_result"), edited.getParentFile());
        assertTrue(edited.length() > 0);
        assertTrue(gender.binding.btnSave.isEnabled());
        assertEquals(View.GONE, gender.binding.llPurchase.getVisibility());
        waitFor(() -> gender.binding.previewImg.getDrawable() != null);
    }

    @Test
    public void saveStoresTheEditedPhotoAsAWorkAndOpensIt() throws Exception {
        signIn(true);
        FenvaNixActivity activity = confirmPhoto(1001, "portrait.jpg");
        waitFor(() -> shown(activity) instanceof ModifyAgeFragment);
        ModifyAgeFragment age = (ModifyAgeFragment) shown(activity);
        waitFor(() -> age.faceArray[0].preLoadState == 2 && age.binding.previewImg.getDrawable() != null);

        // Drains every start recorded so far, so the next started activity read after save can
        // only come from the save.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the camera and the album took
        }
        age.binding.btnSave.performClick();
        // peek waits without consuming the intent, so getNextStartedActivity below still returns
        // the same one.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent works = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoManagerActivity.class.getName(), works.getComponent().getClassName());
        // The works screen gets showDelete false. Reading it with a default of true makes a
        // missing extra fail as well.
        assertFalse(works.getBooleanExtra("param:extra:showDelete", true));
        WorkerBean work = works.getParcelableExtra("param:extra:WorkerBean");
        // The saved work carries type 1 and source level 2 and lies in the third work directory.
        // The DB also holds a worker row for its path.
        assertEquals(1, work.getType());
        assertEquals(2, work.getSourceLevel());
        assertEquals(WorkDirsKt.getThirdWorkDir(activity), new File(work.getPath()).getParent());
        assertTrue(new File(work.getPath()).length() > 0);
        assertNotNull(DB.instance.getWorkerDao().getWorker(work.getPath()));
    }

    /** A signed-in user who is no VIP: the template is not edited, the purchase row asks for VIP; after buying, it is. */
    @Test
    public void lockedTemplateAsksANonVipForVipAndIsEditedOnceTheLoginSaysVip() throws Exception {
        signIn(false);
        FenvaNixActivity activity = confirmPhoto(1001, "portrait.jpg");
        waitFor(() -> shown(activity) instanceof ModifyAgeFragment);
        ModifyAgeFragment age = (ModifyAgeFragment) shown(activity);
        waitFor(() -> age.binding.llPurchase.getVisibility() == View.VISIBLE);
        // Without VIP, the first template stays at preLoadState 1 with no outputPath. Save stays
        // off and nothing is written to age_modify.
        assertEquals(1, age.faceArray[0].preLoadState);
        assertNull(age.faceArray[0].outputPath);
        assertFalse(age.binding.btnSave.isEnabled());
        assertFalse(activity.getExternalFilesDir("age_modify").list().length > 0);

        age.binding.llPurchase.performClick();
        idle();
        // The purchase row opens a MemberOpenDialog under the tag tag_login_dialog.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tag_login_dialog") instanceof MemberOpenDialog);

        // The profile is made VIP before LoginEvent is posted, so it already reads VIP when the
        // event is handled. The locked template is then edited without another tap.
        signIn(true);
        EventBus.getDefault().post(new LoginEvent());
        waitFor(() -> age.faceArray[0].preLoadState == 2);
        assertTrue(new File(age.faceArray[0].outputPath).length() > 0);
        assertEquals(View.GONE, age.binding.llPurchase.getVisibility());
        assertTrue(age.binding.btnSave.isEnabled());
    }

    /** A 300x400 photo in the album: a plain background, and an oval face of the given colour unless that is 0. */
    private static void albumPhoto(String name, int background, int face) throws Exception {
        // The oval spans x 90 to 210 and y 110 to 290, centred at (150, 200) in the 300x400
        // picture. A face colour of 0 draws nothing, so pure black cannot be used for a face.
        BufferedImage photo = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = photo.createGraphics();
        g.setColor(new java.awt.Color(background));
        g.fillRect(0, 0, 300, 400);
        if (face != 0) {
            g.setColor(new java.awt.Color(face));
            g.fillOval(90, 110, 120, 180);
        }
        File gallery = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/" + name);
        gallery.getParentFile().mkdirs();
        // Written as a JPEG into the cache DCIM folder that pick reads, so pick finds it there and
        // copies nothing from MEDIA.
        ImageIO.write(photo, "jpg", gallery);
    }

    /** Mean Cr (redness) of a picture's middle, where the drawn face sits. */
    private static double faceCr(File file) throws Exception {
        BufferedImage picture = ImageIO.read(file);
        double sum = 0;
        int n = 0;
        // The window covers the middle fifth in each direction. For 300x400 that is y 160 to 239
        // and x 120 to 179, 4800 pixels, all inside the drawn oval: the corner (120, 160) gives
        // 0.25 + 0.20 < 1 in the oval's equation.
        for (int y = picture.getHeight() * 2 / 5; y < picture.getHeight() * 3 / 5; y++) {
            for (int x = picture.getWidth() * 2 / 5; x < picture.getWidth() * 3 / 5; x++, n++) {
                int c = picture.getRGB(x, y);
                // Computes the full-range Cr of the YCbCr conversion that JPEG uses, from the red,
                // green and blue bytes. A grey pixel gives 128 because the three weights cancel,
                // and pure red gives 255.5. n counts each pixel in the inner loop.
                sum += 128 + 0.5 * (c >> 16 & 255) - 0.418688 * (c >> 8 & 255) - 0.081312 * (c & 255);
            }
        }
        // When both edges of the window round to the same value, as with a picture 3 pixels high
        // (1 to 1), n stays 0 and the result is NaN.
        return sum / n;
    }

    /** A man's face (by the face check) is asked to become a woman's: the edit comes back redder. */
    @Test
    public void genderTargetComesFromTheDetectedGender() throws Exception {
        signIn(true);
        albumPhoto("man.jpg", 0x6080B0, 0xB48C6E);
        FenvaNixActivity activity = confirmPhoto(1003, "man.jpg");
        waitFor(() -> shown(activity) instanceof GenderModifyFragment);
        GenderModifyFragment gender = (GenderModifyFragment) shown(activity);
        // The fragment is expected to hold genderType 1 for the drawn face, as the face check
        // reports it.
        assertEquals(1, gender.genderType);
        waitFor(() -> gender.getFaceBean().preLoadState == 2);
        File before = new File(gender.imgPath);
        // The input's middle must sit at or below 153 Cr and the edit's middle above it, so the
        // gender edit has to make that area redder.
        assertTrue(faceCr(before) <= 153);
        assertTrue(faceCr(new File(gender.getFaceBean().outputPath)) > 153);
    }

    /** A photo with no face: the retry dialog, and retry opens the album again. */
    @Test
    public void noFaceOffersRetryWhichReopensTheAlbum() throws Exception {
        albumPhoto("sky.jpg", 0x3050A0, 0);
        FenvaNixActivity activity = confirmPhoto(1001, "sky.jpg");
        // The no-face dialog is found by its tag FaceNotDetectedDialog once the face check finds
        // no face.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("FaceNotDetectedDialog") != null);
        FaceNotDetectedDialog dialog = (FaceNotDetectedDialog) activity.getSupportFragmentManager().findFragmentByTag("FaceNotDetectedDialog");
        // Idling lets the dialog's view be created, which requireView below needs.
        idle();
        Thread.sleep(850);
        dialog.requireView().findViewById(R.id.mb_retry).performClick();
        idle();
        // Retry closes the dialog, leaves no tag_detect_dialog fragment and starts the album
        // again.
        assertFalse(dialog.isAdded());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tag_detect_dialog"));
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
