/*
 * Observer whose type field picks one of two handlers for a Result payload. Both pass a failed
 * Result's exception to the activity's handleLoadError and stop. On success, type 0 makes the
 * last-chartlet label, add button and head list visible and refreshes the list adapter. Any other
 * type reads the ImageDealBean from the Result and loads its cover image into ivCover with Glide.
 */
package app.segment.preview;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.TransitionOptions;
import com.pelvivel.app.cylador.core.CylaDorRequestBuilder;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;
import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;

import com.pelvivel.app.cylador.core.GlideApp;
import app.common.GlideRequestManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import app.util.Results;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class PreviewObserver implements Observer {
    /**
     * 0 selects the list handler; every other value, not just 1, selects the cover handler.
     */
    public final int type;
    public final SegPreviewActivity activity;

    public PreviewObserver(SegPreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SegPreviewActivity segPreviewActivity = this.activity;
                Result result = (Result) obj;
                int code = SegPreviewActivity.CODE;
                Intrinsics.checkNotNullParameter(segPreviewActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "it");
                if (Results.isFailure(result)) {
                    segPreviewActivity.handleLoadError(Results.exceptionOrNull(result));
                    return;
                }
                View view = segPreviewActivity.getBinding().tvLastChartlet;
                Intrinsics.checkNotNullExpressionValue(view, "binding.tvLastChartlet");
                // 0 is View.VISIBLE, so the three views are shown only after a successful result.
                view.setVisibility(0);
                View view2 = segPreviewActivity.getBinding().ivAdd;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.ivAdd");
                view2.setVisibility(0);
                View view3 = segPreviewActivity.getBinding().rvHeadList;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.rvHeadList");
                view3.setVisibility(0);
                // The success value itself is not read. A full notifyDataSetChanged redraws the
                // list, and with no adapter attached the call just ends.
                RecyclerView.Adapter adapter = segPreviewActivity.getBinding().rvHeadList.getAdapter();
                if (adapter == null) {
                    return;
                }
                adapter.notifyDataSetChanged();
                return;
            default:
                SegPreviewActivity segPreviewActivity2 = this.activity;
                Result result2 = (Result) obj;
                int code2 = SegPreviewActivity.CODE;
                Intrinsics.checkNotNullParameter(segPreviewActivity2, "this$0");
                Intrinsics.checkNotNullExpressionValue(result2, "it");
                if (Results.isFailure(result2)) {
                    segPreviewActivity2.handleLoadError(Results.exceptionOrNull(result2));
                    return;
                }
                GlideRequestManager requests = GlideApp.with(segPreviewActivity2);
                ImageDealBean dealBean = (ImageDealBean) Results.getOrNull(result2);
                // A successful Result with a null value, or a bean with no cover, passes null to
                // load. Glide's null-model handling then decides what ivCover shows.
                CylaDorRequestBuilder<Drawable> a2 = requests.load(dealBean != null ? dealBean.getCoverImage() : null);
                // cross-fade the cover image in over 300 ms
                DrawableTransitionOptions options = new DrawableTransitionOptions();
                // With cross-fade disabled in the factory, the new image fades in over whatever is
                // showing, and the old drawable does not fade out.
                options.crossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());
                a2.transition(options).into(segPreviewActivity2.getBinding().ivCover);
                return;
        }
    }
}
