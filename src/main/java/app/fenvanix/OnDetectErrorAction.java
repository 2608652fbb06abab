/*
 * One-argument callback for a detection failure: it casts its argument to Throwable and calls
 * showConfirmDialog(null) on the activity, so a non-Throwable argument throws ClassCastException.
 */
package app.fenvanix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity;

public final class OnDetectErrorAction extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) {
        final Throwable throwable = (Throwable) p1;
        activity.showConfirmDialog(null);
        return Unit.INSTANCE;
    }

    public OnDetectErrorAction(FenvaNixActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final FenvaNixActivity activity;
}
