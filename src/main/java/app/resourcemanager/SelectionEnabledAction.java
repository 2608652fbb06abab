/*
 * Recomputes whether the title view is enabled from the adapter's current selection. The
 * fragment's adapter is constructed with this action, and invoke expects that adapter as its
 * argument.
 */
package app.resourcemanager;

import adapter.ResourceItemDelegate;

import android.widget.TextView;

import com.pelvivel.app.cylador.data.bean.ImageBean;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SelectionEnabledAction extends Lambda implements Function1 {
    public final ResourceManagerFragment fragment;

    public SelectionEnabledAction(ResourceManagerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        ResourceItemDelegate adapter = (ResourceItemDelegate) o;
        TextView textView = fragment.binding.title;
        List items = adapter.getItems();
        // The delete button is enabled only while at least one item is selected
        boolean z = false;
        // A List is always a Collection, so the loop is skipped only for an empty list, which
        // leaves z false. For [unselected, selected], the loop stops at the second item with z
        // true.
        if (!(items instanceof Collection) || !items.isEmpty()) {
            for (Object next : items) {
                if (((ImageBean) next).isSelect()) {
                    z = true;
                    break;
                }
            }
        }
        textView.setEnabled(z);
        return Unit.INSTANCE;
    }
}
