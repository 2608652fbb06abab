/*
 * Hosts the bottom-tab screen: a ViewPager2 whose pages come from MainPagerAdapter, driven by a
 * TabLayout built from parallel title and icon lists. The binding, view model, adapter and both
 * lists are lazy and first read in onCreate after super.onCreate, so the adapter can use the
 * fragment manager and lifecycle. A connectivity receiver lives from onCreate to onDestroy, and
 * EventBus login events start a login coroutine on the view model.
 */
package com.pelvivel.app.cylador.ui.main;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import adapters.MainPagerAdapter;

import app.annotation.BindEventBus;
import app.annotation.UseImmersionBar;

import app.ui.BaseActivity;

import com.pelvora.funcutout.R;
import com.google.android.material.tabs.TabLayout;

import app.ui2.TabPagerBinding;

import app.event.WxLoginEvent;

import home.ConnectivityReceiver;
import app.cylador.main.ImageLoadViewModel;
import app.cylador.main.LoginCoroutine;
import app.cylador.main.MainTabListener;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;

import org.greenrobot.eventbus.Subscribe;

import util.PathUtils;

import app.viewmodel.ResourceUiState;

@BindEventBus
@UseImmersionBar
public final class MainActivity extends BaseActivity {

    /**
     * Holds the inflated layout, which is built on the first getBinding call and reused after
     * that.
     */
    public final Lazy binding = LazyKt.lazy(new ActivityBindingFactory(this));
    /**
     * The view model is scoped to this activity's ViewModelStore and built by its default factory
     * the first time getValue is called.
     */
    public final Lazy<ImageLoadViewModel> viewModel =
            new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ImageLoadViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    public final Lazy pagerAdapter = LazyKt.lazy(new PagerAdapterProvider());
    public final Lazy tabTitles = LazyKt.lazy(TabTitlesProvider.INSTANCE);
    public final Lazy tabIcons = LazyKt.lazy(TabIconsProvider.INSTANCE);
    public BroadcastReceiver connectivityReceiver;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the content view triggers the lazy inflation, and every later getBinding call
        // reuses the same binding.
        setContentView(getBinding().root);
        PathUtils.setStatusBar(this, true, false, 2);
        // The receiver is kept in a field so onDestroy can unregister the same instance.
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
        ViewPager2 viewPager = getBinding().pager;
        // 设置页面适配器
        viewPager.setAdapter((MainPagerAdapter) pagerAdapter.getValue());
        // 设置缓存页面个数
        viewPager.setOffscreenPageLimit(((MainPagerAdapter) pagerAdapter.getValue()).getItemCount());
        // Swiping is disabled, so page changes have to come from code.
        viewPager.setUserInputEnabled(false);

        // Clears any tabs the layout declares before one tab is added per title.
        getBinding().tabs.removeAllTabs();
        Collection<?> titles = (List<?>) tabTitles.getValue();
        // The loop runs over 0..size-1, so an empty title list gives an empty range and no tabs.
        // Each index also picks an entry from tabIcons, so that list needs at least as many
        // entries as there are titles.
        Iterator<Integer> iterator = new IntRange(0, titles.size() - 1).iterator();
        while (iterator.hasNext()) {
            final int index = ((IntIterator) iterator).nextInt();
            TabLayout tabLayout = getBinding().tabs;
            TabLayout.Tab tab = getBinding().tabs.newTab();
            tab.setCustomView(R.layout.main_tab_view);
            tab.setTag(index);
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView textView = tabView.findViewById(R.id.tab_text);
                textView.setText(((List<String>) tabTitles.getValue()).get(index));
                // Draws the icon above the text. For index 1, this shows the second title over the
                // second icon.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, ((List<Integer>) tabIcons.getValue()).get(index), 0, 0);
            }
            // Only the first tab added, while the count is still 0, is selected.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }

        TabLayout tabs = getBinding().tabs;
        MainTabListener MainTabListener = new MainTabListener(this);
        // register the tab listener only once
        tabs.addOnTabSelectedListener(MainTabListener);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Subscribe
    public final void onWxLoginEvent(WxLoginEvent wxLoginEvent) {
        Intrinsics.checkNotNullParameter(wxLoginEvent, "event");
        ImageLoadViewModel loginViewModel = viewModel.getValue();
        String code = wxLoginEvent.code;
        // Passes launch the current loginState value and a LoginCoroutine that carries the event's
        // code.
        loginViewModel.launch((ResourceUiState) loginViewModel.loginState.getValue(), new LoginCoroutine(loginViewModel, code, null));
    }

    /**
     * Gives typed access to the lazy binding; the first call inflates the layout.
     */
    public final TabPagerBinding getBinding() {
        return (TabPagerBinding) binding.getValue();
    }

    /**
     * Builds the pager adapter from the activity's fragment manager and lifecycle when
     * pagerAdapter is first read in onCreate.
     */
    private final class PagerAdapterProvider extends Lambda implements Function0 {
        public PagerAdapterProvider() {
            super(0);
        }

        @Override
        public MainPagerAdapter invoke() {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            Lifecycle lifecycle = getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            return new MainPagerAdapter(supportFragmentManager, lifecycle);
        }
    }
}
