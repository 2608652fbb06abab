package observer

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.cylador.imagedeal.ImageDealFragment
import app.cylador.imagedeal.ImageDealSelectionListener
import app.ext.showToast
import com.google.android.material.tabs.TabLayout
import com.pelvivel.app.cylador.data.bean.ImageTagBean
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity
import com.pelvivel.app.cylador.ui.video.make.DrabeRiaActivity
import com.pelvivel.app.cylador.ui.video.result.SaveSuccessActivity
import com.pelvivel.app.cylador.ui.video.result.VideoResultActivity
import android.content.Intent
import java.io.File
import com.pelvora.funcutout.R

/**
 * One observer class for several screens' streams, told apart by kind (as the constructor picks
 * it). Kind 0: the editor's background tags from the server, one tab and ImageDealFragment page
 * per tag (the first page holds the current template and the custom-background tile), then a page
 * of plain colours.
 */
class ImageDataObserver private constructor(private val kind: Int, private val target: Any) : Observer<Any?> {

    constructor(activity: ResultChangeActivity) : this(0, activity)

    /** Kind 1: the making progress moves the making screen's progress bar. */
    constructor(activity: DrabeRiaActivity) : this(1, activity)

    /** Kind 2: the result screen's album save; a saved file opens the save-success screen. */
    constructor(activity: VideoResultActivity) : this(2, activity)

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> (target as DrabeRiaActivity).binding.progress.progress = value as Int? ?: 0
            2 -> {
                val activity = target as VideoResultActivity
                @Suppress("UNCHECKED_CAST")
                (value as Result<File>).onSuccess {
                    activity.showToast("保存成功")
                    activity.startActivity(Intent(activity, SaveSuccessActivity::class.java))
                }.onFailure {
                    activity.showToast("保存失败")
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                showBackgroundTags(target as ResultChangeActivity, value as Result<List<ImageTagBean>>)
            }
        }
    }

    private fun showBackgroundTags(activity: ResultChangeActivity, result: Result<List<ImageTagBean>>) {
        result.onSuccess { tags ->
            val fragments = mutableListOf<ImageDealFragment>()
            tags.forEachIndexed { index, tag ->
                activity.addTab(tag.name, index)
                activity.addImageItem(fragments, tag.id, index == 0, index)
            }
            val pure = ImageDealFragment.newInstance(PURE_TAG_ID, true, false, false, activity.imageDealBean!!)
            pure.selectionListener = ImageDealSelectionListener(activity)
            activity.addTab(activity.getString(R.string.bg_pure_color), tags.size)
            fragments.add(pure)

            val tabs = activity.binding.tlBgTypes
            val pager = activity.binding.vpBgTypes
            pager.adapter = ResultChangeActivity.FragmentListAdapter(activity.supportFragmentManager, activity.lifecycle, fragments)
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    pager.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    tabs.selectTab(tabs.getTabAt(position))
                }
            })
        }.onFailure {
            activity.showToast(it.message ?: "网络连接异常！")
        }
    }

    private companion object {
        /** The plain-colour page belongs to no server tag. */
        const val PURE_TAG_ID = -1
    }
}
