package app.home

import app.network.NetworkUtils
import app.viewmodel.ApiException
import java.net.SocketTimeoutException

suspend fun ImageFragmentViewModel.getHomeImageList(
    sinceTime: Long, page: Int, pageSize: Int,
): Any {
    // Offline fails fast with code -6, and no request is sent.
    if (!NetworkUtils.isConnected()) {
        throw ApiException(-6, "网络连接失败,请打开网络连接!")
    }
    try {
        val response = remote.value.fetchHomeImageList(sinceTime, page, pageSize)
        when (response.code) {
            200 -> {
                // A null result gives an empty list rather than an error.
                return response.result ?: listOf<Any>()
            }
            2000 -> {
                throw ApiException(2000, "您的账号在其它地方登陆，请保管好账号密码！")
            }
            else -> throw ApiException(response.code, response.message ?: "数据解析异常,请联系技术人员解决!")
        }
    } catch (e: ApiException) {
        throw ApiException(e.code, e.message)
    } catch (e: SocketTimeoutException) {
        // Timeouts get a distinct message, so this catch must precede Exception.
        e.printStackTrace()
        throw ApiException(-6, "网络连接超时,请稍后重试...")
    } catch (e: Exception) {
        e.printStackTrace()
        throw ApiException(-6, "网络连接异常！")
    }
}
