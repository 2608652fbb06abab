/*
 * One-argument Kotlin function that takes a picked image path and starts SegDetectActivity with
 * it. The call also passes new empty ImageDealBean and ImageBean objects, the activity and the
 * number 1000, and the function returns Unit.
 */
package app.cylador.imagedeal;

import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;
import com.pelvivel.app.cylador.ui.segment.detect.SegDetectActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetectImageCallback extends Lambda implements Function1 {
    public final ResultChangeActivity activity;
    public DetectImageCallback(ResultChangeActivity activity) {
        // super(1) declares the lambda's arity as one parameter.
        super(1);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        // A null path throws here, before SegDetectActivity is started.
        Intrinsics.checkNotNullParameter(it, "it");
        SegDetectActivity.start(it, new ImageDealBean(), new ImageBean(), activity, 1000);
        return Unit.INSTANCE;
    }
}
