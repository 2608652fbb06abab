/*
 * Debounced save handler. When the activity has an imageDealBean, it renders the sticker view to a
 * bitmap and writes it to a timestamped JPEG in the cache directory. It then decodes that file
 * back as a mutable bitmap and draws the foreground sticker's drawable on it. The result, the
 * file, imageBean and a stored settings flag go to SaveEditResultSuspend in the view model's
 * scope. With no imageDealBean, or on a write error, an error toast is shown instead.
 */
package app.cylador.imagedeal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import app.ext.BitmapExtKt;
import app.ext.ContextExtKt;
import app.ext.ViewExtKt;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import app.common.AppSettings;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerUtils;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 保存
 */
public final class SaveClickListener implements View.OnClickListener {
    public final View view;
    public final long lastClickTime;
    public final ResultChangeActivity activity;

    public SaveClickListener(View view, long lastClickTime, ResultChangeActivity activity) {
        this.view = view;
        this.lastClickTime = lastClickTime;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - ViewExtKt.getLastClickTime(view) > lastClickTime
                || view instanceof Checkable) {
            ViewExtKt.setLastClickTime(view, currentTimeMillis);

            TextView textView = (TextView) view;

            // Stays null unless imageDealBean exists; the check after the block uses it to decide
            // whether to show the error toast.
            Integer level = null;
            //1.获取 虚线框（StickerView）下的图片(Sticker)
            //2.融合
            final String s = "tvSaveCurrent onClick, " + activity.imageDealBean;
            Intrinsics.checkNotNullExpressionValue(activity.simpleName, "TAG");
            if (activity.imageDealBean != null) {
                // The level must be non-null, since it is unboxed on the next line.
                level = activity.imageDealBean.getLevel();
                level.intValue();
                SizeViewModel sizeViewModel = activity.getViewModel();
                StickerView stickerView = activity.getBinding().svImageDeal;
                Intrinsics.checkNotNullExpressionValue(stickerView, "binding.svImageDeal");
                ImageBean imageBean = activity.imageBean;
                // imageBean must be set whenever imageDealBean is; a null fails here and ends the
                // save.
                Intrinsics.checkNotNull(imageBean);
                // This is the same setting WaterMarkClickListener toggles, read now so the
                // coroutine gets the value at click time.
                boolean isFirstLaunch = (Boolean) AppSettings.waterSwitchPref.getValue(AppSettings.properties[4]);

                Objects.requireNonNull(sizeViewModel);
                // Naming by uptimeMillis gives each save its own cache file, such as 5012345.jpg,
                // unless two saves fall in the same millisecond.
                File file = new File(activity.getCacheDir(), SystemClock.uptimeMillis()+".jpg");
                // Write errors of these two kinds stop the save and show a toast.
                try {
                    StickerUtils.saveImageToGallery(file, stickerView.createBitmap());
                } catch (IllegalArgumentException | IllegalStateException unused) {
                    ContextExtKt.showToast(this.activity, "请检查数据是否异常");
                    return;
                }

                // inMutable is needed because the Canvas constructor throws on an immutable
                // bitmap.
                Bitmap saveBitmap = BitmapFactory.decodeFile(file.getPath(),
                        new BitmapFactory.Options() {{
                            inMutable = true;
                        }});

                //画笔
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                //画布
                Canvas canvas = new Canvas(saveBitmap);
                //图片最长边
                int maxBound = Math.max(saveBitmap.getWidth(), saveBitmap.getHeight());
                //第二层级图层
                Sticker foregroundSticker = stickerView.getForegroundSticker();
                // Without a foreground sticker the drawable is null, the overlay step is skipped,
                // and only the rendered view is saved.
                Drawable drawable = foregroundSticker == null ? null : foregroundSticker.getDrawable();
                try {
                    // The drawable is converted at its intrinsic size and passed to scaleDown with
                    // maxBound, then drawn from the top-left corner. For a 1080x1440 save,
                    // maxBound is 1440. Any exception here skips the overlay while the save still
                    // goes on.
                    if (drawable != null && DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) != null) {
                        BitmapExtKt.scaleDown(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null), maxBound);
                        canvas.drawBitmap(BitmapExtKt.scaleDown(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null), maxBound), 0, 0, paint);
                    }
                } catch (java.lang.Exception e) {
                }
                // Runs in the view model's scope, so the job is tied to the view model rather than
                // to this view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(sizeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveEditResultSuspend(saveBitmap, activity, imageBean, isFirstLaunch, file));
            }

            // Null here means imageDealBean was missing, since the block above either sets level,
            // returns early or throws.
            if (level == null) {
                ContextExtKt.showToast(this.activity, "请检查数据是否异常");
            }

        }
    }
}
