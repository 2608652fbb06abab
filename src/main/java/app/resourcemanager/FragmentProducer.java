package app.resourcemanager;

import androidx.fragment.app.Fragment;

import rg.a_2;

import sg.j_2;

/**
 * Supplies the fragment itself as the ViewModelStoreOwner for its view model.
 */
public final class FragmentProducer extends j_2 implements a_2 {
    public final Fragment fragment;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return fragment;
    }
}
