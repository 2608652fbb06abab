/*
 * Handles the dialog's confirm button: after the debounce it dismisses the VideoCancelDialog and
 * then runs the dialog's onCancel callback. Of the dialog's three listeners, it is the only one
 * that reaches that callback.
 */
package draberia;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import app.ext.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements View.OnClickListener {
    public final View view;
    public final long interval;
    public final VideoCancelDialog dialog;

    public ConfirmClickListener(View view, long interval, VideoCancelDialog dialog) {
        this.view = view;
        this.interval = interval;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        long now = System.currentTimeMillis();
        // Ignore repeated clicks within the interval, except on checkable views
        if (now - ViewExtKt.getLastClickTime(this.view) > this.interval || (this.view instanceof Checkable)) {
            ViewExtKt.setLastClickTime(this.view, now);
            TextView it = (TextView) this.view;
            this.dialog.dismissDialog();
            Function0<Unit> callback = this.dialog.onCancel;
            // onCancel may be left null, in which case confirming only dismisses the dialog.
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
