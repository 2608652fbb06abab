/*
 * Sends a face image to an attribute-editing service to change its apparent age, and writes the
 * returned image to a file. The image is decoded, scaled down with limit 1200, JPEG-encoded and
 * Base64-encoded without line wraps. It is then sent with the age type, the tag V2_AGE and the
 * fragment's current face location. Coroutine cancellation is rethrown, while any other exception
 * shows a failure dialog and returns null.
 */
package app.fenvanix

import android.graphics.BitmapFactory
import android.util.Base64
import app.encoding.AndroidUtils
import app.ext.scaleDown
import app.ext.toJpegBytes
import app.network.ApiServices
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.data.bean.baidu.EditAttrReq
import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity
import java.io.File
import java.util.concurrent.CancellationException

public suspend fun ModifyAgeFragment.modifyAge(
    imagePath: String,
    ageType: Int,
    outputFile: File
): File? {
    try {
        val bitmap = BitmapFactory.decodeFile(imagePath)
        val scaledBitmap = scaleDown(bitmap, 1200)
        val imageData = Base64.encodeToString(scaledBitmap.toJpegBytes(), Base64.NO_WRAP)

        val editReq = EditAttrReq(imageData, ageType, "V2_AGE")
        editReq.faceLocation = this.faceLocation.value
        
        val result = ApiServices.baiduService.editAttr(editReq)
        val rspData = result.verifyCode().result
        
        if (rspData != null) {
            AndroidUtils.writeBytes(outputFile, rspData.decodeBase64Image())
            "success output path: ${outputFile.absolutePath}"
        } else {
            result.errorCode
            result.errorMsg
        }
        
        // A file that does not exist has length 0, so an empty or absent result gives null.
        return if (outputFile.length() > 0) outputFile else null
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the calling coroutine does not show the failure dialog.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        "Exception, msg=${e.message}"
        (requireActivity() as FenvaNixActivity).showConfirmDialog(
            getString(R.string.face_build_fail)
        )
        return null
    }
}
