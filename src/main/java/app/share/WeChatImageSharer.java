/*
 * Sends a local image file to WeChat. It returns quietly when the app isn't installed or the file
 * doesn't decode. Otherwise it wraps the bitmap as the message's image, attaches a 100×100 PNG
 * thumbnail and sends the request for the chosen scene through the app-wide API object.
 */
package app.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelvivel.app.cylador.CylaDorApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 微信分享
 */
public final class WeChatImageSharer {

	static public final WeChatImageSharer instance = new WeChatImageSharer();

	static private final Bitmap.CompressFormat THUMB_FORMAT = Bitmap.CompressFormat.PNG;
	static private final int THUMB_QUALITY = 80;

	public void shareImage(String imagePath, ShareScene scene) {
        String str = "img";

		if (!CylaDorApp.getWxApi().isWXAppInstalled()) {
            return;
        }

        // 将图片解析成bitmap并包装为微信图片对象
		Bitmap bmp = BitmapFactory.decodeFile(imagePath);
		if (bmp == null) {
			return;
		}
        WXImageObject img = new WXImageObject(bmp);

		WXMediaMessage msg = new WXMediaMessage();

        // 设置img给信息
        msg.mediaObject = img;

		// 缩略图：缩放后压缩为字节数组
        msg.thumbData = formatThumbBitmap(bmp);

        // 构造适用IM的信息
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A tag that differs per millisecond: "img" followed by the current time in ms.
        req.transaction = str + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene.scene;
        CylaDorApp.getWxApi().sendReq(req);
    }

	// 缩放到 100x100，回收原图，再压缩成字节数组
	private byte[] formatThumbBitmap(Bitmap bmp) {
        // Scales to exactly 100×100 regardless of aspect ratio, with filtering on.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        // The original bitmap is recycled here, so shareImage must not use bmp after building the
        // thumbnail.
        bmp.recycle();
		try (ByteArrayOutputStream pngByteArrayOutputStream = new ByteArrayOutputStream()) {
			thumbBmp.compress(THUMB_FORMAT, THUMB_QUALITY, pngByteArrayOutputStream);
			pngByteArrayOutputStream.flush();
			return pngByteArrayOutputStream.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
