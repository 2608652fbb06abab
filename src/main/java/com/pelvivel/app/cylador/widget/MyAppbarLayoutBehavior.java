package com.pelvivel.app.cylador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Arrays;

import wa.e_2;

/**
 * Same as AppBarLayout.Behavior. k only logs its arguments first, and p only returns the result
 * from super.
 */
public final class MyAppbarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * Constructor for attaching the behavior from code.
     */
    public MyAppbarLayoutBehavior() {
        super();
    }

    /**
     * Constructor used when the behavior is named in layout XML.
     */
    public MyAppbarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void k(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        e_2.g(coordinatorLayout, "coordinatorLayout");
        e_2.g(child, "child");
        e_2.g(target, "target");
        e_2.g(consumed, "consumed");
        String coordinatorLayoutString = String.valueOf(coordinatorLayout);
        String childString = String.valueOf(child);
        String targetString = String.valueOf(target);
        // Arrays.toString logs the array's values, unlike the plain concatenation in ViewPagerEx.
        String consumedString = Arrays.toString(consumed);
        e_2.f(consumedString, "java.util.Arrays.toString(this)");
        Log.d("HomeSheetBehavior", "MyAppbarLayoutBehavior onNestedPreScroll() called with: coordinatorLayout = " + coordinatorLayoutString + ", child = " + childString + ", target = " + targetString + ", dx = " + dx + ", dy = " + dy + ", consumed = " + consumedString + ", type = " + type);
        super.k(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean p(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        e_2.g(parent, "parent");
        e_2.g(child, "child");
        e_2.g(directTargetChild, "directTargetChild");
        e_2.g(target, "target");
        boolean ret = super.p(parent, child, directTargetChild, target, nestedScrollAxes, type);
        return ret;
    }
}
