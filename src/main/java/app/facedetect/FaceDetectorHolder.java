package app.facedetect;

import com.google.android.gms.common.internal.g_2;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;
import com.google.mlkit.vision.face.internal.c_2;

import dc.d_2;

import java.util.Objects;

import zb.i_2;

/** 人脸检测器实例持有者 */
public final class FaceDetectorHolder {
    /**
     * Created once when the class loads, so every caller shares this single detector instance.
     */
    public static final dc.c_2 detector;

    static {
        d_2 options = new d_2(1, 1, 1, 1, false, 0.1F, null);
        g_2.e(options, "You must provide a valid FaceDetectorOptions.");
        ec.a_2 factory = i_2.c().a(ec.a_2.class);
        // A missing factory throws here, which fails class initialization.
        Objects.requireNonNull(factory);
        g_2.e(options, "You must provide a valid FaceDetectorOptions.");
        detector = new FaceDetectorImpl((c_2) factory.a.b(options), factory.b, options);
    }
}
