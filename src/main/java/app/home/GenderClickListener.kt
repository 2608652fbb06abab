package app.home

import android.view.View
import android.widget.Checkable
import app.ext.lastClickTime
import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity

/** Gender swap: opens the face editor in mode 1003. Taps within the interval of the last one are dropped. */
class GenderClickListener(
    val view: View,
    val interval: Long,
    val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - view.lastClickTime > interval || view is Checkable) {
            view.lastClickTime = currentTimeMillis
            FenvaNixActivity.launch(fragment.requireActivity(), 1003)
        }
    }
}
