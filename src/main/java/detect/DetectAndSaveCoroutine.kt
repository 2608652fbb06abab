/*
 * Resolves the uri to a local file, makes a resized copy for face detection, and keeps one copy of
 * the original in the save dir. It records that saved path in the user dao and in the caller's
 * ref, and returns the resized file.
 */
package detect

import android.content.Context
import android.net.Uri
import com.pelvivel.app.cylador.CylaDorApp
import com.pelvivel.app.cylador.data.db.DB
import app.ext.copyUriToFile
import app.ext.runFileTask
import kotlin.jvm.internal.Ref
import util.PathUtils
import java.io.File

internal class DetectAndSaveCoroutine(
    private val uri: Uri,
    private val context: Context,
    private val detectState: FaceDetectState,
    private val srcUri: Ref.ObjectRef<String>,
) {
    suspend operator fun invoke(): File {
        val u = uri.toString()
        // A uri whose string is an existing file path is used directly; anything else is copied
        // into the import dir, and a null copy result throws.
        val srcFile = if (File(u).exists()) {
            File(u)
        } else {
            uri.copyUriToFile(context, PathUtils.getImportDir(context))!!
        }
        val dirPath = PathUtils.getDetectDir(context)
        //压缩
        val resizeFile = srcFile.runFileTask(1200, dirPath)
        detectState.faceProcessor.detectFaces(resizeFile)
        //保存
        val saveFile = File(PathUtils.getSaveDir(CylaDorApp.getInstance()), srcFile.name)
        // A file with the same name already in the save dir is kept, since copyTo would otherwise
        // throw FileAlreadyExistsException.
        if (!saveFile.exists()) {
            srcFile.copyTo(saveFile)
        }
        //db
        DB.instance.getUserDao().updateSource(saveFile.path, null, null, null)
        // This ref is how the saved path gets back to the caller for the second value of the
        // result pair.
        srcUri.element = saveFile.path
        return resizeFile
    }
}
