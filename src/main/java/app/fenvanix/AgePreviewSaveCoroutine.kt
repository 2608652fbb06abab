package app.fenvanix

import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import app.ext.saveAs
import app.util.cacheDirPath
import com.pelvivel.app.cylador.data.bean.WorkerBean
import com.pelvivel.app.cylador.data.db.DB
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity

// Saves the preview image, stores it as a worker and opens it in the video manager
suspend fun ModifyAgeFragment.savePreviewAge() {
    // Failures are logged and swallowed, so the caller gets no signal; the activity starts only
    // after the insert returns without throwing.
    try {
        val bitmap = binding.previewImg.drawable.toBitmap()
        val file = bitmap.saveAs(requireContext().cacheDirPath)
        val worker = WorkerBean(file.absolutePath, System.currentTimeMillis(), 1, 2)
        DB.instance.getWorkerDao().insertWorker(worker)
        VideoManagerActivity.start(requireActivity(), worker, false)
    } catch (e: Exception) {
        Log.e(simpleName, "onClickSave, error=", e)
    }
}
