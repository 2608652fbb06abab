/*
 * Checks under Robolectric that GlideImageLoader.loadGridImage puts a decoded photo on disk into
 * an ImageView. A 600 by 400 PNG is written to the cache dir and an ImageView becomes the
 * activity's content. After the grid load is requested, the check waits until a bitmap 200 pixels
 * wide is shown. It then expects 200 by 200, so the 3:2 picture comes out as a square.
 */
package app.common;

import static org.junit.Assert.*;
import static testsupport.AppTestSupport.idleUntil;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** The picker's grid: a photo on disk reaches the cell's ImageView through the app's Glide layer. */
@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {

    @Test
    public void gridThumbnailOfAPhotoReachesTheImageView() throws Exception {
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            FragmentActivity activity = c.get();
            File photo = new File(activity.getCacheDir(), "photo.png");
            Bitmap source = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                source.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageView cell = new ImageView(activity);
            activity.setContentView(cell);

            // the engine FenvaNixActivity hands the picker; the grid calls loadGridImage per cell
            new GlideImageLoader().loadGridImage(activity, photo.getPath(), cell);

            // The load finishes asynchronously, so the check idles until the bitmap appears
            // instead of asserting at once.
            idleUntil(() -> shownWidth(cell) == 200);
            Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
            assertEquals(200, shown.getWidth());
            assertEquals(200, shown.getHeight());
        }
    }

    /**
     * Width of the shown bitmap, or -1 while there is no drawable or it is not a BitmapDrawable,
     * which keeps the wait going until the loaded bitmap arrives.
     */
    private static int shownWidth(ImageView view) {
        Drawable d = view.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }
}
