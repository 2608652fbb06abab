package app.segment.preview;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.TransitionOptions;
import com.pelvivel.app.cylador.core.CylaDorRequestBuilder;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;
import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;

import loader.ImageLoader;
import requests.ReFaceRequests;

/**
 * One observer class serves two result streams. Type 0 reveals the head-list controls, and any
 * other type loads the cover image.
 */
public final class PreviewObserver implements Observer {
    public final int type;
    public final SegPreviewActivity activity;

    public PreviewObserver(SegPreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Both branches send an error result to handleLoadError and return, so no view changes
        // happen on failure.
        switch (this.type) {
            case 0:
                SegPreviewActivity segPreviewActivity = this.activity;
                hg.f_2 result = (hg.f_2) obj;
                int code = SegPreviewActivity.CODE;
                wa.e_2.g(segPreviewActivity, "this$0");
                wa.e_2.f(result, "it");
                if (result.f instanceof hg.f_2.a_2) {
                    segPreviewActivity.handleLoadError(hg.f_2.a(result.f));
                    return;
                }
                View view = segPreviewActivity.getBinding().tvLastChartlet;
                wa.e_2.f(view, "binding.tvLastChartlet");
                // 0 is View.VISIBLE. These three views only become visible after a successful
                // result.
                view.setVisibility(0);
                View view2 = segPreviewActivity.getBinding().ivAdd;
                wa.e_2.f(view2, "binding.ivAdd");
                view2.setVisibility(0);
                View view3 = segPreviewActivity.getBinding().rvHeadList;
                wa.e_2.f(view3, "binding.rvHeadList");
                view3.setVisibility(0);
                RecyclerView.Adapter adapter = segPreviewActivity.getBinding().rvHeadList.getAdapter();
                // The list may have no adapter yet. In that case only the visibility changes
                // apply.
                if (adapter == null) {
                    return;
                }
                adapter.notifyDataSetChanged();
                return;
            default:
                SegPreviewActivity segPreviewActivity2 = this.activity;
                hg.f_2 result2 = (hg.f_2) obj;
                int code2 = SegPreviewActivity.CODE;
                wa.e_2.g(segPreviewActivity2, "this$0");
                wa.e_2.f(result2, "it");
                if (result2.f instanceof hg.f_2.a_2) {
                    segPreviewActivity2.handleLoadError(hg.f_2.a(result2.f));
                    return;
                }
                ReFaceRequests requests = ImageLoader.with(segPreviewActivity2);
                // The successful payload is treated as an ImageDealBean. A null bean passes null
                // as the load source.
                ImageDealBean dealBean = (ImageDealBean) (result2.f instanceof hg.f_2.a_2 ? null : result2.f);
                CylaDorRequestBuilder<Drawable> a2 = requests.load(dealBean != null ? dealBean.getCoverImage() : null);
                // cross-fade the cover image in over 300 ms
                TransitionOptions options = new e4.c_2();
                options.f = new n4.a_2(300, false);
                a2.transition(options).into(segPreviewActivity2.getBinding().ivCover);
                return;
        }
    }
}
