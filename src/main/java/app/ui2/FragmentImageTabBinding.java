/*
 * Holds typed references to the cut-out tab's pager, tabs, toolbar and no-network views. There is
 * no inflate here: the constructor stores whatever the caller passes without null checks, and
 * getRoot returns the root it was given.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_matt (the cut-out tab).
 */
public final class FragmentImageTabBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clNoNet;
    /**
     * A ViewPager2, the pager type that TabLayoutMediator works with, unlike the home screen's
     * ViewPager.
     */
    public final ViewPager2 imageViewpager;
    public final ImageView ivNoNet;
    public final AppCompatImageView memberIcon;
    public final TabLayout tabLayout;
    public final ConstraintLayout toolbar;
    public final View toolbarBg;
    public final TextView tvNoNet;

    public FragmentImageTabBinding(ConstraintLayout root, ConstraintLayout clNoNet, ViewPager2 imageViewpager, ImageView ivNoNet, AppCompatImageView memberIcon, TabLayout tabLayout, ConstraintLayout toolbar, View toolbarBg, TextView tvNoNet) {
        this.root = root;
        this.clNoNet = clNoNet;
        this.imageViewpager = imageViewpager;
        this.ivNoNet = ivNoNet;
        this.memberIcon = memberIcon;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarBg = toolbarBg;
        this.tvNoNet = tvNoNet;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
