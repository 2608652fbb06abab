/*
 * Confirms a payment for the membership screen and holds the repositories and UI states it uses.
 * checkOrderState polls the order's pay result until its status is 1 or five seconds pass. It then
 * reloads the user profile with the saved token, stores it in AppSettings.userPref and posts
 * UserChangedEvent. Every failure ends as an ApiException carrying the server's code or -6. The
 * block's value, whether payment finished, goes to launch along with vipState.
 */
package app.action

import app.common.AppSettings
import app.event.UserChangedEvent
import app.remote.continuation.MemberRepository
import app.remote.continuation.UserRepository
import app.util.NetworkUtils
import app.viewmodel.ApiException
import app.viewmodel.BaseViewModel
import app.viewmodel.ResourceUiState
import com.pelvivel.app.cylador.data.bean.MemberDetailBean
import com.pelvivel.app.cylador.data.bean.PayOrderBean
import com.pelvivel.app.cylador.data.bean.PayResultBean
import com.pelvivel.app.cylador.data.bean.UserBean
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import java.net.SocketTimeoutException

class MemberViewModel : BaseViewModel() {

    /**
     * Internal so that VipDetailFetcher, in the same package, can reach getVipDetail through this
     * view model.
     */
    internal val memberRepository by lazy { MemberRepository() }

    private val payRepository by lazy { UserRepository() }

    val memberDetailsState by lazy { ResourceUiState<List<MemberDetailBean>>() }

    val payOrderState by lazy { ResourceUiState<PayOrderBean>() }
    val vipState by lazy { ResourceUiState<Boolean>() }

    fun checkOrderState(orderId: Long) {
        launch(vipState) {
            // The deadline is checked before each request, so with instant replies polls start
            // near 0, 1, 2, 3 and 4 seconds.
            val startTestTime = System.currentTimeMillis()
            var isPayFinish = false
            // Poll the payment result once a second for at most five seconds
            while (!isPayFinish && System.currentTimeMillis() - startTestTime < 5 * 1000) {
                if (!NetworkUtils.isNetworkConnected()) throw ApiException(-6, "网络连接失败,请打开网络连接!")
                val payResult = try {
                    val response = memberRepository.getPayResult(orderId)
                    when (response.code) {
                        // A null result becomes a new PayResultBean built through its no-argument
                        // constructor.
                        200 -> response.result ?: PayResultBean::class.java.newInstance()
                        2000 -> throw ApiException(2000, "您的账号在其它地方登陆，请保管好账号密码！")
                        else -> throw ApiException(response.code, response.message ?: "数据解析异常,请联系技术人员解决!")
                    }
                } catch (e: ApiException) {
                    // Caught first so the server's code and message are kept instead of falling
                    // into the generic -6 branch.
                    throw ApiException(e.code, e.msg)
                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                    throw ApiException(-6, "网络连接超时,请稍后重试...")
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw ApiException(-6, "网络连接异常！")
                }
                isPayFinish = payResult.status == 1
                // The wait also runs after a finished poll, so success still returns about a
                // second later.
                delay(1 * 1000)
            }
            if (!NetworkUtils.isNetworkConnected()) throw ApiException(-6, "网络连接失败,请打开网络连接!")
            // Runs whether or not payment finished, so the stored user is refreshed even after a
            // timeout.
            val user = try {
                val response = payRepository.getUserInfo(AppSettings.getUserToken())
                when (response.code) {
                    200 -> response.result ?: UserBean::class.java.newInstance()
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
            AppSettings.userPref.setValue(AppSettings.properties[3], user)
            EventBus.getDefault().post(UserChangedEvent())
            isPayFinish
        }
    }
}
