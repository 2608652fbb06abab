/*
 * Finishes the activity hosting a ModifyAgeFragment when the bound button is tapped, using the
 * same tap-gap guard as the other listeners in this package.
 */
package app.fenvanix;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

import app.ext.ViewExtKt;

public final class CloseClickListener implements View.OnClickListener {
    public final long delayMillis;
    public final ModifyAgeFragment host;
    public final View view;

    public CloseClickListener(View view, long j11, ModifyAgeFragment modifyAgeFragment) {
        this.view = view;
        this.delayMillis = j11;
        this.host = modifyAgeFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The time is read from and written to the stored view rather than the clicked one, so the
        // guard follows the view given at construction; Checkable views pass without it.
        if ((currentTimeMillis - ViewExtKt.getLastClickTime(this.view) > this.delayMillis) || (this.view instanceof Checkable)) {
            ViewExtKt.setLastClickTime(this.view, currentTimeMillis);
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) this.view;
            this.host.requireActivity().finish();
        }
    }
}
