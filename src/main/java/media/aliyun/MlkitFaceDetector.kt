/*
 * Detects faces on the device with ML Kit. It decodes the file into a bitmap, runs the shared
 * detector from FaceDetectorHolder, and bridges the detector's success and failure listeners into
 * one suspending call on the IO dispatcher. Detected boxes become Faces with no age or gender,
 * sorted widest first, and an image with no detections raises NoFaceException.
 */
package media.aliyun

import android.graphics.BitmapFactory
import app.facedetect.FaceDetectorHolder
import app.logging.Logger2
import com.google.mlkit.vision.common.InputImage
import face.Face
import face.FaceProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import media.exception.NoFaceException
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MlkitFaceDetector : FaceProcessor {
    override suspend fun detectFaces(file: File): List<Face> = withContext(Dispatchers.IO) {
        // Suspends until one of the listeners resumes it; nothing here stops the detector task
        // when the caller is cancelled.
        suspendCancellableCoroutine<List<Face>> { con ->
            val mLogger = Logger2
            mLogger.tag("MlkitController")
            val path = file.path
            mLogger.info("faceDetect enter path: $path")
            // Decodes the whole file into memory; the rotation of 0 passed below means the pixels
            // are taken as already upright.
            val imageOriginBm = BitmapFactory.decodeFile(path)
            val detector = FaceDetectorHolder.detector
            //使用ML kit图片检测人脸
            detector.process(InputImage.fromBitmap(imageOriginBm, 0)).addOnSuccessListener {
                mLogger.tag("MlkitController")
                mLogger.info("faceDetect success face list size is ${it.size}")
                // Results that arrive after the caller was cancelled are ignored rather than
                // delivered.
                if (con.isActive) {
                    if (it.isEmpty()) {
                        con.resumeWithException(NoFaceException())
                    } else {
                        // Sorted the same way as the Baidu detector, so index 0 holds the largest
                        // face.
                        val faceRectList = it.map { faceBean ->
                            Face(
                                age = null,
                                gender = null,
                                boundingBox = faceBean.boundingBox,
                            )
                        }.sortedWith { o1, o2 ->
                            compareValues(o2.boundingBox.width(), o1.boundingBox.width())
                        }
                        con.resume(faceRectList)
                    }
                }
            }.addOnFailureListener {
                mLogger.tag("MlkitController")
                mLogger.error(it, "faceDetect fail")
                // Same guard as the success path; the detector's own exception reaches the caller
                // unchanged.
                if (con.isActive) {
                    con.resumeWithException(it)
                }
            }
        }
    }

    override suspend fun compressImage(file: File): File {
        throw Exception()
    }

    override suspend fun renderGender(file: File, gender: String): String {
        throw Exception()
    }
}
