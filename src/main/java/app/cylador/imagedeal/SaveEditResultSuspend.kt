/*
 * Saves an edited bitmap, closes the editing screen, records the saved file as a worker row and
 * opens the video manager on it. It then deletes the source JPEG, all in one sequential suspend
 * call. SaveEditResultSuspend holds the arguments so Java can launch that call.
 */
package app.cylador.imagedeal

import android.app.Activity
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import app.ext.saveAs
import util.PathUtils
import com.pelvivel.app.cylador.data.bean.ImageBean
import com.pelvivel.app.cylador.data.bean.WorkerBean
import com.pelvivel.app.cylador.data.db.DB
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope

suspend fun saveEditResultSuspend(
    backgroundBitmap: Bitmap,
    activity: Activity,
    imageBean: ImageBean,
    removeWatermark: Boolean,
    jpegFile: File
) {
    val outFile = backgroundBitmap.saveAs(
        PathUtils.getSavePath(activity)
    )

    val mainExecutor = ContextCompat.getMainExecutor(activity)
    // Finishing is only posted to the main thread, so the database insert and screen launch below
    // run without waiting for it.
    mainExecutor.execute {
        activity.finish()
    }

    val worker = WorkerBean(
        outFile.absolutePath,
        System.currentTimeMillis(),
        type = 1,
        sourceLevel = imageBean.level,
        isShowMarker = removeWatermark
    )
    // The same worker that was inserted is then passed to the video manager screen.
    DB.instance.getWorkerDao().insertWorker(worker)
    VideoManagerActivity.start(
        activity,
        worker,
        false
    )
    // The JPEG is deleted only after every earlier step has returned; an exception before this
    // leaves the file in place.
    jpegFile.delete()
}

/** saveEditResultSuspend as a block that Java code launches. */
class SaveEditResultSuspend(
    private val backgroundBitmap: Bitmap,
    private val activity: Activity,
    private val imageBean: ImageBean,
    private val removeWatermark: Boolean,
    private val jpegFile: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        saveEditResultSuspend(backgroundBitmap, activity, imageBean, removeWatermark, jpegFile)
}
