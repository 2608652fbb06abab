/*
 * Loads the membership plans as a suspend block for BaseViewModel.launch, using MemberViewModel's
 * memberRepository. invoke only casts what fetch returns. fetch checks the network, maps response
 * codes to ApiException and turns any other failure into code -6.
 */
package app.action

import app.util.NetworkUtils
import app.viewmodel.ApiException
import com.pelvivel.app.cylador.data.bean.MemberDetailBean
import kotlinx.coroutines.CoroutineScope
import java.net.SocketTimeoutException
import kotlin.coroutines.Continuation

class VipDetailFetcher(private val viewModel: MemberViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> List<MemberDetailBean> {
    /** The block BaseViewModel.launch runs: the plans as fetch returns them. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = fetch() as List<MemberDetailBean>

    /**
     * Typed Any, yet it either returns a list or throws; a 200 reply without a result yields an
     * empty list, so callers never receive null.
     */
    suspend fun fetch(): Any {
        if (!NetworkUtils.isNetworkConnected()) throw ApiException(-6, "网络连接失败,请打开网络连接!")
        return try {
            val response = viewModel.memberRepository.getVipDetail()
            when (response.code) {
                200 -> {
                    val result = response.result
                    result ?: emptyList<MemberDetailBean>()
                }
                2000 -> throw ApiException(2000, "您的账号在其它地方登陆，请保管好账号密码！")
                else -> throw ApiException(response.code, response.message ?: "数据解析异常,请联系技术人员解决!")
            }
        } catch (e: ApiException) {
            throw ApiException(e.code, e.msg)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            throw ApiException(-6, "网络连接超时,请稍后重试...")
        } catch (e: Exception) {
            e.printStackTrace()
            throw ApiException(-6, "网络连接异常！")
        }
    }
}
