/*
 * Handles a click in ResultChangeActivity. It shows the save-current text, moves the content
 * layout to a small offset and slides the given layout down out of view, ignoring repeat clicks
 * inside the debounce window.
 */
package app.cylador.imagedeal;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;

import app.ext.AppExtKt;

import app.ext.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final long debounceMillis;
    public final ResultChangeActivity activity;
    public final ConstraintLayout layout;

    public DebouncedClickListener(View view, long j10, ResultChangeActivity resultChangeActivity, ConstraintLayout constraintLayout) {
        this.view = view;
        this.debounceMillis = j10;
        this.activity = resultChangeActivity;
        this.layout = constraintLayout;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        View view2 = this.view;
        // A click goes through only if more than debounceMillis have passed since the stored time;
        // with 500 ms, clicks at t and t+400 run only the first. Checkable views skip the window
        // entirely.
        if (currentTimeMillis - ViewExtKt.getLastClickTime(view2) > this.debounceMillis || (view2 instanceof Checkable)) {
            // The time is stored before the animations start, so a second click while they run is
            // dropped.
            ViewExtKt.setLastClickTime(view2, currentTimeMillis);
            ResultChangeActivity resultChangeActivity = this.activity;
            TextView textView = resultChangeActivity.getBinding().tvSaveCurrent;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSaveCurrent");
            ViewExtKt.setVisible(textView, true);
            resultChangeActivity.getBinding().contentLayout.animate().translationY(AppExtKt.pxToDp(R.dimen.dp_10)).setDuration(300L).start();
            // Moving the layout by its own height puts it just below where it was; both animations
            // last 300 ms.
            this.layout.animate().translationY(this.layout.getHeight()).setDuration(300L).start();
        }
    }
}
