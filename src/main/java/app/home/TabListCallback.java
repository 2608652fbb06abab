/*
 * Replaces the adapter's tag list with a freshly loaded one and rebuilds the pager UI from it. It
 * clears the tabs, adds one tab per tag, attaches the adapter, keeps every page alive, and links
 * the tab layout to the pager. It needs the fragment's binding, so it must run after onCreateView.
 */
package app.home;

import androidx.viewpager.widget.ViewPager;

import com.pelvivel.app.cylador.data.bean.TagBean;
import com.google.android.material.tabs.TabLayout;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.ui2.PagerSwitchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabListCallback extends Lambda implements Function1 {
    private MattTabFragment fragment;

    public TabListCallback(MattTabFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        return invoke((List) object);
    }

    public final Unit invoke(List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // Clear and then addAll, so the adapter holds exactly the new tags in response order. An
        // empty response leaves no tags.
        fragment.getAdapter().getTags().clear();
        fragment.getAdapter().getTags().addAll((Collection) list);
        PagerSwitchBinding base = fragment.binding;
        // Each read of binding repeats the check. A callback that runs with no view throws here
        // before touching any tab.
        if (base == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TabLayout) base.first).removeAllTabs();
        Iterator iterator = fragment.getAdapter().getTags().iterator();
        while (iterator.hasNext()) {
            TagBean item = (TagBean) iterator.next();
            base = fragment.binding;
            if (base == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TabLayout tabLayout = (TabLayout) base.first;
            tabLayout.addTab(tabLayout.newTab());
        }
        base = fragment.binding;
        if (base == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager) base.second).setAdapter(fragment.getAdapter());
        ((ViewPager) base.second).setOffscreenPageLimit(fragment.getAdapter().getCount());
        base = fragment.binding;
        if (base == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TabLayout) base.first).setupWithViewPager((ViewPager) base.second);
        return Unit.INSTANCE;
    }
}
