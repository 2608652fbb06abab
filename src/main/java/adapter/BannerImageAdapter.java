/*
 * Feeds a banner carousel with ImageBean pages. onCreateHolder builds a bare full-size ImageView
 * for each page and wraps it in BannerImageHolder. onBindView then loads each bean's image URL
 * into that holder's view with Glide.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class BannerImageAdapter extends BannerAdapter<ImageBean, BannerImageAdapter.BannerImageHolder> {
    public BannerImageAdapter(List<ImageBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, ImageBean data, int position, int size) {
        Glide.with(holder.imageView).load(data.getImageUrl()).into(holder.imageView);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the image fills the page in both
        // directions; CENTER_CROP then trims the overflow rather than letterboxing.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageAdapter.BannerImageHolder(imageView);
    }

    /**
     * Keeps a typed reference to the page's ImageView so binding needs no findViewById or cast.
     */
    public final class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerImageHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
