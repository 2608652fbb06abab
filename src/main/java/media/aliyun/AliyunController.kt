/*
 * Uploads local files to an OSS bucket and runs two cloud actions through the shared postAction
 * service. bodySegment uploads an image, asks for body segmentation, downloads the returned image
 * and hands back that local file. faceMerge makes sure the template video is in the bucket and
 * uploads the face image. It then starts an asynchronous merge job and polls it every two seconds
 * until it leaves the queued or processing states. compressImage and renderGender send
 * FaceProcessor calls to these two methods, and both methods upload through uploadWithHash, which
 * uses the suspend wrapper around the callback-style OSS put.
 */
package media.aliyun

import app.exception.MergeFailedException
import app.ext.OssExtKt
import app.network.HostSetting
import app.network.ApiServices
import app.oss.OssHolder
import util.PathUtils
import timber.log.Timber
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.pelvivel.app.cylador.CylaDorApp
import com.pelvivel.app.cylador.data.bean.aliyun.AliyunResult
import com.pelvivel.app.cylador.data.bean.aliyun.ImageSegmentRsp
import com.pelvivel.app.cylador.data.bean.aliyun.VideoMergeGetRsp
import com.pelvivel.app.cylador.data.bean.aliyun.VideoResult
import com.google.gson.reflect.TypeToken
import face.Face
import face.FaceProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okio.Buffer
import okio.source
import java.io.File

class AliyunController: FaceProcessor {

    /**
     * Returns a new empty list whatever the file holds, so no faces are ever reported from here.
     */
    override suspend fun detectFaces(file: File): List<Face> {
        return ArrayList()
    }

    /**
     * Runs entirely on the IO dispatcher: upload, segmentation request with the public URL, then
     * download of the segmented result to a fresh download path.
     */
    suspend fun bodySegment(file: File): File {
        return withContext(Dispatchers.IO) {
            Timber.tag("AliyunController")
            Timber.d("enter arg file path: ${file.path}")
            val ossClient = OssHolder.client
            val ossUrl = uploadWithHash(file, "upload-file/", ossClient)

            Timber.tag("AliyunController")
            Timber.d("upload url: $ossUrl")

            val params = mapOf(
                "ImageURL" to ossUrl
            )
            val responseBody = ApiServices.cylaDorService.postAction(HostSetting.url("https://imageseg.cn-shanghai.aliyuncs.com/"), "SegmentBody", "2019-12-30", params)
            // The TypeToken keeps the generic argument, which a plain class literal would lose to
            // erasure.
            val rsp = ApiServices.gson.fromJson<AliyunResult<ImageSegmentRsp>>(responseBody.string(), object : TypeToken<AliyunResult<ImageSegmentRsp>>() {}.type)
            // A response without data makes this throw a NullPointerException instead of returning
            // a file.
            val segmentUrl = rsp.data!!.imageURL

            Timber.tag("AliyunController")
            Timber.d("body segment url: $segmentUrl")
            val path = app.ext.downloadFile(segmentUrl, PathUtils.createDownloadPath(CylaDorApp.instance))
            Timber.tag("AliyunController")
            Timber.d("download path: $path")
            return@withContext File(path)
        }
    }

