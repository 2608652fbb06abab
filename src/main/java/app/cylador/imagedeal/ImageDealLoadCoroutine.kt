/*
 * Fetches one page of up to ten pictures for a category, keyed on the id of the fragment's current
 * dealBean. On success it passes the result straight to setupImages. Unlike the insert variant, it
 * does not touch fragment.items. The request runs on the caller's dispatcher, and the UI work and
 * error logging run on Main.
 */
package app.cylador.imagedeal

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger2
import app.network.ApiServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * 图片处理模板的加载
 */
suspend fun imageDealLoadCoroutine(
    mActivity: Context,
    categoryId: Long,
    pageNum: Int,
    imageDealFragment: ImageDealFragment,
    recyclerView: RecyclerView
) {
    try {
        // A null dealBean throws here, and the catch below logs it, so nothing is shown.
        val response = ApiServices.cylaDorService.getOtherPictures(
            mActivity.packageName,
            categoryId,
            pageNum,
            10,
            imageDealFragment.dealBean!!.id.toLong()
        )
        // A response with success false produces no UI change and no log entry.
        if (response.success) {
            withContext(Dispatchers.Main) {
                //请求成功,加载列表
                imageDealFragment.setupImages(recyclerView, response.result)
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            //请求错误
            Logger2.logError(e, "getImageDeal")
        }
    }
}

/** imageDealLoadCoroutine as a block that Java code launches. */
class ImageDealLoadCoroutine(
    private val context: Context,
    private val categoryId: Long,
    private val pageNum: Int,
    private val fragment: ImageDealFragment,
    private val recyclerView: RecyclerView
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the call runs in the launcher's context.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        imageDealLoadCoroutine(context, categoryId, pageNum, fragment, recyclerView)
}
