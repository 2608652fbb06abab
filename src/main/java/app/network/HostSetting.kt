package app.network

/**
 * The one setting that points every host the code names at another server: the system property
 * `cylador.server` (a base URL such as http://127.0.0.1:8080/). Unset, each URL stays as written.
 */
object HostSetting {
    const val PROPERTY = "cylador.server"

    /** [url] with its scheme and host replaced by the setting's, path and query kept. */
    @JvmStatic
    fun url(url: String): String {
        val server = System.getProperty(PROPERTY)?.trimEnd('/') ?: return url
        val pathStart = url.indexOf('/', url.indexOf("://") + 3)
        return server + if (pathStart < 0) "/" else url.substring(pathStart)
    }
}
