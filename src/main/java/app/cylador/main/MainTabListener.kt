/*
 * Drives the main screen's pager from its tab bar, and reports repeated taps on the tab tagged 0
 * by writing the current time into homeTabSelectTime.
 */
package app.cylador.main

import com.pelvivel.app.cylador.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout

class MainTabListener(private val activity: MainActivity) : TabLayout.OnTabSelectedListener {

  override fun onTabReselected(tab: TabLayout.Tab?) {
    tab?.let {
      if (it.tag as Int == 0) {
        activity.viewModel.value.homeTabSelectTime.value.value = System.currentTimeMillis()
      }
    }
  }

  override fun onTabSelected(tab: TabLayout.Tab?) {
    // Uses the tab bar's selected position rather than the tab argument; false switches pages
    // without the smooth-scroll animation.
    activity.getBinding().pager.setCurrentItem(activity.getBinding().tabs.selectedTabPosition,false)
  }

  override fun onTabUnselected(tab: TabLayout.Tab?) {

  }
}
