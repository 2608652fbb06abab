/*
 * Shows a resource screen: a ViewPager2 fed by ResourcePagerAdapter and linked to a TabLayout
 * through TabLayoutMediator. onCreate builds the lazy binding and adapter, then wires up the tabs,
 * the pager and the click handlers. selectedStates keeps one value for each of positions 0 and 1.
 * On a ResourceDeletedEvent, that position's entry and the label text are reset, and the matching
 * fragment's view model is refreshed.
 */
package com.pelvivel.app.cylador.ui.resourcemanager;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import adapters.ResourcePagerAdapter;

import app.annotation.UseImmersionBar;
import app.annotation.BindEventBus;

import app.ui.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui2.TabBinding;

import app.event.ResourceDeletedEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listener.DebouncedClickListener;
import listener.PageChangeListener;
import listener.SelectClickListener;

import org.greenrobot.eventbus.Subscribe;

import ui.TabConfigurator;

import util.PathUtils;

@BindEventBus
@UseImmersionBar
public final class ResourceManagerActivity extends BaseActivity {

    public final Lazy binding = LazyKt.lazy(new BindingFactory(this));
    public final Lazy adapter = LazyKt.lazy(new AdapterProvider());
    /**
     * Holds one entry for each of positions 0 and 1. resDelCallback writes to it only after
     * checking that the position lies in that range.
     */
    public final Integer[] selectedStates = {0, 0};

    public static final int DEFAULT_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the content view first inflates the lazy binding, which every later getBinding
        // call reuses.
        setContentView(getBinding().root);
        PathUtils.setStatusBar(this, true, false, 2);
        for (String text : getAdapter().getTitles()) {
            TabLayout.Tab tab = getBinding().tabs.newTab();
            tab.setText(text);
            TabLayout tabs = getBinding().tabs;
            tabs.addTab(tab, tabs.getTabCount() == 0);
        }
        ViewPager2 pager = getBinding().pager;
        // The adapter must be set before the mediator below is attached, because
        // TabLayoutMediator.attach throws if the pager has no adapter.
        pager.setAdapter(getAdapter());
        // A limit equal to the item count keeps every page created, so no page is rebuilt when
        // switching tabs.
        pager.setOffscreenPageLimit(getAdapter().getItemCount());
        new TabLayoutMediator(getBinding().tabs, getBinding().pager, new TabConfigurator(this)).attach();
        // ViewPager2's first child is its internal RecyclerView. The instanceof check skips the
        // overscroll change if the child is something else.
        View recyclerView = getBinding().pager.getChildAt(0);
        if (recyclerView instanceof RecyclerView) {
            ((RecyclerView) recyclerView).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        View icon = getBinding().icon;
        icon.setOnClickListener(new DebouncedClickListener(icon, 300L, this));
        View label = getBinding().label;
        label.setOnClickListener(new SelectClickListener(label, 300L, this));
        getBinding().pager.registerOnPageChangeCallback(new PageChangeListener(this));
    }

    // 数据更新后，归零当前页面SelectedState状态
    @Subscribe
    public final void resDelCallback(ResourceDeletedEvent resDelEvent) {
        Intrinsics.checkNotNullParameter(resDelEvent, "event");
        int position = resDelEvent.position;
        // Positions outside 0..1 are ignored, because selectedStates has only two entries and
        // indexing past them would throw. For position 1, the code zeroes selectedStates[1],
        // resets the label and calls refresh(1, 2) on fragment 1's view model.
        if (position < 0) {
            return;
        }
        if (position > 1) {
            return;
        }
        selectedStates[position] = 0;
        getBinding().label.setText("选择");
        getAdapter().fragments.get(resDelEvent.position).getViewModel().refresh(resDelEvent.position, 2);
    }

    public final TabBinding getBinding() {
        return (TabBinding) binding.getValue();
    }

    public final ResourcePagerAdapter getAdapter() {
        return (ResourcePagerAdapter) adapter.getValue();
    }

    private final class AdapterProvider extends Lambda implements Function0 {
        public AdapterProvider() {
            super(0);
        }

        @Override
        public ResourcePagerAdapter invoke() {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            Lifecycle lifecycle = getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            return new ResourcePagerAdapter(supportFragmentManager, lifecycle);
        }
    }
}
