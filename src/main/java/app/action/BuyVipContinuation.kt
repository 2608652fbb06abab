package app.action

import app.util.NetworkUtils
import app.viewmodel.ApiException
import com.pelvivel.app.cylador.data.bean.PayOrderBean
import java.net.SocketTimeoutException

suspend fun MemberViewModel.buyVip(lifecycleScope: Int, isVip: Int): Any {
    // Without a network the request is never sent.
    if (!NetworkUtils.isNetworkConnected()) {
        throw ApiException(-6, "网络连接失败,请打开网络连接!")
    }
    try {
        val memberRepository = getMemberRepository()
        val memberBaseResponse = memberRepository.buyVip(lifecycleScope, isVip)
        if (memberBaseResponse.getCode() == 2000) {
            throw ApiException(2000, "您的账号在其它地方登陆，请保管好账号密码！")
        }
        if (memberBaseResponse.getCode() == 200) {
            // A null result becomes an empty PayOrderBean, which needs a no-arg constructor.
            return memberBaseResponse.getResult() ?: PayOrderBean::class.java.newInstance()
        }
        throw ApiException(
            memberBaseResponse.getCode(),
            memberBaseResponse.getMessage() ?: "数据解析异常,请联系技术人员解决!"
        )
    } catch (ex: ApiException) {
        // Catching this first keeps its code from being turned into -6 below.
        throw ApiException(ex.code, ex.msg)
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
        throw ApiException(-6, "网络连接超时,请稍后重试...")
    } catch (ex: Exception) {
        ex.printStackTrace()
        throw ApiException(-6, "网络连接异常！")
    }
}
