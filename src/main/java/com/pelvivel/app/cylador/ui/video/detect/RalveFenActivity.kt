/*
 * Shows an image chosen by the path extra, runs face detection on it and lets the user pick a
 * face. onCreate parses the path into a Uri, decodes the bitmap off the main thread into faceView,
 * opens the loading dialog and starts detection. Results come back through LiveData that
 * DetectResultObserver instances watch, tied to this activity's lifecycle. highlightFace reads
 * viewModel.faces, so it needs detection to have filled that list first. The loading dialog is
 * found by its fragment tag, so showing and dismissing it never makes a second copy.
 */
package com.pelvivel.app.cylador.ui.video.detect

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.annotation.UseImmersionBar
import app.action.ClickDispatcher
import app.ui.ImagePicker
import com.pelvivel.app.cylador.data.bean.VideoDetail
import app.ui2.RalveFenBinding
import app.dialog.SegDetectDialog
import app.ext.setGone
import image.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.cylador.imagedeal.ResultObserver as FaceListObserver
import app.ralvefen.DetectResultObserver
import app.ralvefen.FaceSelectViewModel
import app.ralvefen.faceDetect
import app.ralvefen.getSelectFaceFile

@UseImmersionBar
class RalveFenActivity: ImagePicker() {
  companion object {
    const val DEFAULT_VALUE = 0
  }

  val path by lazy { intent.getStringExtra("param:extra:path") ?: "" }

  @JvmField
  val video = lazy {
    intent.getParcelableExtra<VideoDetail>("video")!!
  }

  /**
   * Assigned only in showLoading, to either a new dialog or the one restored under the tag.
   */
  lateinit var detectDialog: SegDetectDialog

  /**
   * With no dialog under the tag this does nothing, so extra calls are harmless.
   */
  fun dismissLoading() {
    if (supportFragmentManager.findFragmentByTag("tag_detect_loading") != null) {
      detectDialog.dismissDialog()
    }
  }

  fun showLoading() {
    if (supportFragmentManager.findFragmentByTag("tag_detect_loading") == null) {
      detectDialog = SegDetectDialog.newInstance(path)
      detectDialog.show(
        supportFragmentManager,
        "tag_detect_loading"
      )
    } else {
      // After a re-creation the dialog is restored under its tag; the field takes that one.
      detectDialog = supportFragmentManager.findFragmentByTag("tag_detect_loading") as SegDetectDialog
    }
  }

  val binding: RalveFenBinding by lazy { RalveFenBinding.inflate(layoutInflater, null, false) }

  val viewModel by viewModels<FaceSelectViewModel>()

  /**
   * The index must lie within viewModel.faces, or the lookup throws.
   */
  fun highlightFace(index: Int) {
    val boundingBox: Rect = viewModel.faces[index].face.boundingBox
    binding.faceView.setBoundingBox(boundingBox)
  }

  fun detectUri(uri: Uri) {
    // Each call adds another observer to the LiveData that faceDetect returns.
    viewModel.faceDetect(uri, this).observe(this, DetectResultObserver(this, 1))
  }

  fun detectPath(key: String?) {
    viewModel.getSelectFaceFile(this).observe(this, FaceListObserver(this, key))
  }

  fun setFaceImage(uri: Uri) {
    // Decoding runs on the IO dispatcher; only the final setSource switches to Main, because views
    // may only be touched there.
    lifecycleScope.launch(Dispatchers.IO) {
      val bitmap: Bitmap? = try {
        val stream = contentResolver.openInputStream(uri)
        val degree = stream.use { BitmapUtils.readDegree(it) }
        // the first stream is used up by the orientation read, so decode from a new one
        val imageStream = contentResolver.openInputStream(uri)
        var decoded = imageStream.use { BitmapFactory.decodeStream(it) }
        // A degree of 0 keeps the decoded bitmap as it is; any other value replaces it with a
        // rotated copy.
        if (degree != 0) {
          decoded = BitmapUtils.rotate(decoded, degree)
        }
        decoded
      } catch (e: Exception) {
        e.printStackTrace()
        // fall back to reading the uri as a plain file path
        val filePath = uri.toString()
        var decoded = BitmapFactory.decodeFile(filePath)
        val degree = BitmapUtils.readFileDegree(this@RalveFenActivity, filePath)
        if (degree != 0) {
          decoded = BitmapUtils.rotate(decoded, degree)
        }
        decoded
      }
      withContext(Dispatchers.Main) {
        // The bitmap can be null if decoding fails on both paths, and it is passed on as it is.
        binding.faceView.setSource(bitmap)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setSecureFlag()
    val uri = Uri.parse(path)
    setFaceImage(uri)
    // The detect group stays hidden until detection results arrive.
    binding.groupDetect.setGone()

    binding.backButton.setOnClickListener {
      finish()
    }

    // The dialog opens before detection starts, so it covers the whole wait.
    showLoading()
    detectUri(uri)

    viewModel.selectedCount.observe(this, DetectResultObserver(this, 0))
    // With several faces the make button goes on with the one chosen in the list.
    binding.title.setOnClickListener(ClickDispatcher(this))
  }


}
