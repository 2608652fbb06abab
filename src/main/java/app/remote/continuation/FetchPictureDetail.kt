/*
 * Loads one picture's details and turns every failure into an ApiException carrying a code and
 * message. Connectivity is checked first. Response code 200 returns the result, 2000 becomes a
 * signed-in-elsewhere error, and any other code uses the server's message. Timeouts and other
 * exceptions become code -6.
 */
package app.remote.continuation

import app.network.ApiServices
import app.viewmodel.ApiException
import com.pelvivel.app.cylador.data.bean.ImageDealBean
import kotlinx.coroutines.CoroutineScope
import app.util.NetworkUtils
import java.net.SocketTimeoutException

suspend fun CoroutineScope.fetchPictureDetail(pictureId: Long): ImageDealBean {
    if (!NetworkUtils.isNetworkConnected()){
        throw ApiException(
            -6,
            "网络连接失败,请打开网络连接!"
        )
    }
    try {
        val responseBean=ApiServices.cylaDorService.getPictureDetail(pictureId)
        return when(responseBean.code){
            // A null result on 200 yields a blank instance built by reflection, so it does not
            // fail.
            200->responseBean.result?:ImageDealBean::class.java!!.newInstance()
            2000->throw ApiException(2000, "您的账号在其它地方登陆，请保管好账号密码！")
            else->throw ApiException(responseBean.code,responseBean.message?:"数据解析异常,请联系技术人员解决!")
        }

    } catch (e: ApiException) {
        // This catch comes before the Exception catch, so errors thrown above keep their code and
        // message.
        throw ApiException(e.code, e.errorMessage)
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
        throw ApiException(
            -6,
            "网络连接超时,请稍后重试..."
        )
    } catch (e: Exception) {
        e.printStackTrace()
        throw ApiException(
            -6,
            "网络连接异常！"
        )
    }
}
