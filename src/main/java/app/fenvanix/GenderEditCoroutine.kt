/*
 * Sends one photo to the gender-attribute edit call and turns the reply into a local JPEG. The
 * image is decoded, passed through scaleDown(1200), JPEG-encoded and sent as single-line Base64
 * together with the current faceLocation. The Base64 image in the reply is then decoded and
 * written to a timestamped file. The scope argument serves only as the log tag.
 */
package app.fenvanix

import app.fenvanix.GenderModifyFragment as ModifyGenderFragment
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import app.encoding.AndroidUtils
import app.ext.scaleDown
import app.ext.toJpegBytes
import app.network.ApiServices
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.data.bean.baidu.EditAttrReq
import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.concurrent.CancellationException

// Requests the gender edit and writes the returned image into outputDir; null when nothing was written
suspend fun ModifyGenderFragment.editGender(
    scope: CoroutineScope,
    imagePath: String,
    gender: Int,
    outputDir: String
): File? {
    try {
        val imgBitmap = BitmapFactory.decodeFile(imagePath)
        val imgBytes = imgBitmap.scaleDown(1200).toJpegBytes()
        val imgBase64 = Base64.encodeToString(imgBytes, Base64.NO_WRAP)
        val request = EditAttrReq(imgBase64, gender, "V2_GENDER")

        request.faceLocation = faceLocation.value

        val result = ApiServices.baiduService.editAttr(request)

        val fileName = "gender_edit_${System.currentTimeMillis()}.jpg"
        val outputFile = File(outputDir, fileName)
        // A null result is only logged, so no file is written and the length check below returns
        // null.
        val rsp = result.verifyCode().result

        if (rsp == null) {
            Log.e(
                scope.javaClass.simpleName,
                "request result errCode=${result.errorCode}, error=${result.errorMsg}"
            )
        } else {
            Log.d(scope.javaClass.simpleName, "success output path: ${outputFile.absolutePath}")
            val base64 = rsp.decodeBase64Image()
            AndroidUtils.writeBytes(outputFile, base64)
        }
        // File.length() is 0 for a file that was never created, so the case where nothing was
        // written also yields null.
        return if (outputFile.length() > 0L) {
            outputFile
        } else null
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the calling coroutine propagates instead of showing the
        // failure dialog.
        throw e
    } catch (e: Exception) {
        (requireActivity() as FenvaNixActivity).showConfirmDialog(getString(R.string.face_build_fail))
        e.printStackTrace()
        Log.e(scope.javaClass.simpleName, "Exception, msg=${e.message}")
    }
    return null
}
