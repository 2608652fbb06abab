package app.share

import app.oss.OssHolder
import com.pelvivel.app.cylador.CylaDorApp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import media.aliyun.uploadWithHash
import java.io.File

/**
 * 微信视频分享: WeChat takes a video message by URL only, so the video work is first put in the
 * app's OSS bucket and WeChat is sent its public URL, to a chat (Session) or to moments (Timeline).
 * Nothing is uploaded or sent when WeChat is not installed; a failed upload throws to the caller.
 */
suspend fun ShareImageJob(path: String, scene: ShareScene) {
    val api = CylaDorApp.getWxApi()
    if (!api.isWXAppInstalled) {
        return
    }
    val video = WXVideoObject()
    video.videoUrl = uploadWithHash(File(path), "upload-video/", OssHolder.client)
    val message = WXMediaMessage(video)
    message.title = "我的作品"
    val req = SendMessageToWX.Req()
    req.transaction = "video" + System.currentTimeMillis()
    req.message = message
    req.scene = scene.scene
    api.sendReq(req)
}
