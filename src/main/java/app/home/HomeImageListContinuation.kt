/*
 * Fetches one page of home images through the view model's repository and wraps that call as a
 * coroutine block. getHomeImageList checks connectivity first, then maps the response code and any
 * exception to an ApiException. HomeImageListContinuation only forwards its stored arguments, then
 * casts the untyped result to a list of images.
 */
package app.home

import app.util.NetworkUtils
import app.viewmodel.ApiException
import app.home.ImageViewModel as ImageFragmentViewModel
import com.pelvivel.app.cylador.data.bean.ImageBean
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.net.SocketTimeoutException

/**
 * Returns Any, so callers must cast. Code 200 gives the result, or an empty list when it is null.
 */
suspend fun ImageFragmentViewModel.getHomeImageList(
    sinceTime: Long, page: Int, pageSize: Int,
): Any {
    if (!NetworkUtils.isNetworkConnected()) {
        throw ApiException(-6, "网络连接失败,请打开网络连接!")
    }
    try {
        val response = repository.value.fetchHomeImageList(sinceTime, page, pageSize)
        when (response.code) {
            200 -> {
                return response.result ?: listOf<Any>()
            }
            2000 -> {
                throw ApiException(2000, "您的账号在其它地方登陆，请保管好账号密码！")
            }
            else -> throw ApiException(response.code, response.message ?: "数据解析异常,请联系技术人员解决!")
        }
    } catch (e: ApiException) {
        // Placed before the SocketTimeoutException and Exception branches, so a code such as 2000
        // is not turned into -6.
        throw ApiException(e.code, e.message)
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
        throw ApiException(-6, "网络连接超时,请稍后重试...")
    } catch (e: Exception) {
        e.printStackTrace()
        throw ApiException(-6, "网络连接异常！")
    }
}

/** The home list request as a launch block; the completion argument is the one SuspendLambda constructors take. */
class HomeImageListContinuation(
    private val viewModel: ImageFragmentViewModel,
    private val tagId: Long,
    private val page: Int,
    private val pageSize: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<@JvmSuppressWildcards ImageBean> {
    /**
     * The cast checks only that the result is a List; element types are erased, so a wrong element
     * type fails later, where an item is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<ImageBean> =
        viewModel.getHomeImageList(tagId, page, pageSize) as List<ImageBean>
}
