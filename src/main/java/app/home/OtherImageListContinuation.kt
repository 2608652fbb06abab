/*
 * Fetches one page of images for a category through the view model's repository and wraps that
 * call as a coroutine block. getOtherImageList checks connectivity first, then maps the response
 * code and any exception to an ApiException. OtherImageListContinuation holds its request
 * arguments and forwards them when invoked. It then casts the untyped result to a list of images.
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
 * Returns Any, so callers must cast. Code 200 gives the result, or an empty list when it is null;
 * code 2000 and any other code throw.
 */
suspend fun ImageFragmentViewModel.getOtherImageList(
    sinceTime: Long,
    page: Int,
    pageSize: Int,
    tagId: Int,
): Any {
    if (!NetworkUtils.isNetworkConnected()) {
        throw ApiException(-6, "网络连接失败,请打开网络连接!")
    }
    try {
        val response = repository.value.fetchOtherImageList(sinceTime, page, pageSize, tagId)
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
        // Coming first, this keeps the code chosen above from being replaced by the generic -6
        // below.
        throw ApiException(e.code, e.message)
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
        throw ApiException(-6, "网络连接超时,请稍后重试...")
    } catch (e: Exception) {
        e.printStackTrace()
        throw ApiException(-6, "网络连接异常！")
    }
}

/** One category's list request as a launch block; the completion argument is the one SuspendLambda constructors take. */
class OtherImageListContinuation(
    private val viewModel: ImageFragmentViewModel,
    private val tagId: Long,
    private val categoryType: Int,
    private val page: Int,
    private val pageSize: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<@JvmSuppressWildcards ImageBean> {
    /**
     * Only the List type is checked at runtime; element types are erased, so a wrong element type
     * surfaces later, where an item is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<ImageBean> =
        viewModel.getOtherImageList(tagId, page, pageSize, categoryType) as List<ImageBean>
}
