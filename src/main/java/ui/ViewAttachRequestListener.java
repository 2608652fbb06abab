/*
 * Fires once: on attach it stops listening, then requests that window insets be applied again to
 * the view.
 */
package ui;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public class ViewAttachRequestListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
        // Unregistering here makes any later attach a no-op.
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
    }
}
