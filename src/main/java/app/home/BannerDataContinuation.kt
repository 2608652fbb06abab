/*
 * Fetches the banner images and prepares them for display, raising an ApiException with a code and
 * a message on failure. With no network it throws -6 before any request. Code 200 yields the
 * result, or an empty list when null, and any other code throws.
 */
package app.home

import app.util.NetworkUtils
import app.viewmodel.ApiException
import app.home.HomeViewModel as HomeFragmentViewModel
import com.pelvivel.app.cylador.data.bean.ImageBean
import com.pelvivel.app.cylador.data.bean.TagBean
import java.net.SocketTimeoutException

suspend fun HomeFragmentViewModel.getBannerData(
): Iterable<ImageBean> {
    if (!NetworkUtils.isNetworkConnected()) {
        throw ApiException(-6, "网络连接失败,请打开网络连接!")
    }
    val data = try {
        val response = remote.value.fetchBannerData()
        when (response.code) {
            200 -> {
                response.result ?: listOf()
            }
            2000 -> {
                throw ApiException(2000, "您的账号在其它地方登陆，请保管好账号密码！")
            }
            else -> throw ApiException(response.code, response.message ?: "数据解析异常,请联系技术人员解决!")
        }
    } catch (e: ApiException) {
        // Because this branch comes first, the code-based throws above keep their code instead of
        // being rewrapped as -6 below.
        throw ApiException(e.code, e.message)
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
        throw ApiException(-6, "网络连接超时,请稍后重试...")
    } catch (e: Exception) {
        e.printStackTrace()
        throw ApiException(-6, "网络连接异常！")
    }
    // Edits each bean in place: coverImage is replaced only by a non-null imageUrl, and tag is
    // rebuilt from tagId, so tagId 7 gives TagBean(7L).
    val temp = data.onEach {
        val imageUrl = it.imageUrl
        if (imageUrl != null) it.coverImage = imageUrl
        it.tag = TagBean(it.tagId.toLong())
    }
    return temp
}
