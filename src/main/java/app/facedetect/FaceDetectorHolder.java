/*
 * Builds one shared ML Kit face detector when the class first loads and exposes it as a static
 * field. The detector ignores faces whose head width is under a tenth of the image width.
 */
package app.facedetect;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.Objects;

/** 人脸检测器实例持有者 */
public final class FaceDetectorHolder {
    public static final FaceDetector detector;

    static {
        FaceDetectorOptions options = new FaceDetectorOptions.Builder().setMinFaceSize(0.1F).build();
        Preconditions.checkNotNull(options, "You must provide a valid FaceDetectorOptions.");
        detector = FaceDetection.getClient(options);
    }
}
