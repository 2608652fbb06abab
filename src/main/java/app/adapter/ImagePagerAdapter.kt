package app.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.MattTabFragment
import com.pelvora.funcutout.R

/**
 * The cut-out tab's pages, one MattTabFragment per kind of template: the title and the
 * categoryType its tags and templates are asked for (0 cut-out, 2 face-swap video).
 */
class ImagePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val pages = listOf(
        R.string.home_fragment_count_tip_kt to 0,
        R.string.home_fragment_count_tip_hl to 2,
    )

    fun getItems(): List<Pair<Int, Int>> = pages

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = MattTabFragment().apply {
        arguments = bundleOf("from_type" to pages[position].second)
    }
}
