package app.util

import android.content.Context
import util.PathUtils
import java.io.File

/** Face-swap videos: the first of the three folders the user's works are listed from. */
fun getFirstWorkDir(context: Context): String = context.videoResultPath

/** Cut-out pictures. */
fun getSecondWorkDir(context: Context): String = PathUtils.getSavePath(context)

/** Age and gender edits. */
fun getThirdWorkDir(context: Context): String = context.cacheDirPath

val Context.videoResultPath: String
    get() = File(getExternalFilesDir(null) ?: filesDir, "video_result").apply { mkdirs() }.path

val Context.cacheDirPath: String
    get() = File(getExternalFilesDir(null) ?: filesDir, "effect_result").apply { mkdirs() }.path
