/*
 * Starts savePreviewGender for a GenderModifyFragment when the save button is tapped, after the
 * shared tap-gap check.
 */
package app.fenvanix;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import app.ext.ViewExtKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
            // Runs on the IO dispatcher inside the fragment's lifecycle scope, so the save stays
            // off the main thread and is cancelled when that lifecycle is destroyed; each accepted
            // tap launches a separate coroutine, so taps more than delayMillis apart can overlap.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> GenderPreviewSaveCoroutineKt.savePreviewGender(this.fragment, cont));
        }
    }
}
