/*
 * Observer that ignores the emitted value and changes the home fragment's views, with the
 * constructor's type choosing the change. Type 0 swaps the logo to a dark drawable. Any other type
 * sets the bottom sheet's behavior state and moves the app bar back to offset zero.
 */
package app.home

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.widget.HomeSheetBehavior
import com.google.android.material.appbar.AppBarLayout

class HomeSheetConsumer(
    val fragment: HomeFragment,
    val type: Int,
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                fragment.binding.logo.setImageResource(R.drawable.app_name_dark)
            }
            else -> {
                val binding = fragment.binding
                // Assumes the bottom sheet's parent is a CoordinatorLayout and its behavior is a
                // HomeSheetBehavior; otherwise the casts throw ClassCastException.
                val bottomSheetBehavior = binding.bottomSheet.layoutParams.run {
                    this as CoordinatorLayout.LayoutParams
                    behavior as HomeSheetBehavior<*>
                }
                bottomSheetBehavior.state = 4
                val appbarBehavior = binding.appBar.layoutParams.run {
                    this as CoordinatorLayout.LayoutParams
                    behavior as AppBarLayout.Behavior
                }
                // Offset 0 returns the app bar to its unscrolled position.
                appbarBehavior.setTopAndBottomOffset(0)
            }
        }
    }
}
