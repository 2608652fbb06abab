/*
 * Provides a LinearLayout that passes nested scrolling from its scrolling children up to its own
 * parent, plus a CoordinatorLayout behavior that places a view below its ConstraintLayout
 * siblings. The layout accepts a nested scroll only when its own parent accepts it, and keeps the
 * scrolling child in nestedTarget for the length of that scroll. Its other callbacks log and then
 * defer to ViewGroup's default forwarding. The behavior only positions its child and declines
 * nested scrolls.
 */
package com.pelvivel.app.cylador.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

class NestedLinearLayout : LinearLayout {
  var nestedTarget: View? = null
    private set

  class Behavior : CoordinatorLayout.Behavior<View> {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor()

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
      return dependency is ConstraintLayout
    }

    /**
     * Lays the child out as CoordinatorLayout normally would, then moves it down past the lowest
     * dependency. For example, siblings with bottom 120 and margin 0, and bottom 200 and margin
     * 16, give max 216, so the child shifts down by 216 px. With no dependencies it stays where it
     * is. Returning true tells CoordinatorLayout not to lay the child out again.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
      val dependencies = parent.getDependencies(child)
      var max = 0
      for (dependency in dependencies) {
        val margin: ViewGroup.MarginLayoutParams = dependency.layoutParams as CoordinatorLayout.LayoutParams
        val bottom = dependency.bottom + margin.bottomMargin
        if (bottom > max) {
          max = bottom
        }
      }
      parent.onLayoutChild(child, layoutDirection)
      child.offsetTopAndBottom(max)
      return true
    }

    override fun onNestedPreScroll(
      coordinatorLayout: CoordinatorLayout,
      child: View,
      target: View,
      dx: Int,
      dy: Int,
      consumed: IntArray,
      type: Int
    ) {

      Log.d(
        "HomeSheetBehavior",
        "NestedLinearLayout-ExBehavior:" +
            " onNestedPreScroll() called with:" +
            " coordinatorLayout = [$coordinatorLayout]," +
            " child = [$child],"+
            " target = [$target],"+
            " dx = [$dx]," +
            " dy = [$dy]," +
            " consumed = [$consumed]," +
            " type = [$type]"
      )
    }

    override fun onStartNestedScroll(
      coordinatorLayout: CoordinatorLayout,
      child: View,
      directTargetChild: View,
      target: View,
      axes: Int,
      type: Int
    ): Boolean {

      Log.d(
        "HomeSheetBehavior",
        "NestedLinearLayout-ExBehavior:" +
            " onStartNestedScroll() called with:" +
            " coordinatorLayout = [$coordinatorLayout]," +
            " child = [$child],"+
            " directTargetChild = [$directTargetChild]," +
            " target = [$target],"+
            " axes = [$axes],"+
            " type = [$type]"
      )
      // Declining here means CoordinatorLayout does not route the rest of this scroll to the
      // behavior.
      return false
    }

  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    // Lets this layout act as a nested-scrolling child of its own parent, which the
    // startNestedScroll call below needs.
    isNestedScrollingEnabled = true
  }

  override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
    Log.d(
      "HomeSheetBehavior",
      "NestedLinearLayout onNestedPreScroll() called with: target = $target, dx = $dx, dy = $dy,"+" consumed = ${consumed.contentToString()}"
    )
    // ViewGroup's default passes the pre-scroll on to this view's own nested-scrolling parent.
    super.onNestedPreScroll(target, dx, dy, consumed)
  }

  override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {

    Log.d(
      "HomeSheetBehavior",
      "NestedLinearLayout onNestedScroll() called with: " +
          "target = $target," +
          " dxConsumed = $dxConsumed," +
          " dyConsumed = $dyConsumed," +
          " dxUnconsumed = $dxUnconsumed," +
          " dyUnconsumed = $dyUnconsumed"
    )

    super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
  }

  override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
    Log.d(
      "HomeSheetBehavior",
      "NestedLinearLayout onStartNestedScroll() called with:" +
          " child = $child,"+
          " target = $target,"+
          " nestedScrollAxes = $nestedScrollAxes"
    )
    nestedTarget = target
    // Forwards the start to this view's own parent. The inner scroll is accepted only if that
    // parent takes it, so nestedTarget stays set only while such a scroll runs.
    val isStart = startNestedScroll(nestedScrollAxes)
    if (!isStart) {
      nestedTarget = null
    }
    Log.d("HomeSheetBehavior","NestedLinearLayout onStartNestedScroll: , startNestedScroll = $isStart" )
    return isStart
  }

  override fun onStopNestedScroll(child: View) {
    // Clears the target before the default stop, which also ends this view's own nested scroll
    // with its parent.
    nestedTarget = null
    super.onStopNestedScroll(child)
  }
}
