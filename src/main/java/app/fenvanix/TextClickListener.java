/*
 * Starts savePreviewAge for a ModifyAgeFragment when the text button is tapped, guarded by a
 * minimum gap between taps.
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

public final class TextClickListener implements View.OnClickListener {
    public final long delayMillis;
    public final ModifyAgeFragment host;
    public final View view;

    public TextClickListener(View view, long j11, ModifyAgeFragment modifyAgeFragment) {
        this.view = view;
        this.delayMillis = j11;
        this.host = modifyAgeFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // A tap passes only when more than delayMillis has passed since the view's last recorded
        // tap; with 300 ms, two taps 250 ms apart give one launch, and two taps 400 ms apart give
        // two.
        if ((currentTimeMillis - ViewExtKt.getLastClickTime(this.view) > this.delayMillis) || (this.view instanceof Checkable)) {
            ViewExtKt.setLastClickTime(this.view, currentTimeMillis);
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.view;
            // The IO dispatcher keeps the save off the main thread, and the lifecycle scope
            // cancels it when the fragment's lifecycle ends.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.host), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> AgePreviewSaveCoroutineKt.savePreviewAge(this.host, cont));
        }
    }
}
