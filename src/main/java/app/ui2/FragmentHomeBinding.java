/*
 * Holds typed references to the home fragment's views. inflate builds fragment_home against the
 * given parent and optionally adds it to that parent. It then finds sixteen required views by id
 * in a fixed order and throws from missing at the first one absent; only when all are present does
 * it call the constructor. The constructor stores the views and fills two alias fields from the
 * same arguments, and getRoot returns the inflated root.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvora.funcutout.R;

/**
 * Binding for fragment_home. logo is app_name_image and bottomSheet is bottom_drawer_layout,
 * the sheet that carries the HomeSheetBehavior.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Top view of fragment_home, which inflate casts to ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final ImageView appNameImage;
    public final Banner banner;
    public final CoordinatorLayout bottomDrawerLayout;
    public final ConstraintLayout clNoNet;
    public final CoordinatorLayout coordinator;
    public final TextView freshContainer;
    public final TextView genderContainer;
    public final TabLayout homeTab;
    public final ViewPager imageViewpager;
    public final AppCompatImageView memberIcon;
    public final TextView oldContainer;
    public final ConstraintLayout toolbar;
    /**
     * Looked up as a plain View, so a view of any class with id toolbar_bg satisfies the binding.
     */
    public final View toolbarBg;
    public final ImageView topGradient;
    public final TextView tvNoNet;
    public final ImageView logo;
    public final CoordinatorLayout bottomSheet;

    /**
     * Takes no logo or bottomSheet argument. Both are filled from other parameters, so they can't
     * differ from appNameImage and bottomDrawerLayout.
     */
    public FragmentHomeBinding(ConstraintLayout root, AppBarLayout appBar, ImageView appNameImage, Banner banner, CoordinatorLayout bottomDrawerLayout, ConstraintLayout clNoNet, CoordinatorLayout coordinator, TextView freshContainer, TextView genderContainer, TabLayout homeTab, ViewPager imageViewpager, AppCompatImageView memberIcon, TextView oldContainer, ConstraintLayout toolbar, View toolbarBg, ImageView topGradient, TextView tvNoNet) {
        this.root = root;
        this.appBar = appBar;
        this.appNameImage = appNameImage;
        this.banner = banner;
        this.bottomDrawerLayout = bottomDrawerLayout;
        this.clNoNet = clNoNet;
        this.coordinator = coordinator;
        this.freshContainer = freshContainer;
        this.genderContainer = genderContainer;
        this.homeTab = homeTab;
        this.imageViewpager = imageViewpager;
        this.memberIcon = memberIcon;
        this.oldContainer = oldContainer;
        this.toolbar = toolbar;
        this.toolbarBg = toolbarBg;
        this.topGradient = topGradient;
        this.tvNoNet = tvNoNet;
        // logo and bottomSheet are the same objects as appNameImage and bottomDrawerLayout, so a
        // behavior set on bottomSheet applies to the view found as bottom_drawer_layout.
        this.logo = appNameImage;
        this.bottomSheet = bottomDrawerLayout;
    }

    /**
     * Returns a binding whose views are all non-null. parent may be null only when attachToParent
     * is false, because addView on a null parent throws NullPointerException.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for that
        // parent type from the root's layout_ attributes without adding the view; the add is done
        // by hand below.
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        // The add happens before the lookups, so if a lookup then throws, the view is already a
        // child of parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // Lookups follow the constructor's parameter order. When several ids are absent, the
        // message names the first in this list; for example, app_bar is reported before banner.
        id = R.id.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
        if (appBar == null) {
            throw missing(view, id);
        }
        id = R.id.app_name_image;
        ImageView appNameImage = ViewBindings.findChildViewById(view, id);
        if (appNameImage == null) {
            throw missing(view, id);
        }
        id = R.id.banner;
        Banner banner = ViewBindings.findChildViewById(view, id);
        if (banner == null) {
            throw missing(view, id);
        }
        id = R.id.bottom_drawer_layout;
        CoordinatorLayout bottomDrawerLayout = ViewBindings.findChildViewById(view, id);
        if (bottomDrawerLayout == null) {
            throw missing(view, id);
        }
        id = R.id.cl_no_net;
        ConstraintLayout clNoNet = ViewBindings.findChildViewById(view, id);
        if (clNoNet == null) {
            throw missing(view, id);
        }
        id = R.id.coordinator;
        CoordinatorLayout coordinator = ViewBindings.findChildViewById(view, id);
        if (coordinator == null) {
            throw missing(view, id);
        }
        id = R.id.fresh_container;
        TextView freshContainer = ViewBindings.findChildViewById(view, id);
        if (freshContainer == null) {
            throw missing(view, id);
        }
        id = R.id.gender_container;
        TextView genderContainer = ViewBindings.findChildViewById(view, id);
        if (genderContainer == null) {
            throw missing(view, id);
        }
        id = R.id.home_tab;
        TabLayout homeTab = ViewBindings.findChildViewById(view, id);
        if (homeTab == null) {
            throw missing(view, id);
        }
        // imageViewpager is the older androidx ViewPager, not ViewPager2. A layout holding a
        // ViewPager2 with this id would fail the cast at this assignment.
        id = R.id.image_viewpager;
        ViewPager imageViewpager = ViewBindings.findChildViewById(view, id);
        if (imageViewpager == null) {
            throw missing(view, id);
        }
        id = R.id.member_icon;
        AppCompatImageView memberIcon = ViewBindings.findChildViewById(view, id);
        if (memberIcon == null) {
            throw missing(view, id);
        }
        id = R.id.old_container;
        TextView oldContainer = ViewBindings.findChildViewById(view, id);
        if (oldContainer == null) {
            throw missing(view, id);
        }
        id = R.id.toolbar;
        ConstraintLayout toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw missing(view, id);
        }
        id = R.id.toolbar_bg;
        View toolbarBg = ViewBindings.findChildViewById(view, id);
        if (toolbarBg == null) {
            throw missing(view, id);
        }
        id = R.id.top_gradient;
        ImageView topGradient = ViewBindings.findChildViewById(view, id);
        if (topGradient == null) {
            throw missing(view, id);
        }
        id = R.id.tv_no_net;
        TextView tvNoNet = ViewBindings.findChildViewById(view, id);
        if (tvNoNet == null) {
            throw missing(view, id);
        }
        // The root cast happens only here, after every lookup has passed.
        return new FragmentHomeBinding((ConstraintLayout) view, appBar, appNameImage, banner, bottomDrawerLayout, clNoNet, coordinator, freshContainer, genderContainer, homeTab, imageViewpager, memberIcon, oldContainer, toolbar, toolbarBg, topGradient, tvNoNet);
    }

    /**
     * Returns the exception for the caller to throw. Its message ends in the full resource name,
     * such as id/tv_no_net.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the inflated fragment_home top view, which is already in parent if inflate was asked
     * to attach it.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
