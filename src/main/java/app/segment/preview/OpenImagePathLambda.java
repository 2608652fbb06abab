/*
 * One-argument callback that takes an image path string, rejects null through the Intrinsics
 * check, and hands the path to the captured activity's navigateToDetect, then returns Unit.
 */
package app.segment.preview;

import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenImagePathLambda extends Lambda implements Function1 {
    public final SegPreviewActivity $tmp0;

    public OpenImagePathLambda(SegPreviewActivity segPreviewActivity) {
        super(1);
        this.$tmp0 = segPreviewActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        SegPreviewActivity segPreviewActivity = this.$tmp0;
        int code = SegPreviewActivity.CODE;
        // A blank path is not filtered here; whatever string arrives goes straight to
        // navigateToDetect.
        segPreviewActivity.navigateToDetect(str);
        return Unit.INSTANCE;
    }
}
