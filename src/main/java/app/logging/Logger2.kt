package app.logging

import timber.log.Timber

/** The app's log, through Timber: tag() names the next line, the others write it at their level. */
object Logger2 {
    val logger: Logger2
        get() = this

    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun info(message: String) {
        Timber.i(message)
    }

    fun log(message: String) {
        Timber.d(message)
    }

    fun error(t: Throwable, message: String) {
        Timber.e(t, message)
    }

    fun logError(t: Throwable, message: String) {
        Timber.e(t, message)
    }
}

/** Writes this text to the log at debug level under the given tag. */
fun String.v(tag: String) {
    Timber.tag(tag).d(this)
}
