/*
 * Debounced click handler on the fragment's layout that calls ViewExtKt.setVisible on the
 * binding's btnSave and tvText and ViewExtKt.setGone on clSaved, in that order.
 */
package app.fenvanix;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ext.ViewExtKt;
import app.ui2.FragmentModifyAgeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SavedStateClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = ViewExtKt.getLastClickTime(view);
        // A click is accepted only when the gap since the last recorded click exceeds
        // intervalMillis, e.g. an 800 ms gap with a 500 ms interval passes and updates the stamp,
        // while a 200 ms gap is dropped without touching it; Checkable views always pass.
        if (currentTimeMillis - lastClickTime > intervalMillis || view instanceof Checkable) {
            ViewExtKt.setLastClickTime(view, currentTimeMillis);
        } else {
            return;
        }
        // The clicked view must be a ConstraintLayout, else ClassCastException.
        final ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // binding is read again before each view, and each read throws
        // UninitializedPropertyAccessException if it is null; a null at the second or third read
        // leaves the earlier changes applied.
        FragmentModifyAgeBinding fragmentModifyBinding = fragment.binding;
        if (fragmentModifyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        AppCompatTextView appCompatTextView = fragmentModifyBinding.btnSave;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "mBinding.btnSave");
        ViewExtKt.setVisible(appCompatTextView);
        FragmentModifyAgeBinding fragmentModifyBinding1 = fragment.binding;
        if (fragmentModifyBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        AppCompatTextView appCompatTextView1 = fragmentModifyBinding1.tvText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView1, "mBinding.tvText");
        ViewExtKt.setVisible(appCompatTextView1);
        FragmentModifyAgeBinding fragmentModifyBinding2 = fragment.binding;
        if (fragmentModifyBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ConstraintLayout constraintLayout1 = fragmentModifyBinding2.clSaved;
        Intrinsics.checkNotNullExpressionValue(constraintLayout1, "mBinding.clSaved");
        ViewExtKt.setGone(constraintLayout1);
    }

    public SavedStateClickListener(View view, long intervalMillis, ModifyAgeFragment fragment) {
        this.view = view;
        this.intervalMillis = intervalMillis;
        this.fragment = fragment;
    }

    public final long intervalMillis;
    public final View view;
    public final ModifyAgeFragment fragment;
}
