/*
 * Zero-argument step that dismisses the shared progress dialog. The INSTANCE singleton is what the
 * order collector registers as its finally step.
 */
package app.action;

import ui.ProgressDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackingResetHandler extends Lambda implements Function0 {
    public static final TrackingResetHandler INSTANCE = new TrackingResetHandler();

    public TrackingResetHandler() {
        super(0);
    }

    @Override
    public Object invoke() {
        // 结束调用
        ProgressDialogFragment.ProgressDialogManager.dismiss();
        return Unit.INSTANCE;
    }
}
