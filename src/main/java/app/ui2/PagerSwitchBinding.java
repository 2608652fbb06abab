/*
 * Serves three layouts with one class, all rooted in a ConstraintLayout. The constructor overload
 * chosen by argument types sets mode and stores two child views in first and second. These are
 * typed Object because they are two ImageViews, a TabLayout and ViewPager, or a TextView and an
 * AppCompatImageView, depending on mode. getRoot and getRootLayout return root whatever the mode.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class PagerSwitchBinding implements ViewBinding {
    public final Object first;
    public final ConstraintLayout root;
    public final Object second;
    // Which of the layouts sharing this class was bound.
    public final int mode;

    /**
     * Overload choice follows argument types: (ImageView, ImageView) gives mode 2, (TabLayout,
     * ViewPager) mode 1, (TextView, AppCompatImageView) mode 0. Example: two AppCompatImageView
     * arguments match only this constructor, because the mode-0 one requires a TextView first, so
     * mode is 2.
     */
    public PagerSwitchBinding(ConstraintLayout rootView, ImageView ivStart, ImageView ivEnd) {
        this.mode = 2;
        this.root = rootView;
        this.first = ivStart;
        this.second = ivEnd;
    }

    public PagerSwitchBinding(ConstraintLayout root, TabLayout tabs, ViewPager viewPager) {
        mode = 1;
        this.root = root;
        this.first = tabs;
        this.second = viewPager;
    }

    public PagerSwitchBinding(ConstraintLayout root, TextView skipText, AppCompatImageView arrow) {
        mode = 0;
        this.root = root;
        this.first = skipText;
        this.second = arrow;
    }

    @Override
    public View getRoot() {
        switch (mode) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public ConstraintLayout getRootLayout() {
        switch (mode) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
