/*
 * Action for GenderModifyFragment that calls AppExtKt.requireLogin on the host activity with
 * ApplySelectionAction as the follow-up, which clears pendingAction and starts saving.
 */
package app.fenvanix;

import androidx.fragment.app.FragmentActivity;

import app.ext.AppExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowRequestDialogAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        AppExtKt.requireLogin(requireActivity, 2, new ApplySelectionAction(fragment));
        return Unit.INSTANCE;
    }

    public ShowRequestDialogAction(GenderModifyFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final GenderModifyFragment fragment;
}
