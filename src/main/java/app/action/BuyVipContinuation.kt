/*
 * Places a VIP order and turns each outcome into either the order object or an ApiException.
 * buyVip checks connectivity, calls memberRepository.buyVip and maps the response code: 200
 * returns the result, 2000 and every other code throw. BuyVipContinuation wraps that call as a
 * suspend block that yields a PayOrderBean.
 */
package app.action

import app.util.NetworkUtils
import app.viewmodel.ApiException
import com.pelvivel.app.cylador.data.bean.PayOrderBean
import kotlinx.coroutines.CoroutineScope
import java.net.SocketTimeoutException
import kotlin.coroutines.Continuation

suspend fun MemberViewModel.buyVip(lifecycleScope: Int, isVip: Int): Any {
    // This check sits outside the try, so its -6 error reaches the caller without passing through
    // the catch blocks.
    if (!NetworkUtils.isNetworkConnected()) {
        throw ApiException(-6, "网络连接失败,请打开网络连接!")
    }
    try {
        val memberRepository = this.memberRepository
        val memberBaseResponse = memberRepository.buyVip(lifecycleScope, isVip)
        if (memberBaseResponse.code == 2000) {
            throw ApiException(2000, "您的账号在其它地方登陆，请保管好账号密码！")
        }
        if (memberBaseResponse.code == 200) {
            // A null result still yields a blank order built by reflection, which needs
            // PayOrderBean to have a public no-argument constructor.
            return memberBaseResponse.result ?: PayOrderBean::class.java.newInstance()
        }
        throw ApiException(
            memberBaseResponse.code,
            memberBaseResponse.message ?: "数据解析异常,请联系技术人员解决!"
        )
    } catch (ex: ApiException) {
        // This catch comes before the one for Exception, so errors such as 2000 keep their own
        // code and message instead of becoming -6.
        throw ApiException(ex.code, ex.msg)
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
        throw ApiException(-6, "网络连接超时,请稍后重试...")
    } catch (ex: Exception) {
        ex.printStackTrace()
        throw ApiException(-6, "网络连接异常！")
    }
}

/**
 * The order block BaseViewModel.launch runs (also from Java): places the order for the plan
 * vipId with the pay channel (0 WeChat, 1 Alipay).
 */
class BuyVipContinuation(
    private val viewModel: MemberViewModel,
    private val vipId: Int,
    private val channel: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> PayOrderBean {
    /**
     * vipId goes in as lifecycleScope and channel as isVip; buyVip returns Any, so this cast
     * throws if the result is not a PayOrderBean.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.buyVip(vipId, channel) as PayOrderBean
}
