/*
 * Logs in with a third-party code and then loads the user's profile, as two suspend calls through
 * viewModel.apiService that run in order. Each step first checks connectivity, then maps the
 * response code: 200 is success, 2000 means the account is signed in elsewhere, and anything else
 * is a server error. Request failures become an ApiException, with -6 for network and timeout
 * problems. The access token from the first step is saved and used for the second. The profile is
 * saved and a LoginEvent posted only after both steps succeed.
 */
package app.cylador.main

import app.common.AppSettings
import app.event.LoginEvent
import app.ext.showToast
import app.util.NetworkUtils
import app.viewmodel.ApiException
import com.pelvivel.app.cylador.CylaDorApp
import com.pelvivel.app.cylador.data.bean.UserBean
import org.greenrobot.eventbus.EventBus
import java.net.SocketTimeoutException

suspend fun login(viewModel: ImageLoadViewModel, code: String): UserBean {
  val errorString = "数据解析异常,请联系技术人员解决!"
  // 三方登陆Token获取
  if (!NetworkUtils.isNetworkConnected()) {
    throw ApiException(-6, "网络连接失败,请打开网络连接!")
  }
  @Suppress("UNCHECKED_CAST")
  val loginResult: Map<String, Any> = try {
    val loginApiService = viewModel.apiService.value.login(code, "WeChat")
    when (loginApiService.code) {
      200 -> {
        loginApiService.result ?: Map::class.java.newInstance() as Map<String, Any>
      }
      2000 -> {
        // 用户被顶号
        throw ApiException(2000, "您的账号在其它地方登陆，请保管好账号密码！")
      }
      else -> {
        // 服务器异常
        throw ApiException(loginApiService.code, loginApiService.message ?: errorString)
      }
    }
  } catch (e: ApiException) {
    // The ApiException catch comes first so that codes thrown inside the when, such as 2000, reach
    // the caller unchanged instead of being turned into -6 by the generic catch below.
    throw ApiException(e.code, e.errorMessage)
  } catch (tashout: SocketTimeoutException) {
    tashout.printStackTrace()
    throw ApiException(-6, "网络连接超时,请稍后重试...")
  } catch (e: Exception) {
    e.printStackTrace()
    throw ApiException(-6, "网络连接异常！")
  }

  // 获取用户token
  val accessToken = loginResult["accessToken"] as String
  // 获取的token存储
  AppSettings.userTokenPref.setValue(AppSettings.properties[2], accessToken)

  // The token is already saved when this toast shows, so a later failure in the profile step still
  // leaves it stored.
  CylaDorApp.getInstance().showToast("登录成功")

  // 已登录，获取用户详情
  if (!NetworkUtils.isNetworkConnected()) {
    // Without a network the call fails with -6 before any request is sent.
    throw ApiException(-6, "网络连接失败,请打开网络连接!")
  }
  val userDetail: UserBean = try {
    val userDetailService = viewModel.apiService.value.getUserDetail(accessToken)
    when (userDetailService.code) {
      200 -> {
        //获取用户详情成功
        userDetailService.result ?: UserBean::class.java.newInstance()
      }
      2000 -> {
        // 用户被顶号
        throw ApiException(2000, "您的账号在其它地方登陆，请保管好账号密码！")
      }
      else -> {
        // 服务器异常
        throw ApiException(userDetailService.code, userDetailService.message ?: errorString)
      }
    }
  } catch (e: ApiException) {
    throw ApiException(e.code, e.errorMessage)
  } catch (tashout: SocketTimeoutException) {
    tashout.printStackTrace()
    throw ApiException(-6, "网络连接超时,请稍后重试...")
  } catch (e: Exception) {
    e.printStackTrace()
    throw ApiException(-6, "网络连接异常！")
  }

  // 用户信息存储
  AppSettings.userPref.setValue(AppSettings.properties[3], userDetail)
  EventBus.getDefault().post(LoginEvent())
  return userDetail
}
