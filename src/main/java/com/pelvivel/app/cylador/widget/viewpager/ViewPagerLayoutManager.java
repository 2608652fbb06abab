package com.pelvivel.app.cylador.widget.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.pager.OnPageChangeListener;

/**
 * A list that shows one whole page at a time: scrolling snaps to a page, and the listener hears of
 * each page the list settles on, the first one included.
 */
public final class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int currentPosition = RecyclerView.NO_POSITION;
    private RecyclerView recyclerView;
    public OnPageChangeListener onPageChangeListener;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
    }

    /** One page is kept laid out on each side, so the page just left can still be stopped. */
    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        int page = getOrientation() == VERTICAL ? getHeight() : getWidth();
        extraLayoutSpace[0] = page;
        extraLayoutSpace[1] = page;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Told after the layout pass, as the listener may change the list.
        if (recyclerView != null) {
            recyclerView.post(this::settle);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            settle();
        }
    }

    /** Pages put in before the current one move it down by their count. */
    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsAdded(recyclerView, positionStart, itemCount);
        if (currentPosition != RecyclerView.NO_POSITION && positionStart <= currentPosition) {
            currentPosition += itemCount;
        }
    }

    private void settle() {
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        if (position == RecyclerView.NO_POSITION || position == currentPosition) {
            return;
        }
        boolean isBottom = currentPosition != RecyclerView.NO_POSITION && position > currentPosition;
        currentPosition = position;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(isBottom, position);
        }
    }
}
