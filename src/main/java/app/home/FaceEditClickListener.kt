package app.home

import android.view.View
import android.widget.Checkable
import app.ext.lastClickTime
import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity

/** Opens the face editor in [mode]. Taps within the interval of the last one are dropped. */
open class FaceEditClickListener(
    val view: View,
    val interval: Long,
    val fragment: HomeFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - view.lastClickTime > interval || view is Checkable) {
            view.lastClickTime = currentTimeMillis
            FenvaNixActivity.launch(fragment.requireActivity(), mode)
        }
    }
}
