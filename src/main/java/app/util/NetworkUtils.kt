package app.util

import android.content.Context
import android.net.ConnectivityManager
import com.pelvivel.app.cylador.CylaDorApp

/**
 * Whether the device has a network: the one check every online job makes before it sends a request.
 */
object NetworkUtils {
    @JvmStatic
    var connectivityManager: ConnectivityManager? = null

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val manager = connectivityManager
            ?: (CylaDorApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .also { connectivityManager = it }
        return manager.activeNetworkInfo?.isConnected == true
    }
}
