/*
 * Receives a loaded list of ImageBean, stamps each item with the tag given at construction, and
 * hands that same list object to the fragment's adapter, replacing what it showed before.
 */
package app.home;

import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.data.bean.TagBean;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageListCallback extends Lambda implements Function1 {
    private ImageFragment fragment;
    private final TagBean tag;

    public ImageListCallback(TagBean tag, ImageFragment fragment) {
        super(1);
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        return invoke((List) object);
    }

    public final Unit invoke(List list) {
        // Null is rejected here. The response relay turns a null payload into an empty list first,
        // so an empty response clears the adapter instead of throwing.
        Intrinsics.checkNotNullParameter(list, "it");
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ImageBean imageBean = (ImageBean) iterator.next();
            // Items are changed in place before setItems, so the adapter already receives tagged
            // items.
            imageBean.setTag(tag);
        }
        fragment.getAdapter().setItems(list);
        return Unit.INSTANCE;
    }
}
