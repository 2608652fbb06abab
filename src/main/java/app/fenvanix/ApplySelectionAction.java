/*
 * Zero-argument callback that ShowRequestDialogAction passes to AppExtKt.requireLogin; when
 * invoked it swaps the fragment's pendingAction for NoOpAction and then starts saving.
 */
package app.fenvanix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplySelectionAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        fragment.pendingAction = NoOpAction.INSTANCE;
        GenderModifyFragment.startSaving(fragment);
        return Unit.INSTANCE;
    }

    public ApplySelectionAction(GenderModifyFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final GenderModifyFragment fragment;
}
