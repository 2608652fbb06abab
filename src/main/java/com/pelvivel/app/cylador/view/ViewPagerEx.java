/*
 * ViewPager that logs each nested-scroll callback it receives and each nested scroll it starts,
 * then defers unchanged to ViewPager behaviour. All logs use the tag HomeSheetBehavior, which
 * MyCoordLayout and MyAppbarLayoutBehavior share, so one logcat filter shows the whole
 * nested-scroll sequence in order.
 */
package com.pelvivel.app.cylador.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerEx extends ViewPager {

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // The consumed array is concatenated directly, so the log shows its identity string, not
        // its values.
        Log.d("HomeSheetBehavior", "ViewPagerEx onNestedPreScroll() called with: target = [" + target + "], dx = [" + dx + "], dy = [" + dy + "], consumed = [" + consumed + "]");
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        Log.d("HomeSheetBehavior", "ViewPagerEx onNestedScroll() called with: target = [" + target + "], dxConsumed = [" + dxConsumed + "], dyConsumed = [" + dyConsumed + "], dxUnconsumed = [" + dxUnconsumed + "], dyUnconsumed = [" + dyUnconsumed + "]");
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {
        Log.d("HomeSheetBehavior", "ViewPagerEx onStartNestedScroll() called with: child = [" + child + "], target = [" + target + "], nestedScrollAxes = [" + nestedScrollAxes + "]");
        // The result is logged after super, so the line shows whether this pager accepted the
        // nested scroll offered by a descendant.
        boolean startNestedScroll = super.onStartNestedScroll(child, target, nestedScrollAxes);
        Log.d("HomeSheetBehavior", "ViewPagerEx onStartNestedScroll: startNestedScroll=" + startNestedScroll);
        return startNestedScroll;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        Log.d("HomeSheetBehavior", "ViewPagerEx startNestedScroll() called with: axes = [" + axes + "]");
        // startNestedScroll is the child-side call; the logged result tells whether an ancestor
        // agreed to take part.
        boolean startNestedScroll = super.startNestedScroll(axes);
        Log.d("HomeSheetBehavior", "ViewPagerEx startNestedScroll: startNestedScroll=" + startNestedScroll);
        return startNestedScroll;
    }
}
