package app.fenvanix;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import app.ext.ViewExtKt;

public final class SaveClickListener implements View.OnClickListener {
    public final long delayMillis;
    public final GenderModifyFragment fragment;
    public final View view;

    public SaveClickListener(View view, long j11, GenderModifyFragment genderModifyFragment) {
        this.view = view;
        this.delayMillis = j11;
        this.fragment = genderModifyFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis - ViewExtKt.getLastClickTime(this.view) > this.delayMillis) || (this.view instanceof Checkable)) {
            ViewExtKt.setLastClickTime(this.view, currentTimeMillis);
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.view;
            yg.f_2.f(c.f_2.u(this.fragment), ah.g0_2.b, 0, new GenderPreviewSaveCoroutine(this.fragment, null), 2, null);
        }
    }
}
