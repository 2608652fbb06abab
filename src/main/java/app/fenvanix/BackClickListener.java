/*
 * Finishes the activity hosting a GenderModifyFragment when the bound back button is tapped, with
 * a time-based guard against repeated taps.
 */
package app.fenvanix;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

import app.ext.ViewExtKt;

public final class BackClickListener implements View.OnClickListener {
    public final long delayMillis;
    public final GenderModifyFragment fragment;
    public final View view;

    public BackClickListener(View view, long j11, GenderModifyFragment genderModifyFragment) {
        this.view = view;
        this.delayMillis = j11;
        this.fragment = genderModifyFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // With delayMillis 300 and a last tap at 1000 ms, a tap at 1200 is dropped (200 is not
        // over 300) and one at 1301 passes; Checkable views skip the check.
        if ((currentTimeMillis - ViewExtKt.getLastClickTime(this.view) > this.delayMillis) || (this.view instanceof Checkable)) {
            ViewExtKt.setLastClickTime(this.view, currentTimeMillis);
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) this.view;
            this.fragment.requireActivity().finish();
        }
    }
}
