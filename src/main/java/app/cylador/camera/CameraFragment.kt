/*
 * Starts the system camera with ACTION_IMAGE_CAPTURE, pointing it at a new cache file shared
 * through the app's FileProvider. The outcome reaches listener from onActivityResult. The file
 * path is saved in the instance state, so it survives the fragment being recreated while the
 * camera app is open. Only a first creation starts a capture; a restored fragment just waits for
 * the result. The front flag comes from the newInstance arguments and is passed back as the mirror
 * flag.
 */
package app.cylador.camera

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.pelvivel.app.cylador.data.bean.FaceImage
import java.io.File

/**
 * Takes one photo with the device camera (the front one when asked) into the app's cache and
 * tells its listener: saved (with whether the picture needs mirroring), failed, or given up.
 */
class CameraFragment : Fragment() {

    interface CameraCallbacks {
        fun onImageSaved(uri: Uri, mirror: Boolean)

        fun onError(message: String)

        fun onCancel()

        fun onFaceSelected(bean: FaceImage)
    }

    var listener: CameraCallbacks? = null

    private var photo: File? = null

    private val front: Boolean
        get() = arguments?.getBoolean(ARG_FRONT) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This restores the path the camera was told to write, so onActivityResult can still find
        // it after recreation.
        photo = savedInstanceState?.getString(STATE_PHOTO)?.let { File(it) }
        // A restored fragment skips this, or it would launch a second capture.
        if (savedInstanceState == null) {
            takePicture()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photo?.let { outState.putString(STATE_PHOTO, it.path) }
    }

    /** Asks the camera for a picture written straight into a new file of the cache. */
    fun takePicture() {
        val context = requireContext()
        // The timestamp gives each capture its own file; mkdirs creates the camera folder on first
        // use.
        val file = File(File(context.cacheDir, "camera").apply { mkdirs() }, "photo_${System.currentTimeMillis()}.jpg")
        photo = file
        // The authority is the package name plus ".fileProvider", which must match the declared
        // provider or getUriForFile throws.
        val output = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, output)
            .putExtra(EXTRA_CAMERA_FACING, if (front) 1 else 0)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            startActivityForResult(intent, REQUEST_CAPTURE)
        } catch (e: ActivityNotFoundException) {
            // If no app handles the intent, the exception message is reported, or "no camera" when
            // it has none.
            listener?.onError(e.message ?: "no camera")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE) {
            return
        }
        val file = photo
        when {
            // A RESULT_OK with a missing or empty file goes to the error branch, as does any
            // result code other than OK or CANCELED.
            resultCode == Activity.RESULT_OK && file != null && file.length() > 0 ->
                listener?.onImageSaved(Uri.fromFile(file), front)
            resultCode == Activity.RESULT_CANCELED -> listener?.onCancel()
            else -> listener?.onError("the camera gave no picture")
        }
    }

    companion object {
        private const val ARG_FRONT = "arg_camera_front"
        private const val STATE_PHOTO = "state_camera_photo"
        private const val REQUEST_CAPTURE = 3001
        /**
         * The value sent is 1 for the front camera and 0 otherwise, as takePicture sets it.
         */
        private const val EXTRA_CAMERA_FACING = "android.intent.extras.CAMERA_FACING"

        /**
         * The front property reads this argument and falls back to false when there are no
         * arguments.
         */
        @JvmStatic
        fun newInstance(front: Boolean): CameraFragment =
            CameraFragment().apply { arguments = bundleOf(ARG_FRONT to front) }
    }
}
