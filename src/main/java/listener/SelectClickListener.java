/*
 * Debounces taps using the time stored on the view, then flips the current page's select state,
 * relabels the screen and passes the position and new state to that page's view model.
 */
package listener;

import android.view.View;
import android.widget.Checkable;

import com.pelvivel.app.cylador.ui.resourcemanager.ResourceManagerActivity;

import app.ext.ViewExtKt;

/**
 * The resource manager's "选择"/"取消" label: turns select mode on or off for the page shown, and
 * tells that page through its view model.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final View view;
    public final long interval;
    public final ResourceManagerActivity activity;

    public SelectClickListener(View view, long interval, ResourceManagerActivity activity) {
        this.view = view;
        this.interval = interval;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // A tap counts only if more than interval milliseconds have passed since the last time
        // stored on view. A Checkable view accepts every tap.
        if (now - ViewExtKt.getLastClickTime(view) > interval || view instanceof Checkable) {
            ViewExtKt.setLastClickTime(view, now);
            // The pager position indexes both selectedStates and the adapter's fragments, so the
            // two must list pages in the same order.
            int position = activity.getBinding().pager.getCurrentItem();
            // Only 1 means select mode, so 1 becomes 0, and 0 or any other value becomes 1.
            int state = activity.selectedStates[position] == 1 ? 0 : 1;
            activity.selectedStates[position] = state;
            activity.getBinding().label.setText(state == 1 ? "取消" : "选择");
            activity.getAdapter().fragments.get(position).getViewModel().refresh(position, state);
        }
    }
}
