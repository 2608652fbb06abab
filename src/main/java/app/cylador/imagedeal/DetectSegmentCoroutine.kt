/*
 * Copies the image at the given URI string into a local file and opens the segment-detect screen
 * on that copy. It passes the copy's path, a new empty ImageDealBean, a new empty ImageBean, the
 * activity and the number 1000. The top-level suspend function does the work. The class wraps it
 * as a suspend block over a CoroutineScope so Java code can launch it.
 */
package app.cylador.imagedeal

import android.net.Uri
import app.ext.copyUriToFile
import util.PathUtils
import com.pelvivel.app.cylador.data.bean.ImageBean
import com.pelvivel.app.cylador.data.bean.ImageDealBean
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity
import com.pelvivel.app.cylador.ui.segment.detect.SegDetectActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 图像抠图
 */
suspend fun detectSegmentCoroutine(
    resultUri: String?,
    resultChangeActivity: ResultChangeActivity
) {
    val srcUri =
        Uri.parse(resultUri)
    // The copy is named by PathUtils.getFileName for this activity, and only its string form is
    // handed on.
    val destFile =
        copyUriToFile(srcUri, resultChangeActivity, PathUtils.getFileName(resultChangeActivity))
    SegDetectActivity.start(
        destFile.toString(),
        ImageDealBean(),
        ImageBean(),
        resultChangeActivity,
        1000
    )
}

/** detectSegmentCoroutine as a block that Java code launches. */
class DetectSegmentCoroutine(
    private val resultUri: String?,
    private val activity: ResultChangeActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs in whatever context the launcher chose.
     */
    override suspend fun invoke(scope: CoroutineScope) = detectSegmentCoroutine(resultUri, activity)
}
