/*
 * Shows a list of FaceImage entries in one of two layouts fixed at construction. Mode 0 gives
 * square images with a rounded-corner crop and a selection overlay icon. Any other value gives
 * round face thumbnails framed by a selected or unselected foreground. onCreateViewHolder and
 * onBindViewHolder both switch on the same final viewType field, so a holder is always bound in
 * the mode that created it. Click and long-click dispatchers sit on each row's outer view, and
 * each bind writes the row position into that view's tag.
 */
package app.ui.faces;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ClickDispatcher;
import app.ui.video.VideoFaceViewHolder;
import app.ui2.FrameImageSwitchBinding;
import app.ui2.PagerSwitchBinding;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.core.CylaDorRequestBuilder;
import com.pelvivel.app.cylador.data.bean.FaceImage;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.pelvivel.app.cylador.core.GlideApp;

public final class FaceListAdapter extends RecyclerView.Adapter {

    /**
     * Chosen once in the constructor: 0 picks the square layout, and any other value picks the
     * round one.
     */
    public final int viewType;
    /**
     * Holds the caller's list itself, not a copy, so changes to it appear after the adapter is
     * notified.
     */
    public final List<FaceImage> items;
    public Function2<? super View, ? super Integer, Unit> onItemClick;
    public Function2<? super View, ? super Integer, Unit> onItemLongClick;

    /**
     * Both branches store the same list; i only sets viewType.
     */
    public FaceListAdapter(final List<FaceImage> data, int i) {
        this.viewType = i;
        switch (viewType) {
            case 0:
                items = data;
                break;
            case 1:
            default:
                items = data;
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
            default:
                return items.size();
        }
    }

    /**
     * The viewType argument is ignored because getItemViewType is not overridden here, so the
     * layout choice comes from the field.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_image_square_height, parent, false);
                // Views are bound by hand; the id of the first missing one is reported.
                int missingId = R.id.iv_background;
                ImageView background = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_background);
                if (background != null) {
                    missingId = R.id.iv_image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
                    if (image != null) {
                        PagerSwitchBinding binding = new PagerSwitchBinding((ConstraintLayout) view, background, image);
                        // Listeners are attached once per holder, while the position tag on the
                        // same root is rewritten on every bind.
                        binding.getRootLayout().setOnClickListener(new ClickDispatcher(this));
                        binding.getRootLayout().setOnLongClickListener(new LongClickDispatcher(this));

                        return new FaceViewHolder(binding);
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Every viewType other than 0 lands here, negative values included.
            case 1:
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_video_preview_face, parent, false);
                ImageView face = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_face);
                if (face == null) {
                    String resourceName = view.getResources().getResourceName(R.id.iv_face);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                FrameImageSwitchBinding binding2 = new FrameImageSwitchBinding((FrameLayout) view, face, 1);
                binding2.getFrame().setOnClickListener(new ClickDispatcher(this, null));
                binding2.getFrame().setOnLongClickListener(new LongClickDispatcher(this, null));
                return new VideoFaceViewHolder(binding2);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                // This cast holds because the same final viewType made the holder in
                // onCreateViewHolder.
                FaceViewHolder holder1 = (FaceViewHolder) holder;

                // getImageUrl is loaded as a local file path, not as a network address.
                FaceImage item = items.get(position);

                // Converts dp_10 to whole pixels for the corner radius. The image is
                // center-cropped first and then rounded, so the corners are cut on the cropped
                // frame.
                int radius = holder1.binding.getRootLayout().getContext().getResources()
                        .getDimensionPixelSize(R.dimen.dp_10);

                ((CylaDorRequestBuilder) ((CylaDorRequestBuilder) GlideApp.with(holder1.binding.getRootLayout()).asDrawable())
                        .load(new File(item.getImageUrl())))
                        .applyTransformations(
                                new CenterCrop(),
                                new RoundedCorners(radius)
                        )
                        .into((ImageView) holder1.binding.second);

                // Selected rows load the overlay icon into binding.first. Unselected rows clear it
                // with resource 0, since a recycled holder may still show the icon from an earlier
                // row.
                if (item.getSelect()) {
                    ((CylaDorRequestBuilder) GlideApp.with(holder1.binding.getRootLayout())
                            .asDrawable()
                            .load(Integer.valueOf(R.mipmap.ic_seg_preview_select)))
                            .into((ImageView) holder1.binding.first);
                } else {
                    ((ImageView) holder1.binding.first).setImageResource(0);
                }
                // Stores the bound position on the root, replacing the one from any earlier row
                // this holder showed.
                holder1.binding.getRootLayout().setTag(Integer.valueOf(position));
                break;
            case 1:
            default:
                VideoFaceViewHolder holder2 = (VideoFaceViewHolder) holder;

                // The image path is read as a local File and drawn circle-cropped, with the memory
                // cache left on.
                FaceImage image = items.get(position);

                // Both states set a foreground, so a recycled frame never keeps the previous row's
                // foreground.
                if (image.getSelect()) {
                    holder2.binding.getFrame().setForeground(
                            ContextCompat.getDrawable(
                                    holder2.binding.getFrame().getContext(),
                                    R.mipmap.ic_video_face_select
                            )
                    );
                } else {
                    holder2.binding.getFrame().setForeground(
                            ContextCompat.getDrawable(
                                    holder2.binding.getFrame().getContext(),
                                    R.mipmap.ic_video_face_select_un
                            )
                    );
                }

                ((CylaDorRequestBuilder) ((CylaDorRequestBuilder) ((CylaDorRequestBuilder) GlideApp
                        .with(holder2.binding.image)
                        .asDrawable())
                        .load(new File(image.getImageUrl())))
                        .setSkipMemoryCache(false)
                        .circleCrop())
                        .into(holder2.binding.image);

                // Same position tag as in mode 0, but set on the frame that carries the listeners.
                holder2.binding.getFrame().setTag(Integer.valueOf(position));
                break;
        }
    }
}
