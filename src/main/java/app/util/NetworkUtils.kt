package app.util

import android.content.Context
import android.net.ConnectivityManager
import com.pelvivel.app.cylador.CylaDorApp

/**
 * Whether the device has a network: the one check every online job makes before it sends a request.
 */
object NetworkUtils {
    /** The manager the home tab keeps for its own wifi/mobile check. */
    @JvmStatic
    var connectivityManager: ConnectivityManager? = null

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val manager = CylaDorApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
