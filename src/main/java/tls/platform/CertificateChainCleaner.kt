/*
 * Cleans a server's certificate chain through Android's X509TrustManagerExtensions. The extensions
 * check trust for the hostname and return the verified chain. A trust failure becomes
 * SSLPeerUnverifiedException with the original exception kept as its cause. Two cleaners are equal
 * only when they wrap the same trust manager instance.
 */
package tls.platform

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner as ChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class CertificateChainCleaner(
  @JvmField val trustManager: X509TrustManager,
  @JvmField val extensions: X509TrustManagerExtensions
) : ChainCleaner() {

  @Suppress("UNCHECKED_CAST")
  @Throws(SSLPeerUnverifiedException::class)
  override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
    // Assumes every certificate in the chain is X.509; any other type fails here.
    val certificateArray = (chain as List<X509Certificate>).toTypedArray()
    try {
      return extensions.checkServerTrusted(certificateArray, "RSA", hostname)
    } catch (e: CertificateException) {
      val error = SSLPeerUnverifiedException(e.message)
      error.initCause(e)
      throw error
    }
  }

  override fun equals(other: Any?): Boolean {
    // Compares by reference, matching the identity hash below.
    return other is CertificateChainCleaner && other.trustManager === trustManager
  }

  override fun hashCode(): Int {
    return System.identityHashCode(trustManager)
  }
}
