/*
 * Provides Context helpers for reading the screen size, saving an image file into the gallery
 * through MediaStoreHelper and showing short toasts.
 */
package app.ext

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.view.WindowManager
import android.widget.Toast
import app.media.MediaStoreHelper
import java.io.File
import java.io.FileInputStream

fun Context.getScreenHeight(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outPoint = Point()
    var height = outPoint.y
    // On Android R and above the height is the current window's bounds, which can be smaller than
    // the display in multi-window mode; below R it is the display's real size including system
    // decorations.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        height =  wm.currentWindowMetrics.bounds.height()
    } else {
        wm.defaultDisplay.getRealSize(outPoint)
        height = outPoint.y
    }
    return height
}

/**
 * Chooses its source by API level exactly as getScreenHeight does, returning the width instead.
 */
fun Context.getScreenWidth(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outPoint = Point()
    var width = outPoint.x
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        width =  wm.currentWindowMetrics.bounds.width()
    } else {
        wm.defaultDisplay.getRealSize(outPoint)
        width = outPoint.x
    }
    return width
}

/**
 * Creates a JPEG entry through MediaStoreHelper, copies the file's bytes into it, broadcasts a
 * media scan for the new uri and returns it. If the resolver gives no stream, the copy is skipped,
 * but the broadcast and return still happen.
 */
fun Context.saveImageToGallery(file: File): Uri {
    val uri = MediaStoreHelper.insertImage(this,"","image/jpeg")
    val outputStream = contentResolver.openOutputStream(uri)
    if(outputStream!=null){
        val fi = FileInputStream(file)
        // use closes the file input and the output stream, even when the copy fails.
        outputStream.use { out ->
            fi.use { input ->
                input.copyTo(out)
            }
        }
    }

    //通知 系统相册 更新图库
    val mediaScannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    // uri是相册中被添加的文件
    mediaScannerIntent.data = uri
    sendBroadcast(mediaScannerIntent)
    return uri
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
