/*
 * Zero-argument callback for a SegPreviewActivity receiver. Metadata names onCamera; invoke casts
 * the receiver and calls static launchModeZero on it. A receiver of another type throws
 * ClassCastException.
 */
package app.segment.preview;

import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OpenCameraRef extends FunctionReferenceImpl implements Function0 {
    public OpenCameraRef(Object obj) {
        super(0, obj, SegPreviewActivity.class, "onCamera", "onCamera()V", 0);
    }

    @Override
    public Object invoke() {
        SegPreviewActivity.launchModeZero((SegPreviewActivity) this.receiver);
        return Unit.INSTANCE;
    }
}
