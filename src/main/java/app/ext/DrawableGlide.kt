package app.ext

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the image at [path] at its own size on the IO dispatcher (the body is
 * DrawableGlideCoroutine); null when the load fails.
 */
@Suppress("UNCHECKED_CAST")
suspend fun getDrawableGlide(path: String): Drawable? =
    withContext(Dispatchers.IO, DrawableGlideCoroutine(path, null) as suspend CoroutineScope.() -> Drawable?)
