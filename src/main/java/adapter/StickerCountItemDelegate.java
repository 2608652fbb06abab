/*
 * Shows each Integer item as a one-based count label in a single TextView row. createBinding
 * inflates the row layout and checks that its text view exists, and bindItem fills that view with
 * the formatted count.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pelvora.funcutout.R;

import app.ui.BaseAdapter;
import app.ui2.FrameTextBinding;
import kotlin.jvm.internal.Intrinsics;

public final class StickerCountItemDelegate extends BaseAdapter<Integer, FrameTextBinding> {
    @Override // app.ui.BaseAdapter
    public FrameTextBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_sticker_chosen, viewGroup, false);
        int i = R.id.tv_stickers_num;
        // findChildViewById returns null when the layout lacks this id, which falls through to the
        // exception naming the missing view.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_stickers_num);
        if (textView != null) {
            return new FrameTextBinding((FrameLayout) inflate, textView);
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.ui.BaseAdapter
    public void bindItem(FrameTextBinding frameTextBinding, Integer num, int i) {
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(frameTextBinding, "mViewBinding");
        TextView textView = frameTextBinding.tvStickersNum;
        Context context = this.context;
        // The shown number is the item plus one, so item 0 is formatted with 1; when the adapter's
        // context is null the text is set to null.
        textView.setText(context == null ? null : context.getString(R.string.sticker_nums, Integer.valueOf(intValue + 1)));
    }
}
