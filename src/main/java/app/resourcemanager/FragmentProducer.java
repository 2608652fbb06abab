/*
 * Returns the fragment it was built with. The resource screen wraps it in ViewModelStoreProducer,
 * so its view model is kept in that fragment's own store.
 */
package app.resourcemanager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
