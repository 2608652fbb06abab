package app.cylador.videopreview

import androidx.fragment.app.FragmentManager
import com.bytedance.sdk.open.aweme.base.ImageObject
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.MixObject
import com.bytedance.sdk.open.aweme.base.VideoObject
import ui.ProgressDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory as ShareManager
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi as DouyinShareApi
import com.bytedance.sdk.open.aweme.share.Share.Request as ShareRequest

/**
 * Shares the previewed media to Douyin: type 0 shares the video file,
 * type 1 first exports an image and then shares it.
 */
suspend fun shareMedia(activity: VideoManagerActivity) {
    // Only types 0 and 1 share anything; any other type returns without showing a dialog or
    // sharing.
    val type = activity.media.type
    if (type == 0) {
        val path = activity.media.path
        val api = ShareManager.create(activity) as DouyinShareApi
        // If Douyin is not installed, nothing is shared and no error is reported.
        if (api.isAppInstalled()) {
            val request = ShareRequest()
            val videoObject = VideoObject()
            videoObject.mVideoPaths = arrayListOf(path)
            val content = MediaContent()
            content.mMediaObject = videoObject
            request.mediaContent = content
            api.share(request)
        }
        return
    }
    if (type != 1) {
        return
    }
    val manager: FragmentManager = activity.supportFragmentManager
    // The progress dialog covers only the image export and is hidden before the install check, so
    // it never stays up while sharing.
    ProgressDialogFragment.show(manager)
    val imagePath = try {
        activity.exportImage()
    } catch (e: Exception) {
        ProgressDialogFragment.hide()
        return
    }
    ProgressDialogFragment.hide()
    val api = ShareManager.create(activity) as DouyinShareApi
    // Same path as the video branch, but with the exported file instead of the media path.
    if (api.isAppInstalled()) {
        val request = ShareRequest()
        val imageObject = ImageObject()
        imageObject.mImagePaths = arrayListOf(imagePath)
        val content = MediaContent()
        content.mMediaObject = imageObject
        request.mediaContent = content
        val helper = api
        // Versions that support the system share entry receive the image as mixed media
        if (helper.isAppInstalled() &&
            helper.isAppSupportMixShare()
        ) {
            // This replaces the ImageObject content set above, so older versions keep the plain
            // image request.
            val mixObject = MixObject()
            mixObject.mMediaPaths = arrayListOf(imagePath)
            val mixContent = MediaContent()
            mixContent.mMediaObject = mixObject
            request.mediaContent = mixContent
        }
        api.share(request)
    }
}

/** shareMedia as the launch block VideoManagerClickListener starts; the completion argument is the one SuspendLambda constructors take. */
class ShareMediaSuspendLambda(
    private val activity: VideoManagerActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = shareMedia(activity)
}

// The names this file reads the work and fills the request by.
private val VideoManagerActivity.media get() = workerBean

private var ShareRequest.mediaContent: MediaContent?
    get() = mMediaContent
    set(value) {
        mMediaContent = value
    }