    suspend fun faceMerge(file: File, videoUrl: String): String {
        return withContext(Dispatchers.IO) {
            // get file name
            val fileName = videoUrl.split("/").last()
            // create oss key
            val ossKey = "upload-material/$fileName"
            val ossClient = OssHolder.client
            val exits = withContext(Dispatchers.IO) {
                ossClient.doesObjectExist("bucket-cylador", ossKey)
            }
            // Only a missing object costs a download and re-upload, and the temporary local copy
            // is removed afterwards.
            if (!exits) {
                // download file from obs
                val downloadPath = File(CylaDorApp.instance.getExternalFilesDir("download")?.path!!, fileName).path
                val localPath = app.ext.downloadFile(videoUrl, downloadPath)

                // upload video to oss
                upload(ossClient, PutObjectRequest("bucket-cylador", ossKey, localPath))
                // delete local file
                val localFile = File(localPath)
                if (localFile.exists()) {
                    localFile.delete()
                }
            }
            // concat url
            val ossVideoUrl = "https://files.example/${ossKey}"
            val uploadUrl = uploadWithHash(file, "upload-file/", ossClient)
            // The query string asks OSS image processing to resize the image when the merge
            // service fetches it.
            val uploadParams = "$uploadUrl?x-oss-process=image/resize,l_1200"
            val params = mapOf(
                "VideoURL" to ossVideoUrl,
                "PostURL" to "",
                "ReferenceURL" to uploadParams
            )
            val responseBody = ApiServices.cylaDorService.postAction(HostSetting.url("https://videoenhan.cn-shanghai.aliyuncs.com/"), "MergeVideoFace", "2020-03-20", params)
            val rsp = ApiServices.gson.fromJson<AliyunResult<Any>>(responseBody.string(), object : TypeToken<AliyunResult<Any>>() {}.type)
            // The request id of the submit response serves as the JobId for every later status
            // query.
            val jobId = rsp.requestId
            val getParams = mapOf(
                "JobId" to jobId
            )
            // Waits before the first status query, and again between queries inside the loop.
            delay(2000)
            var getResponseBody = ApiServices.cylaDorService.postAction(HostSetting.url("https://videoenhan.cn-shanghai.aliyuncs.com/"), "GetAsyncJobResult", "2020-03-20", getParams)
            var retUrl: String? = null
            // poll the job until it is no longer queued or processing
            while (true) {
                // Each pass parses the newest response body, which can be read only once.
                val getRsp = ApiServices.gson.fromJson<AliyunResult<VideoMergeGetRsp>>(getResponseBody.string(), object : TypeToken<AliyunResult<VideoMergeGetRsp>>() {}.type)
                val data = getRsp.data
                if (data?.status == "PROCESSING" || data?.status == "QUEUING") {
                    delay(2000)
                    getResponseBody = ApiServices.cylaDorService.postAction(HostSetting.url("https://videoenhan.cn-shanghai.aliyuncs.com/"), "GetAsyncJobResult", "2020-03-20", getParams)
                } else {
                    // Any other status ends the loop, and so does missing data, but only
                    // PROCESS_SUCCESS sets a URL.
                    if (data?.status == "PROCESS_SUCCESS") {
                        // The result field holds a JSON string of its own, so it is parsed a
                        // second time into VideoResult.
                        val json = ApiServices.gson.fromJson(data.result, VideoResult::class.java)
                        retUrl = json.videoUrl!!
                    }
                    break
                }
            }
            // Every end state other than success reaches the caller as MergeFailedException.
            retUrl ?: throw MergeFailedException()
        }
    }

    // The processor's two cloud steps go by these names: the face-swap screen renders its video
    // through renderGender(face image, template video url).
    override suspend fun compressImage(file: File): File = bodySegment(file)

    override suspend fun renderGender(file: File, gender: String): String = faceMerge(file, gender)
}

// The OSS put of app.ext (OssExtKt, Java, the continuation last) called as a suspend function.
private suspend fun upload(oss: OSS, request: PutObjectRequest): Unit =
    suspendCoroutineUninterceptedOrReturn { OssExtKt.upload(oss, request, it) }

/**
 * Reads the whole file into memory to take its MD5. The key is save + hex digest + the text after
 * the last dot, so "face.jpg" becomes "upload-file/<md5>.jpg" and a name without a dot gets no
 * extension. Identical contents always get the same key, so a repeat upload targets the same
 * object. The result is the public URL of that key.
 */
suspend fun uploadWithHash(
    oss: File,
    save: String,
    ossClient: OSS
): String {
    return withContext(Dispatchers.IO) {
        val streamInput = oss.source()
        val buffer = Buffer()
        // use closes the file source once all bytes are copied into the buffer.
        streamInput.use { buffer.writeAll(it) }

        // Hash
        val fileHash = buffer.md5().hex()

        // composite key
        val ossPath = "$save${fileHash}${if (oss.name.contains(".")) "." + oss.name.split(".").last() else ""}"
        val uploadRequest = PutObjectRequest("bucket-cylador", ossPath, oss.path)
        upload(ossClient, uploadRequest)
        return@withContext "https://files.example/${ossPath}"
    }
}
