/*
 * Builds and fills list rows that show a picked media item's image. createBinding inflates the row
 * layout and collects its two child views into a FrameImageBinding, failing fast if either is
 * absent. bindItem then takes that binding back together with a LocalMedia item and loads the
 * item's path into the image view through GlideApp.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseAdapter;
import app.ui2.FrameImageBinding;

import com.pelvora.funcutout.R;
import com.luck.picture.lib.entity.LocalMedia;

import com.pelvivel.app.cylador.core.GlideApp;

public final class AddBackgroundDelegate extends BaseAdapter {
    public AddBackgroundDelegate() {
        super();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_add_bg, parent, false);
        int id = R.id.iv_image_bg;
        // Each lookup overwrites id before it is checked, so when a lookup returns null, id still
        // names that missing view for the exception message.
        ImageView imageBg = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageBg != null) {
            id = R.id.tv_add_custom_bg;
            TextView addCustomBg = (TextView) ViewBindings.findChildViewById(view, id);
            if (addCustomBg != null) {
                return new FrameImageBinding((FrameLayout) view, imageBg, addCustomBg);
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into its
        // resource name so the error shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, int position) {
        FrameImageBinding mViewBinding = (FrameImageBinding) binding;
        LocalMedia item = (LocalMedia) data;
        // The request is tied to the image view itself, so loading follows that view's lifecycle;
        // only the path is used from the media item.
        GlideApp.with(mViewBinding.image).load(item.getPath()).into(mViewBinding.image);
    }
}
