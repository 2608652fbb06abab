/*
 * Checks MlkitFaceDetector on PNGs with plain rectangles drawn in a skin-like colour, calling its
 * suspend detectFaces from Java through a coroutine on the IO dispatcher. detect starts a check,
 * and await waits on the main looper and turns a failure into an AssertionError. Each test then
 * reads the faces in width order, the NoFaceException for an empty picture, or a second run after
 * a cancelled one.
 */
package media.aliyun;

import static org.junit.Assert.*;
import static testsupport.AppTestSupport.idleUntil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import face.Face;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import media.exception.NoFaceException;

/** The face check's rules: faces widest first, none is an error, a cancelled check spoils no later one. */
@RunWith(RobolectricTestRunner.class)
public class MlkitFaceDetectorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File picture(Rect... blobs) throws Exception {
        // A 300 by 200 white canvas with one filled rectangle per blob, saved losslessly to a new
        // temp file.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFFFFFFF);
        Paint paint = new Paint();
        paint.setColor(0xFF8A5A3C);
        for (Rect blob : blobs) {
            canvas.drawRect(blob, paint);
        }
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @SuppressWarnings("unchecked")
    private static Deferred<List<Face>> detect(MlkitFaceDetector detector, File file) {
        // From Java, async returns a Deferred of unknown element type, so the cast goes through
        // Deferred<?>; the lambda passes the coroutine's continuation to the suspend call.
        return (Deferred<List<Face>>) (Deferred<?>) BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> detector.detectFaces(file, continuation));
    }

    private static List<Face> await(Deferred<List<Face>> result) {
        // Waits while idling the main looper, then rethrows any failure so the test reports its
        // cause.
        idleUntil(result::isCompleted);
        assertTrue(result.isCompleted());
        Throwable error = result.getCompletionExceptionOrNull();
        if (error != null) {
            throw new AssertionError(error);
        }
        return result.getCompleted();
    }

    @Test
    public void facesComeWidestFirst() throws Exception {
        // The blobs are 40 and 110 pixels wide, so the 110 one must come first, and both widths
        // come back exactly as drawn.
        File file = picture(new Rect(20, 30, 60, 90), new Rect(150, 40, 260, 160));
        List<Face> faces = await(detect(new MlkitFaceDetector(), file));
        assertEquals(2, faces.size());
        assertEquals(110, faces.get(0).boundingBox.width());
        assertEquals(40, faces.get(1).boundingBox.width());
    }

    @Test
    public void aPictureWithoutFaceFailsWithNoFace() throws Exception {
        Deferred<List<Face>> result = detect(new MlkitFaceDetector(), picture());
        idleUntil(result::isCompleted);
        assertTrue(result.getCompletionExceptionOrNull() instanceof NoFaceException);
    }

    @Test
    public void aCancelledCheckLeavesTheDetectorWorking() throws Exception {
        File file = picture(new Rect(100, 40, 200, 160));
        MlkitFaceDetector detector = new MlkitFaceDetector();
        Deferred<List<Face>> first = detect(detector, file);
        // The 300 ms let the first check start before it is cancelled; the same detector must then
        // still find the one face.
        Thread.sleep(300);
        first.cancel(null);
        idleUntil(first::isCompleted);
        assertEquals(1, await(detect(detector, file)).size());
    }
}
