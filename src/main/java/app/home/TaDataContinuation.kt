/*
 * Builds the query map for the tag list, fetches it through the view model's remote source and
 * maps failures to an ApiException. TagDataContinuation stores categoryType and the view model,
 * calls getTaData when invoked and casts its untyped result to a list of tags.
 */
package app.home

import app.util.NetworkUtils
import app.viewmodel.ApiException
import app.home.HomeViewModel as HomeFragmentViewModel
import com.pelvivel.app.cylador.data.bean.TagBean
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.net.SocketTimeoutException

suspend fun HomeFragmentViewModel.getTaData(
    categoryType: Int
): Any {
    // The map is built before the connectivity check, so it exists even when the call throws -6.
    val params = HashMap<String?, String?>()
    // -1 leaves categoryType out of the query; any other value is sent as text, so 3 becomes "3".
    if (categoryType != -1) params["categoryType"] = categoryType.toString()
    // Added on every call, whatever the categoryType.
    params["pkg"] = "com.example.cutoutapp"
    if (!NetworkUtils.isNetworkConnected()) {
        throw ApiException(-6, "网络连接失败,请打开网络连接!")
    }
    try {
        val response = remote.value.fetchTagList(params)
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
        // Ordered ahead of the generic branches so that code 2000 or a server code is kept, not
        // rewrapped as -6.
        throw ApiException(e.code, e.message)
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
        throw ApiException(-6, "网络连接超时,请稍后重试...")
    } catch (e: Exception) {
        e.printStackTrace()
        throw ApiException(-6, "网络连接异常！")
    }
}

/** The tag request as a launch block; the completion argument is the one SuspendLambda constructors take. */
class TagDataContinuation(
    private val categoryType: Int,
    private val viewModel: HomeFragmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<@JvmSuppressWildcards TagBean> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<TagBean> = viewModel.getTaData(categoryType) as List<TagBean>
}
