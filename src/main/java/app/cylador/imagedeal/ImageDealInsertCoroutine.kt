/*
 * Fetches one page of up to ten pictures related to a given bean, then splices them into the
 * fragment's item list around that bean. It then rebuilds the RecyclerView from that list. The
 * network call runs on the caller's dispatcher, while all list edits and the view setup switch to
 * Main. An unsuccessful response leaves the list untouched, and any exception is only logged.
 */
package app.cylador.imagedeal

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger2
import app.network.ApiServices
import com.pelvivel.app.cylador.data.bean.ImageDealBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * 图片处理模板的加载
 */
suspend fun imageDealInsertCoroutine(
    mActivity: Context,
    categoryId: Long,
    pageNum: Int,
    imageDealBean: ImageDealBean,
    imageDealFragment: ImageDealFragment,
    recyclerView: RecyclerView
) {
    // Exceptions thrown by the list edits below also land in this catch and are logged, including
    // a null isFirstPosition or an insert index beyond the list size.
    try {
        val response = ApiServices.cylaDorService.getOtherPictures(
            mActivity.packageName,
            categoryId,
            pageNum,
            10,
            imageDealBean.id.toLong()
        )

        // The list changes only when success is set, and an unsuccessful response is dropped
        // silently.
        if (response.success) {
            // The bean is appended first and the results are inserted at a fixed index. For
            // example, with items [A] the list becomes [A, bean], and inserting at 1 gives [A, r1,
            // r2, bean].
            withContext(Dispatchers.Main) {
                //请求成功,加载列表
                //把自己也添加上
                imageDealFragment.items.add(imageDealBean)
                //根据id获取其他相似数据
                if (imageDealFragment.isFirstPosition!!) {
                    //第一个位置 添加到第3位
                    imageDealFragment.items.addAll(2, response.result)
                } else {
                    //不在第一个位置 添加到第二位
                    imageDealFragment.items.addAll(1, response.result)
                }
                // The selected index is read after the insert, so it points at the bean's shifted
                // position. indexOf returns the first match.
                Logger2.log("getImageDeal: result = ${response.result}")
                // The page opens with the current bean checked, so a first pick unchecks that one.
                imageDealFragment.selectedIndex = imageDealFragment.items.indexOf(imageDealBean)
                imageDealFragment.setupImages(recyclerView, imageDealFragment.items)
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            //请求错误
            Logger2.logError(e, "getImageDeal")
        }
    }
}

/** imageDealInsertCoroutine as a block that Java code launches. */
class ImageDealInsertCoroutine(
    private val context: Context,
    private val categoryId: Long,
    private val pageNum: Int,
    private val imageDealBean: ImageDealBean,
    private val fragment: ImageDealFragment,
    private val recyclerView: RecyclerView
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the call runs in the launcher's context.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        imageDealInsertCoroutine(context, categoryId, pageNum, imageDealBean, fragment, recyclerView)
}
