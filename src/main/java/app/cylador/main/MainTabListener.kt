package app.cylador.main

import com.pelvivel.app.cylador.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout

class MainTabListener(private val activity: MainActivity) : TabLayout.d_2 {

  override fun a(tab: TabLayout.Tab?) {
    tab?.let {
      // Tab tags must be Int, or this cast throws.
      if (it.tag as Int == 0) {
        activity.viewModel.homeTabSelectTime.value.k(System.currentTimeMillis())
      }
    }
  }

  override fun c(tab: TabLayout.Tab?) {
    activity.binding.tabLayout.g(0)
    // The pager follows whatever tab is selected after this call, switching without animation.
    activity.binding.viewPager.setCurrentItem(activity.binding.tabLayout.selectedTabPosition,false)
  }

  override fun b(tab: TabLayout.Tab?) {

  }
}
