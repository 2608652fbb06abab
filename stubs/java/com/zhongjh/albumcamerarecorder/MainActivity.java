package com.zhongjh.albumcamerarecorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zhongjh.albumcamerarecorder.settings.AlbumSpec;
import com.zhongjh.albumcamerarecorder.settings.GlobalSpec;
import com.zhongjh.common.enums.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Stands in for AlbumCameraRecorder's MainActivity (com.zhongjh:albumcamerarecorder, not served on
 * Maven Central) and the device album behind it. Started with the album on in GlobalSpec and
 * images allowed, it tells GlobalSpec.onMainListener it opened, then picks, as the user would, one
 * picture it makes: a 480x640 JPEG of a skin-coloured oval (the face) with two dark eyes on a plain
 * blue-grey background, written to cache/<SaveStrategy directory, else "pics">/. It finishes with
 * RESULT_OK and the library's result extras: "extra_result_selection" (ArrayList of the file's
 * Uri) and "extra_multimedia_types" 0 (pictures). With nothing it may offer, it finishes with
 * RESULT_CANCELED.
 */
public class MainActivity extends FragmentActivity {
    private static final int WIDTH = 480;
    private static final int HEIGHT = 640;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GlobalSpec spec = GlobalSpec.getInstance();
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        if (spec.albumSetting == null || !offersImages(spec)
                || (spec.maxImageSelectable != null && spec.maxImageSelectable <= 0)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (spec.onMainListener != null) {
            spec.onMainListener.onOpen(getSupportFragmentManager());
        }
        String directory = spec.saveStrategy == null ? "pics" : spec.saveStrategy.directory;
        File file = new File(new File(getCacheDir(), directory), "album_" + System.currentTimeMillis() + ".jpg");
        try {
            writePicture(file);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> selection = new ArrayList<>();
        selection.add(Uri.fromFile(file));
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra("extra_result_selection", selection)
                .putExtra("extra_multimedia_types", 0));
        finish();
    }

    private static boolean offersImages(GlobalSpec spec) {
        AlbumSpec album = spec.albumSetting.albumSpec;
        Set<MimeType> types = album.mimeTypeSet != null ? album.mimeTypeSet : spec.mimeTypeSet;
        if (types == null) {
            return true;
        }
        for (MimeType type : types) {
            if (type.isImage()) {
                return true;
            }
        }
        return false;
    }

    private static void writePicture(File file) throws IOException {
        int[] pixels = new int[WIDTH * HEIGHT];
        float centerX = WIDTH / 2f;
        float centerY = HEIGHT / 2f;
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                float dx = (x - centerX) / 120f;
                float dy = (y - centerY) / 160f;
                boolean face = dx * dx + dy * dy <= 1f;
                boolean eye = Math.hypot(x - (centerX - 45), y - (centerY - 40)) <= 14
                        || Math.hypot(x - (centerX + 45), y - (centerY - 40)) <= 14;
                pixels[y * WIDTH + x] = eye ? 0xFF3B2F2F : face ? 0xFFE0AC69 : 0xFF9DB4C8;
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
