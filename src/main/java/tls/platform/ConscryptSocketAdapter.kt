/*
 * Connects Conscrypt sockets to OkHttp's socket adapter interface through Conscrypt's static
 * helpers. configureTlsExtensions enables session tickets and sets the ALPN list, and
 * getSelectedProtocol reads the negotiated protocol. Both act only on sockets that Conscrypt
 * recognises. The companion FACTORY creates an adapter lazily once a Conscrypt socket appears and
 * the Conscrypt platform is supported.
 */
package tls.platform

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt
import okhttp3.internal.platform.android.DeferredSocketAdapter.Factory as SocketAdapterFactory
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : SocketAdapter {

  override fun matchesSocket(socket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(socket)
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // Sockets that are not Conscrypt sockets yield null without calling into Conscrypt.
    return if (matchesSocket(socket)) {
      Conscrypt.getApplicationProtocol(socket)
    } else null
  }

  override fun isSupported(): Boolean {
    return ConscryptPlatform.isSupported
  }

  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (matchesSocket(socket)) {
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(socket, Platform.alpnProtocolNames(protocols).toTypedArray<String>())
    }
  }

  companion object {
    @JvmField
    val FACTORY: SocketAdapterFactory = object : SocketAdapterFactory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return ConscryptSocketAdapter()
      }
    }
  }
}
