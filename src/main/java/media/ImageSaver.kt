package media

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.PathUtils
import java.io.File

/** Keeps a photo the camera gave: its bytes copied into the import folder, the new file's path returned. */
object ImageSaver {
    suspend fun save(context: Context, uri: Uri): String = withContext(Dispatchers.IO) {
        val file = File(PathUtils.getImportDir(context), "camera_${System.currentTimeMillis()}.jpg")
        val input = context.contentResolver.openInputStream(uri) ?: error("cannot read $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        file.path
    }
}
