/*
 * Builds Handlers whose messages can be asynchronous, choosing a factory, a hidden constructor or
 * a plain Handler by API level, and wraps a main-looper one as a coroutine dispatcher.
 */
package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    /**
     * Stays null if building the handler or dispatcher throws anything.
     */
    private val mainDispatcher = runCatching {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null
        )
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // From API 28 the static createAsync factory is reached by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod(
                    "createAsync", Looper::class.java).invoke(null, looper) as Handler
            }

            // Below API 28 the three-argument constructor with async true is looked up
            // reflectively; only a missing method falls through to the plain Handler.
            try {
                val constructor = Handler::class.java
                        .getDeclaredConstructor(
                                Looper::class.java, Handler.Callback::class.java,
                                Boolean::class.javaPrimitiveType)
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async Handler.
            }

        }
        return Handler(looper)
    }

}
