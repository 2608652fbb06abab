package app.stats

import android.util.Log
import androidx.fragment.app.Fragment

/** Page-show events. The app has no analytics service, so they go to the log. */
object StatsTracker {
    @JvmStatic
    fun trackPageShow(fragment: Fragment) {
        Log.d("StatsTracker", "page shown: " + fragment.javaClass.simpleName)
    }
}
