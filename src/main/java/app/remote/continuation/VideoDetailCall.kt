/*
 * Loads one video's detail and turns exceptions into an ApiException carrying a code and a
 * user-facing message. Connectivity is checked before the request. The response code then picks
 * success, the code-2000 case with its own fixed message, or a generic error. The catch block maps
 * timeouts and other failures to code -6.
 */
package app.remote.continuation

import app.network.ApiServices
import app.util.NetworkUtils
import app.viewmodel.ApiException
import com.pelvivel.app.cylador.data.bean.ResponseBean
import com.pelvivel.app.cylador.data.bean.VideoDetail
import java.net.SocketTimeoutException

class VideoDetailCall(private val videoId: Long) {

    suspend fun invoke(): VideoDetail {
        // With no connection, this throws code -6 before any request is made.
        if (!NetworkUtils.isNetworkConnected()) {
            throw ApiException(-6,"网络连接失败,请打开网络连接!")
        }
        try {
            val responseBean = ApiServices.cylaDorService.getVideoDetail(videoId) as ResponseBean<VideoDetail>

            when (responseBean.code) {
                200 -> {
                    //成功
                    responseBean.result?.let {
                        // A null result yields a placeholder VideoDetail built from zero, empty
                        // and null arguments, not an error.
                        return responseBean.result
                    } ?: return VideoDetail(0, "", null, "", 0)
                }
                2000 -> {
                    throw ApiException(2000,"您的账号在其它地方登陆，请保管好账号密码！")
                }
                else -> {
                    // Falls back to a fixed message when the server sends none.
                    throw ApiException(responseBean.code,
                            responseBean.message ?: "数据解析异常,请联系技术人员解决!")
                }
            }
        } catch (e: Exception) {
            // ApiExceptions from inside the try, including those thrown above, are rethrown with
            // the same code and message.
            if (e is ApiException) {
                throw ApiException(e.code, e.msg)
            } else if (e is SocketTimeoutException) {
                e.printStackTrace()
                throw ApiException(-6,"网络连接超时,请稍后重试...")
            } else {
                e.printStackTrace()

                throw ApiException(-6,"网络连接异常！")
            }
        }
    }
}
