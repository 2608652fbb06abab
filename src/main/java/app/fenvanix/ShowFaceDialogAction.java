/*
 * Action stored in ModifyAgeFragment.retryAction by StartCheckClickListener and run at once: it
 * calls AppExtKt.requireLogin on the host activity with ClearFaceSelectionAction as the follow-up,
 * which in turn resets retryAction.
 */
package app.fenvanix;

import androidx.fragment.app.FragmentActivity;

import app.ext.AppExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowFaceDialogAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        AppExtKt.requireLogin(requireActivity, 2, new ClearFaceSelectionAction(fragment));
        return Unit.INSTANCE;
    }

    public ShowFaceDialogAction(ModifyAgeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final ModifyAgeFragment fragment;
}
