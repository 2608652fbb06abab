/*
 * Shows the cut-out result. Glide loads the background image into backView, then the foreground
 * image is fetched as a Drawable and set on the sticker view. The views are touched before and
 * after the IO switch, so the caller must be on the main thread.
 */
package app.cylador.imagedeal

import android.graphics.drawable.Drawable
import app.ext.getDrawableGlide as DrawableGlideCoroutine
import com.pelvivel.app.cylador.core.GlideApp
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 显示图片抠图结果
 */
suspend fun showPreviewCoroutine(resultChangeActivity: ResultChangeActivity) {
    GlideApp.with(resultChangeActivity.binding.backView)
        .loadUrl(resultChangeActivity.imageDealBean!!.backImage)
        .into(resultChangeActivity.binding.backView)
    val foregroundSticker =
        resultChangeActivity.binding.stickerView
    val foregroundImage = resultChangeActivity.imageDealBean!!.foregroundImage
    // Only the drawable fetch moves to IO, and execution returns to the caller's dispatcher
    // afterwards.
    val drawable: Drawable? = withContext(Dispatchers.IO) {
        return@withContext DrawableGlideCoroutine(
            foregroundImage
        )
    }
    // The drawable may be null, and it is passed on as is.
    foregroundSticker.setForegroundSticker(drawable)
}
