package app.util

import android.content.Context
import android.net.ConnectivityManager
import com.pelvivel.app.cylador.CylaDorApp

/**
 * The network check every online call makes before its request.
 */
object NetworkUtils {
    /** True while the device has a connected network. */
    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val manager = CylaDorApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
