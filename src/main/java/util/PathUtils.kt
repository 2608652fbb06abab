package util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import java.io.File

/**
 * The app's folders under its external files dir (internal files dir when there is none), each
 * created on first use, and the status-bar style the screens share.
 */
object PathUtils {

    private fun dir(context: Context, name: String): String {
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        return File(root, name).apply { mkdirs() }.path
    }

    /** Pictures picked from the album or the camera, before the face check. */
    @JvmStatic
    fun getImportDir(context: Context): String = dir(context, "import")

    @JvmStatic
    fun getCopyDir(context: Context): String = dir(context, "import")

    /** Pictures resized for face detection. */
    @JvmStatic
    fun getDetectDir(context: Context): String = dir(context, "detect")

    /** The user's checked source photos: the cut-out preview lists them, the database keys them. */
    @JvmStatic
    fun getSaveDir(context: Context): String = dir(context, "segment")

    @JvmStatic
    fun segmentDir(context: Context): String = getSaveDir(context)

    @JvmStatic
    fun getOriginalDir(context: Context): String = dir(context, "original")

    @JvmStatic
    fun getDirectory(context: Context): String = getOriginalDir(context)

    /** Face crops chosen for the face-swap video: the video preview lists them. */
    @JvmStatic
    fun getFaceDir(context: Context): String = dir(context, "face")

    @JvmStatic
    fun getSelectDir(context: Context): String = dir(context, "select")

    /** Intermediate pictures of the age and gender editor. */
    @JvmStatic
    fun getOutputDir(context: Context): String = dir(context, "output")

    /** Body cut-outs downloaded from the segmentation service. */
    @JvmStatic
    fun createDownloadPath(context: Context): String = dir(context, "download")

    /** Pictures copied for the editor's "add person". */
    @JvmStatic
    fun getFileName(context: Context): String = dir(context, "person")

    /** The photo the cut-out flow goes on with. */
    @JvmStatic
    fun usedPhotoPath(context: Context): String = dir(context, "used")

    /** Saved cut-out works. */
    @JvmStatic
    fun getSavePath(context: Context): String = dir(context, "image_result")

    /** Transparent status bar with dark (true) or light text over the screen's own top. */
    @JvmStatic
    fun setStatusBar(activity: Activity, darkFont: Boolean, fitsSystemWindows: Boolean, mask: Int) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(darkFont)
            .fitsSystemWindows(fitsSystemWindows).init()
    }

    @JvmStatic
    fun setStatusBar(fragment: Fragment, darkFont: Boolean, fitsSystemWindows: Boolean, mask: Int) {
        ImmersionBar.with(fragment).transparentStatusBar().statusBarDarkFont(darkFont)
            .fitsSystemWindows(fitsSystemWindows).init()
    }
}
