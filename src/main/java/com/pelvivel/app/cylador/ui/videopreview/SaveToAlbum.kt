/*
 * Saves the current work to the phone's gallery and reports the outcome with a toast. saveToAlbum
 * runs saveVideoOrImage on the IO dispatcher. A type of 0 takes the video branches, and any other
 * type takes the image branches. A watermarked video is handed to viewModel.saveAlbumVideo under a
 * bottom-sheet progress dialog. An image with a watermark is drawn into a temporary file, copied
 * to the gallery and then deleted. SaveToAlbum wraps saveToAlbum as a suspend lambda.
 */
package com.pelvivel.app.cylador.ui.videopreview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.pelvora.funcutout.R
import app.ext.addWaterMark as AddWaterMarkCoroutine
import app.ext.saveAs
import app.ext.saveImageToGallery
import app.ext.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.VideoSaver
import app.cylador.videopreview.VideoManagerObserver
import ui.ProgressDialogFragment
import utils.createSavePath
import app.selector.ProgressBottomSheetDialog
import java.io.File
import android.content.Context
import kotlin.coroutines.Continuation

suspend fun VideoManagerActivity.saveToAlbum() {
  val result = withContext(Dispatchers.IO) {
    saveVideoOrImage(this@saveToAlbum)
  }
  // The watermarked-video branch returns the Job from launch, not a Boolean, so no toast is shown
  // here for it.
  if (result is Boolean) {
    if (result) {
      showToast("保存成功，请在手机相册中查看!")
    } else {
      showToast("保存失败!")
    }
  }
}

/**
 * The return type is Any because one branch yields a Job and the others yield a Boolean.
 */
private suspend fun CoroutineScope.saveVideoOrImage(activity: VideoManagerActivity): Any {
  return if (activity.mWorkerBean.type == 0) {
    if (activity.watermarkEnabled) {
      // started as a child of the calling scope, so the caller waits for it to finish
      launch(Dispatchers.Main) {
        activity.mProgress = ProgressBottomSheetDialog(activity)
        activity.mProgress.show()
        activity.viewModel.saveAlbumVideo(
          activity, activity.mWorkerBean.path,
          activity.binding.waterMarkView.waterMark
        ).observe(activity, VideoManagerObserver(activity, 2))
      }
    } else {
      // The loading dialog brackets the direct insert, and whatever insertVideo returns becomes
      // the result.
      ProgressDialogFragment.showLoading(activity.supportFragmentManager)
      val inserted = VideoSaver.insertVideo(activity.mWorkerBean.path, activity)
      ProgressDialogFragment.dismissLoading()
      inserted
    }
  } else {
    ProgressDialogFragment.showLoading(activity.supportFragmentManager)
    if (activity.watermarkEnabled) {
      // The copy is a mutable ARGB_8888 bitmap so the watermark can be drawn onto it. A failed
      // decode closes the dialog and returns false from saveVideoOrImage.
      val source: Bitmap =
        BitmapFactory.decodeFile(activity.mWorkerBean.path)?.copy(Bitmap.Config.ARGB_8888, true)
          ?: run { ProgressDialogFragment.dismissLoading(); return false }
      val bitmap = withContext(Dispatchers.IO) {
        AddWaterMarkCoroutine(
          activity,
          R.mipmap.ic_water_mark,
          source
        )
      }
      val filename = createSavePath(activity)
      val file = saveAs(bitmap, filename)
      val res = try {
        saveImageToGallery(activity, File(file.absolutePath))
        true
      } catch (e: Exception) {
        false
      }
      // The temporary file is deleted whether or not the gallery save succeeded.
      file.delete()
      ProgressDialogFragment.dismissLoading()
      res
    } else {
      val path = activity.mWorkerBean.path
      val res = try {
        // A null path throws inside the try, so it becomes false like any other failure.
        saveImageToGallery(activity, File(path!!))
        true
      } catch (e: Exception) {
        false
      }
      ProgressDialogFragment.dismissLoading()
      res
    }
  }
}

/** saveToAlbum as the launch block InitWatermarkAction starts; the completion argument is the one SuspendLambda constructors take. */
class SaveToAlbum(
  private val activity: VideoManagerActivity,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is ignored; the call just runs saveToAlbum.
   */
  override suspend fun invoke(scope: CoroutineScope) = activity.saveToAlbum()
}

// The names this file reads the work and writes the gallery by.
private val VideoManagerActivity.mWorkerBean get() = workerBean

/**
 * Lets this file call the Context extension as a plain function that takes the context first.
 */
private fun saveImageToGallery(context: Context, file: File) = context.saveImageToGallery(file)
