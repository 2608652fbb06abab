/*
 * Detects faces by sending a Base64 copy of an image file to the Baidu face API through
 * ApiServices, then turning each confident result into a Face with a gender and no age. Each
 * reported box is grown to the upright rectangle that encloses it at its roll angle. The list
 * comes back sorted widest first, so callers can take the first entry as the largest face.
 */
package media.aliyun

import android.graphics.Rect
import android.util.Base64
import app.network.ApiServices
import com.pelvivel.app.cylador.data.bean.baidu.FaceDetectReq
import com.pelvivel.app.cylador.data.bean.baidu.FaceDetectRsp
import com.pelvivel.app.cylador.data.bean.baidu.FaceInfo
import com.pelvivel.app.cylador.data.bean.exception.FaceListEmptyException
import face.Face
import face.FaceProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class BaiduFaceDetector : FaceProcessor {
    override suspend fun detectFaces(file: File): List<Face> = withContext(Dispatchers.IO) {
        val image = file.readBytes()
        val imageStr = Base64.encodeToString(image, Base64.NO_WRAP)
        val fd = FaceDetectReq(imageStr)
        // The non-null assertion turns a missing result into a NullPointerException that
        // propagates out of the coroutine.
        val result = ApiServices.baiduService.detectFace(fd).verifyCode().result!!
        val list: List<FaceInfo> = (result as FaceDetectRsp).faceList.filter {
            // Faces scoring exactly 0.8 or lower are dropped.
            it.faceProbability > 0.8f
        }
        val faceList = list.map {
            val l = it.location
            // The sign of the rotation is discarded, so a box tilted either way gets the same
            // size.
            val rad = Math.toRadians(abs(l.rotation).toDouble())
            val left = l.left.toInt()
            // Worked example: width 100, height 100 and rotation 30 give sin 0.5 and cos 0.866, so
            // top moves up by 50 and width and height both become 136.
            val top = (l.top - l.width * sin(rad)).toInt()
            val c1 = l.width * cos(rad)
            val c2 = l.height * sin(rad)
            // Horizontal extent of the box rotated by its roll angle
            val width = (c2 + c1).toInt()
            val c3 = l.width * sin(rad)
            val c4 = l.height * cos(rad)
            val height = (c3 + c4).toInt()

            Face(
                age = null,
                gender = it.gender.type,
                boundingBox = Rect(left, top, left + width, top + height)
            )
        }
        // The check runs on the filtered list, so a response whose faces all fall below the
        // threshold also throws.
        if (list.isEmpty()) throw FaceListEmptyException()
        // Widest box first; equal widths keep the API's order because the sort is stable.
        faceList.sortedWith { o1, o2 ->
            compareValues(o2.boundingBox.width(), o1.boundingBox.width())
        }
    }

    override suspend fun compressImage(file: File): File {
        TODO("Not yet implemented")
    }

    override suspend fun renderGender(file: File, gender: String): String {
        TODO("Not yet implemented")
    }
}
