/*
 * Debounced click that unlocks the fragment's selected face: it shows an "unlocked successfully"
 * toast, sets isUnlocked on the FaceBean and relaunches the face action at that face's index in
 * faceArray. Nothing happens when no face is selected.
 */
package app.fenvanix;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import app.ext.ContextExtKt;
import app.ext.ViewExtKt;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class FaceSelectClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = ViewExtKt.getLastClickTime(view);
        if (currentTimeMillis - lastClickTime > intervalMillis || view instanceof Checkable) {
            ViewExtKt.setLastClickTime(view, currentTimeMillis);
        } else {
            return;
        }
        final LinearLayout linearLayout = (LinearLayout) view;
        // selectedFace is read once, so the same bean is flagged and looked up below.
        final FaceBean faceBean = fragment.selectedFace;
        if (faceBean == null) {
            return;
        }
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ContextExtKt.showToast(requireContext, "解锁成功");
        Intrinsics.stringPlus("getSelectAgeBean, age: ", faceBean.age);
        Intrinsics.checkNotNullExpressionValue(fragment.simpleName, "TAG");
        // Set before the index lookup and launch; the bean is changed in place, so any holder of
        // the same object sees the flag.
        faceBean.isUnlocked = true;
        FaceBean[] facearray = fragment.faceArray;
        if (facearray == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFaceArray");
            throw null;
        }
        // Returns -1 when no element equals the selected bean, and that -1 goes straight to
        // launchFaceAction; an uninitialized faceArray throws just above.
        int index = ArraysKt.indexOf(facearray, faceBean);
        ModifyAgeFragment.launchFaceAction(fragment, index);
    }

    public FaceSelectClickListener(View view, long intervalMillis, ModifyAgeFragment fragment) {
        this.view = view;
        this.intervalMillis = intervalMillis;
        this.fragment = fragment;
    }

    public final long intervalMillis;
    public final View view;
    public final ModifyAgeFragment fragment;
}
