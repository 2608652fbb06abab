package app.ui;

import android.os.Bundle;
import android.view.View;

public abstract class LazyFragment extends BaseFragment {
    public void onVisible() {
    }

    /**
     * Hooks a page fills in for each view it gets: run on the view's first show, before
     * onFirstShow, once onViewCreated has finished.
     */
    public void initStatusBar() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public boolean initialized = false;

    public boolean lazyLoaded = false;

    @Override
    public final void onResume() {
        super.onResume();
        if (!initialized) {
            onFirstLoad();
            initialized = true;
        }
        if (!lazyLoaded) {
            initStatusBar();
            initView();
            initData();
            onFirstShow();
            lazyLoaded = true;
        }
        onVisible();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting here makes a recreated view trigger onFirstShow again, while onFirstLoad does
        // not repeat.
        lazyLoaded = false;
    }
}
