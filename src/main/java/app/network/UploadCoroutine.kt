/*
 * Uploads a local file in two requests and returns the playback address the server reports for it.
 * The MIME type is guessed from the file name, connectivity is checked, then getUploadInfo asks
 * for a target URL and headers; only code 200 yields that info, while other codes, timeouts and
 * other exceptions all become ApiException. The file's bytes are then sent to that URL with those
 * headers, and playUrl is returned.
 */
package app.network

import app.util.NetworkUtils
import app.viewmodel.ApiException
import com.pelvivel.app.cylador.data.bean.GetUploadInfo
import com.pelvivel.app.cylador.data.bean.ResponseBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.SocketTimeoutException
import java.net.URLConnection

class UploadCoroutine(
    private val file: File,
) {
    suspend operator fun invoke(): String {
        // A name with no known type gives an empty string, which later yields a null media type.
        val mimeType = URLConnection.getFileNameMap().getContentTypeFor(file.name) ?: ""
        val fileName = file.name
        if (!NetworkUtils.isNetworkConnected()) {
            throw ApiException(-6, "网络连接失败,请打开网络连接!")
        }
        val uploadInfo = try {
            val response: ResponseBean<GetUploadInfo> = ApiServices.cylaDorService.getUploadInfo(mimeType, fileName)
            when (response.code) {
                2000 -> {
                    throw ApiException(2000, "您的账号在其它地方登陆，请保管好账号密码！")
                }
                200 -> {
                    // A null result falls back to an empty instance.
                    response.result ?: GetUploadInfo("", "", "", emptyList(), "")
                }
                else -> {
                    throw ApiException(response.code, response.message ?: "数据解析异常,请联系技术人员解决!")
                }
            }
        } catch (e: ApiException) {
            // Rethrowing here lets the ApiExceptions raised by the code checks pass out instead of
            // falling into the generic Exception branch.
            throw ApiException(e.code, e.msg)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            throw ApiException(-6, "网络连接超时,请稍后重试...")
        } catch (e: Exception) {
            e.printStackTrace()
            throw ApiException(-6, "网络连接异常！")
        }
        val headers = uploadInfo.header.map { it.key to it.value }.toMap()
        val url = uploadInfo.url
        val mediaType = mimeType.toMediaTypeOrNull()
        val bytes = file.readBytes()
        ApiServices.cylaDorService.uploadToUrl(url, headers, bytes.toRequestBody(mediaType))
        return uploadInfo.playUrl
    }
}
