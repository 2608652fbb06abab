/*
 * Click handler for a resource row that flips the bound ImageBean's selection, mirrors it onto the
 * row's check view, and then notifies the owning ResourceItemDelegate through its onItemClick
 * callback. A click is handled only if more than intervalMillis has passed since the last recorded
 * click on the same view, and that time is updated before the work runs.
 */
package adapter;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivel.app.cylador.data.bean.ImageBean;

import app.ui2.ResourceItemBinding;

import app.ext.ViewExtKt;

public final class DebouncedClickListener implements View.OnClickListener {
    /**
     * The row's root view; its last-click time is read and written through ViewExtKt, so the
     * debounce window is per view, not per listener instance.
     */
    public final View $this_singleClick;
    public final ImageBean $bean;
    public final ResourceItemBinding $binding;
    public final ResourceItemDelegate this$0;
    public final long intervalMillis;

    public DebouncedClickListener(View $this_singleClick, long intervalMillis, ImageBean $bean, ResourceItemBinding $binding, ResourceItemDelegate this$0) {
        super();
        this.$this_singleClick = $this_singleClick;
        this.intervalMillis = intervalMillis;
        this.$bean = $bean;
        this.$binding = $binding;
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // Ignore repeated clicks within the interval, except on checkable views
        if (now - ViewExtKt.getLastClickTime(this.$this_singleClick) > this.intervalMillis || (this.$this_singleClick instanceof Checkable)) {
            // Recorded before the toggle so a second tap landing while this one is handled falls
            // inside the window. Example with 300 ms: last 1000, tap at 1200 gives 200, ignored;
            // tap at 1301 gives 301, handled.
            ViewExtKt.setLastClickTime(this.$this_singleClick, now);
            ConstraintLayout root = (ConstraintLayout) this.$this_singleClick;
            // The bean is the source of truth for selection; the check view's selected state is
            // set from it afterwards, so the two stay in step.
            this.$bean.setSelect(!this.$bean.isSelect());
            this.$binding.checkView.setSelected(this.$bean.isSelect());
            // Passes the delegate itself, letting the callback read its state after the change.
            this.this$0.onItemClick.invoke(this.this$0);
        }
    }
}
