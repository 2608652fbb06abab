/*
 * Debounced click handler that creates a ShowFaceDialogAction, records it as the fragment's
 * retryAction and runs it immediately.
 */
package app.fenvanix;

import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import app.ext.ViewExtKt;

public final class StartCheckClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = ViewExtKt.getLastClickTime(view);
        // Same strict debounce as the other listeners: a click exactly intervalMillis after the
        // last is dropped; Checkable views always pass.
        if (currentTimeMillis - lastClickTime > intervalMillis || view instanceof Checkable) {
            ViewExtKt.setLastClickTime(view, currentTimeMillis);
        } else {
            return;
        }
        final LinearLayout linearLayout = (LinearLayout) view;
        final ShowFaceDialogAction faceDialogAction = new ShowFaceDialogAction(fragment);
        // Stored before running, so retryAction holds this action until ClearFaceSelectionAction
        // resets it to EmptyAction.
        fragment.retryAction = faceDialogAction;
        faceDialogAction.invoke();
    }

    public StartCheckClickListener(View view, long intervalMillis, ModifyAgeFragment fragment) {
        this.view = view;
        this.intervalMillis = intervalMillis;
        this.fragment = fragment;
    }

    public final long intervalMillis;
    public final View view;
    public final ModifyAgeFragment fragment;
}
