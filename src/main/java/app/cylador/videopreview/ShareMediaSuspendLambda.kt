package app.cylador.videopreview

import androidx.fragment.app.FragmentManager
import com.bytedance.sdk.open.aweme.base.ImageObject
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.MixObject
import com.bytedance.sdk.open.aweme.base.VideoObject
import ui.ProgressDialogFragment
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity
import common.ShareManager
import openapi.DouyinShareApi
import v4.ShareRequest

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
        if (api.checkHelper.isAppInstalled()) {
            val request = ShareRequest()
            val videoObject = VideoObject()
            videoObject.mVideoPaths = arrayListOf(path)
            val content = MediaContent()
            content.mMediaObject = videoObject
            request.mediaContent = content
            val helper = api.checkHelper
            // Flag the request when the installed app supports API level 8 of its auth entry activity
            if (helper.isAppInstalled() &&
                helper.isAppSupportAPI("com.ss.android.ugc.aweme", helper.remoteAuthEntryActivity, 8)
            ) {
                request.newApiSupported = true
            }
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
    val imagePath = activity.exportImage()
    ProgressDialogFragment.hide()
    val api = ShareManager.create(activity) as DouyinShareApi
    // Same path as the video branch, but with the exported file instead of the media path.
    if (api.checkHelper.isAppInstalled()) {
        val request = ShareRequest()
        val imageObject = ImageObject()
        imageObject.mImagePaths = arrayListOf(imagePath)
        val content = MediaContent()
        content.mMediaObject = imageObject
        request.mediaContent = content
        val helper = api.checkHelper
        // Versions that support the system share entry receive the image as mixed media
        if (helper.isAppInstalled() &&
            helper.isAppSupportAPI("com.ss.android.ugc.aweme", "share.SystemShareActivity", 2)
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
