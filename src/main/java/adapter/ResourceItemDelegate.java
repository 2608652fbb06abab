/*
 * Builds and fills selectable resource thumbnails backed by ImageBean. createBinding inflates the
 * row and wraps its check view and image in a ResourceItemBinding. bindItem loads the image and,
 * for type 1, adds a thin stroke. It shows or hides the check mark from showCheck and sets the
 * mark's state from the bean. It then attaches a DebouncedClickListener, which toggles the bean's
 * selection and calls onItemClick with this delegate.
 */
package adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseAdapter;
import app.ui2.ResourceItemBinding;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.ext.GlideExtKt;
import app.ext.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResourceItemDelegate extends BaseAdapter {
    /**
     * Read only in bindItem, so changing it affects rows bound after the change, not rows already
     * on screen.
     */
    public boolean showCheck;
    /**
     * Called from DebouncedClickListener after a click has flipped an item's selection; it
     * receives this delegate.
     */
    public final Function1<ResourceItemDelegate, Unit> onItemClick;
    /**
     * Only type 1 adds the stroke on bind; every other type leaves the image's stroke as is.
     */
    public final int type;

    public ResourceItemDelegate(int type, Function1<? super ResourceItemDelegate, Unit> onItemClick) {
        super();
        this.type = type;
        this.onItemClick = (Function1<ResourceItemDelegate, Unit>) onItemClick;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_resource_manager, parent, false);
        int id = R.id.check_view;
        TextView checkView = (TextView) ViewBindings.findChildViewById(view, id);
        if (checkView != null) {
            id = R.id.image;
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                // The root layout is passed twice, once as the binding root and once as
                // layoutRoot, which bindItem uses as the click target.
                return new ResourceItemBinding(layout, checkView, image, layout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, int position) {
        ResourceItemBinding mViewBinding = (ResourceItemBinding) binding;
        ImageBean item = (ImageBean) data;
        String url = item.getUrl();
        // A null URL skips loading and leaves the image view's current content.
        if (url != null) {
            ShapeableImageView image = mViewBinding.image;
            Context context = mViewBinding.image.getContext();
            GlideExtKt.loadImage(image, context, url, 0, false, 12);
        }
        if (this.type == 1) {
            Context context = this.context;
            // Guards against a context not yet set by BaseAdapter; without one the stroke is
            // skipped.
            if (context != null) {
                ShapeableImageView image = mViewBinding.image;
                image.setStrokeColor(ColorStateList.valueOf(context.getResources().getColor(R.color.color_80E0E0E0)));
                image.setStrokeWidth(context.getResources().getDimension(R.dimen.dp_1));
            }
        }
        TextView checkView = mViewBinding.checkView;
        ViewExtKt.setVisible(checkView, this.showCheck);
        // Selection is re-applied from the bean on every bind, so a recycled row never keeps
        // another item's checked state.
        mViewBinding.checkView.setSelected(item.isSelect());
        View root = mViewBinding.layoutRoot;
        // A new listener replaces the old one on each bind, binding it to the current bean with a
        // 300 ms debounce window.
        final View.OnClickListener debouncedClickListener = new DebouncedClickListener(root, 300L, item, mViewBinding, this);
        root.setOnClickListener(debouncedClickListener);
    }
}
