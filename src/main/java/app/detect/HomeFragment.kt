package app.detect

import android.view.View
import adapter.FaceSelectAdapter

/** A tap on a face of DetectFragment's list: that face alone becomes selected and is boxed. */
class HomeFragment(
    private val fragment: DetectFragment,
    private val adapter: FaceSelectAdapter
) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        adapter.faces.forEachIndexed { index, bean -> bean.selected = index == position }
        adapter.notifyDataSetChanged()
        fragment.showFaceBox(position)
    }
}
