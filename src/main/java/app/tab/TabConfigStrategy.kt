package app.tab

import app.home.ImageTabFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Titles each of the cut-out tab's tabs with its page's title. */
class TabConfigStrategy(private val fragment: ImageTabFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(fragment.pagerAdapter.getItems()[position].first)
    }
}
