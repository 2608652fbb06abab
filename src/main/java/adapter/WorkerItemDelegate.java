/*
 * Shows each WorkerBean as a row with an image and a type label. createBinding inflates the row
 * and looks up five child views in order, failing with the id of the first one that is absent.
 * bindItem then loads the bean's path into the image view and picks the label text from the bean's
 * type.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.data.bean.WorkerBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.ext.GlideExtKt;
import app.ui.BaseAdapter;
import app.ui2.ShapeTextBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WorkerItemDelegate extends BaseAdapter<WorkerBean, ShapeTextBinding> {
    @Override // app.ui.BaseAdapter
    public ShapeTextBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_user_worker, viewGroup, false);
        // i always holds the id being looked up, so when any lookup returns null the nested ifs
        // fall through and the exception below names exactly that view.
        int i = R.id.expiration_time;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.expiration_time);
        if (textView != null) {
            i = R.id.home_fragment_count_viewgroup;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.home_fragment_count_viewgroup);
            if (constraintLayout != null) {
                i = R.id.label;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.label);
                if (textView2 != null) {
                    i = R.id.label_tip;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.label_tip);
                    if (textView3 != null) {
                        i = R.id.worker_image;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.worker_image);
                        if (shapeableImageView != null) {
                            // Reached only when all five child views were found; the root itself
                            // is cast to ConstraintLayout.
                            return new ShapeTextBinding((ConstraintLayout) inflate, textView, constraintLayout, textView2, textView3, shapeableImageView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.ui.BaseAdapter
    public void bindItem(ShapeTextBinding shapeTextBinding, WorkerBean workerBean, int i) {
        CharSequence charSequence;
        Intrinsics.checkNotNullParameter(shapeTextBinding, "mViewBinding");
        Intrinsics.checkNotNullParameter(workerBean, "item");
        ShapeableImageView shapeableImageView = shapeTextBinding.workerImage;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "mViewBinding.workerImage");
        Context context = shapeTextBinding.workerImage.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "mViewBinding.workerImage.context");
        // The image view's own context is used for the load, so binding needs no adapter-level
        // context.
        GlideExtKt.loadImage(shapeableImageView, context, workerBean.getPath(), 0, false, 12);
        TextView textView = shapeTextBinding.label;
        int type = workerBean.getType();
        // Type 1 gives "抠图", 2 gives "特效", and 0 or any other value falls back to "变脸".
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    charSequence = "变脸";
                } else {
                    charSequence = "特效";
                }
            } else {
                charSequence = "抠图";
            }
        } else {
            charSequence = "变脸";
        }
        textView.setText(charSequence);
    }
}
