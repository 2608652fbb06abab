/*
 * AppBarLayout behaviour that logs every nested pre-scroll it gets under the HomeSheetBehavior
 * tag. Otherwise it passes both overridden callbacks straight to the stock AppBarLayout.Behavior,
 * so app bar collapsing works as usual.
 */
package com.pelvivel.app.cylador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class MyAppbarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * The no-argument constructor serves code that sets the behaviour directly on layout params.
     */
    public MyAppbarLayoutBehavior() {
        super();
    }

    /**
     * CoordinatorLayout calls this two-argument constructor when a layout names the class in
     * layout_behavior.
     */
    public MyAppbarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // checkNotNullParameter throws if any of these arguments is null, before anything is
        // logged.
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        String coordinatorLayoutString = String.valueOf(coordinatorLayout);
        String childString = String.valueOf(child);
        String targetString = String.valueOf(target);
        // Arrays.toString logs the array's values, for example [0, 0], rather than its identity.
        String consumedString = Arrays.toString(consumed);
        Intrinsics.checkNotNullExpressionValue(consumedString, "java.util.Arrays.toString(this)");
        Log.d("HomeSheetBehavior", "MyAppbarLayoutBehavior onNestedPreScroll() called with: coordinatorLayout = " + coordinatorLayoutString + ", child = " + childString + ", target = " + targetString + ", dx = " + dx + ", dy = " + dy + ", consumed = " + consumedString + ", type = " + type);
        // super lets the app bar take part of dy and records what it took in consumed, before the
        // scrolling child uses the rest.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        boolean ret = super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
        return ret;
    }
}
