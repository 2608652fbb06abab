/*
 * Connects the platform TLS stack on Android 10 and newer to OkHttp's socket adapter interface.
 * isSupported relies on the nested API-level check. configureTlsExtensions turns on session
 * tickets and writes the ALPN protocol list into the socket parameters before the handshake.
 * getSelectedProtocol reads the negotiated protocol afterwards.
 */
package tls.platform

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Socket adapter for the platform TLS stack on Android 10 (API 29) and newer.
 */
@SuppressLint("NewApi")
class AndroidSocketAdapter: SocketAdapter {

  override fun matchesSocket(socket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(socket)
  }

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // An empty negotiated protocol is reported as null, meaning no ALPN choice.
    return socket.applicationProtocol.takeIf {
      it.isNullOrEmpty() == false
    }
  }

  override fun isSupported(): Boolean {
    return ApiLevelCheck.isSupported()
  }

  @SuppressLint("NewApi")
  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      android.net.ssl.SSLSockets.setUseSessionTickets(socket, true)
      val sslParameters = socket.sslParameters
      sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray<String>()

      // The modified parameters take effect only once they are assigned back to the socket.
      socket.sslParameters = sslParameters
    } catch (iae: IllegalArgumentException) {
      // Platform argument errors are rethrown as IOException, so callers see a connection failure.
      throw IOException("Android internal error", iae)
    }

  }

  object ApiLevelCheck {

    fun isSupported(): Boolean {
      return Platform.isAndroid && Build.VERSION.SDK_INT >= 29
    }

  }
}
