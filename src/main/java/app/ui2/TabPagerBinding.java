/*
 * Holds a ConstraintLayout root with a TabLayout and a ViewPager2, each exposed under two names
 * (tabs/tabLayout, pager/viewPager) that refer to one view; getRoot returns root.
 */
package app.ui2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
    public final ViewPager2 pager;
    public final ConstraintLayout root;
    public final TabLayout tabs;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding(ConstraintLayout rootView, TabLayout tabs, ViewPager2 pager) {
        this.root = rootView;
        this.tabs = tabs;
        this.pager = pager;
        this.tabLayout = tabs;
        this.viewPager = pager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
