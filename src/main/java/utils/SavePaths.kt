package utils

import android.content.Context
import java.io.File

/** The folder a watermarked copy of a work is written to before it goes to the gallery. */
fun createSavePath(context: Context): String =
    File(context.externalCacheDir ?: context.cacheDir, "save").apply { mkdirs() }.path
