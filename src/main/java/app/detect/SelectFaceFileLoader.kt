/*
 * Saves the selected face crop into the select directory and emits its Face with imagePath and
 * faceSize filled in. When no bean is selected, it emits a successful null instead.
 */
package app.detect

import android.content.Context
import app.ext.saveAs
import face.Face
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import util.PathUtils

fun DetectViewModel.getSelectFaceFile(context: Context): Flow<Result<Face?>> {
    return flow {
        val faceSelect = faceBeans.firstOrNull { it.selected }
        if (faceSelect == null) {
            return@flow emit(Result.success(null))
        }
        val file = faceSelect.bitmap.saveAs(PathUtils.getSelectDir(context))
        faceSelect.face.apply {
            this.imagePath = file.path
            this.faceSize = faceBeans.size
        }
        return@flow emit(Result.success(faceSelect.face))
    }
}
