package tls.platform

import http.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt
import tls.platform.SocketAdapters.SocketAdapterFactory
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : SocketAdapter {

  override fun isSupported(socket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(socket)
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // Non-Conscrypt sockets return null instead of failing.
    return if (isSupported(socket)) {
      Conscrypt.getApplicationProtocol(socket)
    } else null
  }

  override fun isSupportedPlatform(): Boolean {
    return ConscryptPlatform.isSupported
  }

  override fun configureTls(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Other socket types are left untouched, and hostname is never used here.
    if (isSupported(socket)) {
      // Session tickets are enabled together with the ALPN list, only on Conscrypt sockets.
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(socket, Platform.alpnProtocolNames(protocols).toTypedArray<String>())
    }
  }

  companion object {
    @JvmField
    val FACTORY: SocketAdapterFactory = object : SocketAdapterFactory {
      override fun isSupported(sslSocket: SSLSocket): Boolean {
        // The factory matches only when Conscrypt is available and owns this socket.
        return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return ConscryptSocketAdapter()
      }
    }
  }
}
