/*
 * Finishes the MemberActivity when its view is clicked, with a debounce. A click counts only if
 * more than $time milliseconds have passed since the last counted click stored on the view, or if
 * the view is Checkable.
 */
package app.action;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import app.ext.ViewExtKt;
import com.pelvivel.app.cylador.ui.member.MemberActivity;

public final class FinishOnClickListener implements View.OnClickListener {

    final /* synthetic */ View $this_clickWithTrigger;
    final /* synthetic */ long $time;
    final /* synthetic */ MemberActivity activity;

    public FinishOnClickListener(View view, long time, MemberActivity activity) {
        this.$this_clickWithTrigger = view;
        this.$time = time;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict. With $time 500 and a last click at 1000, a click at 1500 is
        // ignored and one at 1501 finishes the activity.
        if (currentTimeMillis - ViewExtKt.getLastClickTime($this_clickWithTrigger) > $time || ($this_clickWithTrigger instanceof Checkable)) {
            ViewExtKt.setLastClickTime($this_clickWithTrigger, currentTimeMillis);
            // The view must be an ImageView, or this cast throws before finish runs.
            ImageView it = (ImageView) $this_clickWithTrigger;
            activity.finish();
        }
    }
}
