/*
 * Keeps a ConstraintLayout root with an ImageView, a TextView label, a TabLayout and a ViewPager2
 * from one layout; getRoot returns root.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabBinding implements ViewBinding {
    public final ImageView icon;
    public final TextView label;
    public final ConstraintLayout root;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    /**
     * label takes the fifth argument, label, not subtitleText; container, subtitleText, startText
     * and banner are not stored.
     */
    public TabBinding(ConstraintLayout rootView, ImageView icon, LinearLayout container, TextView subtitleText, TextView label, TabLayout tabs, TextView startText, ConstraintLayout banner, ViewPager2 pager) {
        this.root = rootView;
        this.icon = icon;
        this.label = label;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
