package app.pager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import app.home.ImageFragment
import com.pelvivel.app.cylador.data.bean.TagBean

/**
 * One ImageFragment page per tag, titled with the tag's name. Only the page on show is resumed,
 * which is when a LazyFragment loads.
 */
@Suppress("DEPRECATION")
class TabPagerAdapter(
    private val fromType: Int,
    fragmentManager: FragmentManager,
    @Suppress("UNUSED_PARAMETER") lifecycle: Lifecycle,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val tags = mutableListOf<TagBean>()

    override fun getCount(): Int = tags.size

    override fun getItem(position: Int): Fragment {
        val args = bundleOf("tag" to tags[position], "tag_id" to tags[position].id, "from_type" to fromType)
        return ImageFragment().apply { arguments = args }
    }

    override fun getPageTitle(position: Int): CharSequence? = tags[position].name
}
