/*
 * CoordinatorLayout that hands a downward nested scroll to its own parent once it and its app bar
 * sit at the top and the inner list is at its start. onStartNestedScroll records the scroll's
 * arguments so they can be replayed to the parent. The delegating flag then routes pre-scroll,
 * scroll, pre-fling and fling to the parent until onStopNestedScroll, which also ends the parent's
 * session and clears the state.
 */
package com.pelvivel.app.cylador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.app.cylador.view.NestedLinearLayout;
import com.google.android.material.appbar.AppBarLayout;

public class MyCoordLayout extends CoordinatorLayout {
    
    /**
     * These fields hold the arguments of the latest onStartNestedScroll, which are used to start
     * the parent's session when delegation begins.
     */
    public View nestedChild;
    public View nestedTarget;
    public int nestedType;
    public int nestedAxes;
    public AppBarLayout appBarLayout;
    public boolean delegating;

    public MyCoordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        // The parent received a start when delegation began, so it gets the matching stop. The
        // fields are reset afterwards, so the next gesture begins handled locally.
        if (delegating) {
            getParent().onStopNestedScroll(target);
        }
        super.onStopNestedScroll(target, type);
        delegating = false;
        nestedChild = null;
        nestedAxes = -1;
        nestedTarget = null;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        Log.d("HomeSheetBehavior", "MyCoordLayout onStartNestedScroll() called with: child = [" + child + "], target = [" + target + "], axes = [" + axes + "], type = [" + type + "]");

        nestedChild = child;
        nestedTarget = target;
        nestedType = type;
        nestedAxes = axes;

        // While this layout is offset from its parent's top, the nested scroll is refused.
        if (getTop() != 0) return false;

        return super.onStartNestedScroll(child, target, axes, type);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The first child must be an AppBarLayout; onNestedPreScroll reads its top.
        appBarLayout = (AppBarLayout) getChildAt(0);
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        if (delegating) {
            return getParent().onNestedFling(target, velocityX, velocityY, consumed);
        }
        // super still runs, but false is reported whatever it returns.
        super.onNestedFling(target, velocityX, velocityY, consumed);
        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return delegating ? getParent().onNestedPreFling(target, velocityX, velocityY) : super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        Log.d("HomeSheetBehavior", "MyCoordLayout onNestedPreScroll() called with: target = [" + target + "], dx = [" + dx + "], dy = [" + dy + "], consumed = [" + consumed + "], getTop = " + getTop());
        // The target must be a NestedLinearLayout whose nested target is a RecyclerView, or these
        // casts fail. An offset of 0 means the list is at its start.
        int computeVerticalScrollOffset = ((RecyclerView) ((NestedLinearLayout) target).getNestedTarget()).computeVerticalScrollOffset();
        Log.d("HomeSheetBehavior", "MyCoordLayout onNestedPreScroll() scrollOffset=" + computeVerticalScrollOffset);
        if (getTop() == 0 && appBarLayout.getTop() == 0 && computeVerticalScrollOffset == 0 && dy < 0) {
            // fully expanded and the list is at its start: hand the downward scroll over to the parent
            delegating = true;
            // Example: with everything at the top, a dy of -12 starts delegation, while a dy of 12
            // stays here. The order matters: this layout's session is stopped first, the parent's
            // session is started with the recorded arguments, and the same dy goes to the parent
            // so the first movement is not lost. While the condition keeps holding, each call
            // repeats this handoff.
            super.onStopNestedScroll(target, nestedType);
            getParent().onStartNestedScroll(nestedChild, nestedTarget, nestedAxes);
            getParent().onNestedPreScroll(target, dx, dy, consumed);
        } else {
            if (delegating) {
                getParent().onNestedPreScroll(target, dx, dy, consumed);
            } else {
                super.onNestedPreScroll(target, dx, dy, consumed);
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (delegating) {
            getParent().onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        } else {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }
}
