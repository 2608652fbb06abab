/*
 * Zero-argument callback bound to a SegPreviewActivity receiver. Its reference metadata names
 * onPicture, and invoking it calls the static SegPreviewActivity.launchModeOne on that receiver,
 * then returns Unit.
 */
package app.segment.preview;

import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LaunchPictureRef extends FunctionReferenceImpl implements Function0 {
    public LaunchPictureRef(Object obj) {
        super(0, obj, SegPreviewActivity.class, "onPicture", "onPicture()V", 0);
    }

    @Override
    public Object invoke() {
        SegPreviewActivity.launchModeOne((SegPreviewActivity) this.receiver);
        return Unit.INSTANCE;
    }
}
