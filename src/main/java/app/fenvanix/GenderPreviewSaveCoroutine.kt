/*
 * Turns the gender preview into a stored worker record and hands that record to the video manager.
 */
package app.fenvanix

import app.fenvanix.GenderModifyFragment as ModifyGenderFragment
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import app.ext.saveAs
import app.util.cacheDirPath
import com.pelvivel.app.cylador.data.bean.WorkerBean
import com.pelvivel.app.cylador.data.db.DB
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity
import com.google.android.material.imageview.ShapeableImageView

// Saves the preview image, stores it as a worker and opens it in the video manager
suspend fun ModifyGenderFragment.savePreviewGender() {
    try {
        // The cast is inside the try, so another view type or a missing drawable ends in the
        // catch.
        val bitmap = (binding.previewImg as ShapeableImageView).drawable.toBitmap()
        val file = bitmap.saveAs(requireContext().cacheDirPath)
        val worker = WorkerBean(file.absolutePath, System.currentTimeMillis(), 1, 2)
        // Inserted before the activity starts, so the worker passed along is already stored.
        DB.instance.getWorkerDao().insertWorker(worker)
        VideoManagerActivity.start(requireActivity(), worker, false)
    } catch (e: Exception) {
        // On failure only a log entry is written, and no screen opens.
        Log.e(simpleName, "onClickSave, error=", e)
    }
}
