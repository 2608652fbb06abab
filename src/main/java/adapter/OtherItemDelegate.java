/*
 * Builds and fills image cells whose data items are Files. createBinding inflates a layout with a
 * single image view and wraps it in an ImagePanelBinding. bindItem decodes the file as a bitmap
 * through GlideApp into that view.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseAdapter;
import app.ui2.ImagePanelBinding;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.core.CylaDorRequestBuilder;

import java.io.File;

import com.pelvivel.app.cylador.core.GlideApp;

public final class OtherItemDelegate extends BaseAdapter {
    public OtherItemDelegate() {
        super();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_others, parent, false);
        int id = R.id.iv_image_bg;
        // The only child lookup; if it fails, the exception below names that id.
        ImageView imageBg = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageBg != null) {
            return new ImagePanelBinding((FrameLayout) view, imageBg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, int position) {
        ImagePanelBinding mViewBinding = (ImagePanelBinding) binding;
        // The cast fixes the data contract, so any item in this adapter that is not a File fails
        // here with a ClassCastException.
        File item = (File) data;
        ((CylaDorRequestBuilder) GlideApp.with(
                mViewBinding.image).asBitmap().load(item
                )).into(mViewBinding.image);
    }
}
