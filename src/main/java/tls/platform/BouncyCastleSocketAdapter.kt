/*
 * Connects Bouncy Castle JSSE sockets to OkHttp's socket adapter interface. It sets and reads the
 * ALPN protocol through BCSSLSocket parameters. The companion FACTORY lets a deferred adapter
 * create an instance only when the Bouncy Castle platform is supported and a BCSSLSocket appears.
 */
package tls.platform

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.internal.platform.android.DeferredSocketAdapter.Factory as SocketAdapterFactory
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

  override fun matchesSocket(socket: SSLSocket): Boolean {
    return socket is BCSSLSocket
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // The cast is unchecked, so callers must pass a socket that matchesSocket accepts. An empty
    // protocol becomes null.
    return (socket as BCSSLSocket).applicationProtocol.takeIf {
      it.isNullOrEmpty() == false
    }
  }

  override fun isSupported(): Boolean {
    return BouncyCastlePlatform.isSupported
  }

  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (matchesSocket(socket)) {
      (socket as BCSSLSocket).parameters = socket.parameters.apply {
        applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray<String>()
      }
    }
  }

  companion object {
    @JvmField
    val FACTORY: SocketAdapterFactory = object : SocketAdapterFactory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return BouncyCastleSocketAdapter()
      }
    }
  }
}
