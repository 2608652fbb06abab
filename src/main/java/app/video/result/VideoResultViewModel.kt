/*
 * Downloads a result video to local storage and records it in the database. Separately, it writes
 * a video to the gallery, first burning an image watermark into it with FFmpeg when a drawable is
 * given, while a progress animation runs. Both flows keep their working file in the shared path
 * property. download publishes that path through pathData, while saveAlbumVideo drives progress
 * and reports through the LiveData it returns.
 */
package app.video.result

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.VideoSaver
import app.ext.FFmpegExecuteCoroutine
import app.ext.SavePngCoroutine
import app.ext.animateInt
import app.ext.downloadFile as download
import app.ext.showToast
import app.util.videoResultPath
import com.pelvivel.app.cylador.data.bean.WorkerBean
import com.pelvivel.app.cylador.data.db.DB
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoResultViewModel : ViewModel() {

    /**
     * Fed 0 to 100 by the animation in saveAlbumVideo, which is not tied to how far the save has
     * really got.
     */
    val progress by lazy { MutableLiveData<Int>() }
    val pathData by lazy { MutableLiveData<String>() }
    /**
     * Overwritten by every download and save call, and read by the FFmpeg command and the final
     * emitted File.
     */
    lateinit var path: String

    /**
     * 下载
     */
    fun download(context: Context, url: String, deleteId: Int) {
        viewModelScope.launch {
            try {
                this@VideoResultViewModel.path = download(url, context.videoResultPath)
                // The record holds the local path, the current time in milliseconds, a fixed 0 and
                // the caller's deleteId.
                DB.instance.getWorkerDao().insertWorker(WorkerBean(this@VideoResultViewModel.path, System.currentTimeMillis(), 0, deleteId))
                // pathData is only set after the insert succeeds, so a failed download or insert
                // publishes nothing.
                pathData.value = this@VideoResultViewModel.path
            } catch (e: Exception) {
                context.showToast("文件下载错误！")
            }
        }
    }

    /**
     * 保存相册
     */
    fun saveAlbumVideo(context: Context, url: String, drawable: Drawable?) = liveData {
        try {
            withContext(Dispatchers.Main) {
                //保存到相册
                //异步
                val saveDeffer = async {
                    // url is treated as a local file path; without a drawable it goes to the
                    // gallery unchanged.
                    this@VideoResultViewModel.path = url
                    drawable?.also { drawable ->
                        this@VideoResultViewModel.path = withContext(Dispatchers.Default) {
                            val bitmap = drawable.toBitmap()
                            // A null externalCacheDir throws here, and the exception is emitted as
                            // a failure Result.
                            val savePerAsync = app.ext.SavePngCoroutine(bitmap, context.externalCacheDir!!.path, null)
                            val savePerPath = withContext(Dispatchers.IO, savePerAsync as suspend CoroutineScope.() -> File)
                            val parent = File(this@VideoResultViewModel.path).parent!!
                            val name = File(this@VideoResultViewModel.path).name
                            val dstFile = File(parent, "water_$name")
                            // The PNG is scaled to 180x45, its alpha is multiplied by 0.8, and it
                            // is placed 10 px in from the right and bottom edges; the output goes
                            // to a sibling file named water_ plus the original name.
                            val cmd = "-i $path -i ${savePerPath.path} -filter_complex '\n" +
                                    "                                [1:v]scale=180:45,format=yuva444p,colorchannelmixer=aa=0.8[water],\n" +
                                    "                                [0:v][water]overlay=main_w-overlay_w-10:main_h-overlay_h-10\n" +
                                    "                            '" +
                                    " -b 1.5M -y ${dstFile.path}"
                            withContext(Dispatchers.IO, app.ext.FFmpegExecuteCoroutine(cmd, null) as suspend CoroutineScope.() -> Unit)
                            // Copying back over the original keeps path unchanged for the gallery
                            // insert and the emitted File.
                            dstFile.copyTo(File(this@VideoResultViewModel.path), true)
                            dstFile.delete()
                            this@VideoResultViewModel.path
                        }


                    }
                    VideoSaver.insertVideo(this@VideoResultViewModel.path, context)
                }
                //做进度 异步
                val animDeffer = async {
                    // Runs at the same time as the save, on the Main context, so progress can be
                    // set directly.
                    animateInt(0, 100, 3000) { progress.value = it }

                }
                //等待进度刷新完成
                animDeffer.await()

                //等待保存到相册完成
                saveDeffer.await()

            }
            emit(Result.success(File(path)))
        } catch (e: Exception) {
            // Any exception from either the save or the animation ends up here as a failure.
            emit(Result.failure<File>(e))
        }
    }
}
