/*
 * Saves the bitmap of the first selected face into the face directory and emits that file, or null
 * when no face is selected.
 */
package app.ralvefen

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import util.PathUtils
import app.ext.saveAs
import java.io.File

fun FaceSelectViewModel.getSelectFaceFile(context: Context): LiveData<Result<File?>> = liveData {
    val list = faces.filter {
        it.selected
    }

    val file = list.firstOrNull()?.run {
        bitmap.saveAs(PathUtils.getFaceDir(context))
    }
    emit(Result.success(file))
}
