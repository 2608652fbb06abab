package stub.device;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stands in for the device's camera app, the activity that answers MediaStore.ACTION_IMAGE_CAPTURE
 * (no camera on the JVM). It "takes" a picture it draws: a 480x640 JPEG of a person, a round
 * skin-coloured head over a blue body, on a plain light background, written to the caller's
 * EXTRA_OUTPUT, and finishes with RESULT_OK. Without EXTRA_OUTPUT, or when the picture can't be
 * written, it finishes with RESULT_CANCELED, as a user backing out would.
 */
public class CameraCaptureActivity extends Activity {
    private static final int WIDTH = 480;
    private static final int HEIGHT = 640;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null) {
                throw new IOException("no stream for " + output);
            }
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK);
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFE8EEF2);
        Paint paint = new Paint();
        paint.setColor(0xFF3A5A8C);
        canvas.drawRect(new RectF(150, 300, 330, 640), paint);
        paint.setColor(0xFFE0AC69);
        canvas.drawOval(new RectF(170, 120, 310, 300), paint);
        return bitmap;
    }
}
