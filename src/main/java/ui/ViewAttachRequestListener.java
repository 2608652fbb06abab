package ui;

import android.view.View;

import e1.s_2;
import e1.v_2;

import java.util.WeakHashMap;

/**
 * One-shot attach listener: it removes itself on the first attach, so the call below runs once per
 * registration.
 */
public class ViewAttachRequestListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap<View, v_2> viewAnimators = s_2.a;
        s_2.f_2.c(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
    }
}
