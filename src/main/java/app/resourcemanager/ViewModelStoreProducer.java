package app.resourcemanager;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import rg.a_2;

import sg.j_2;

/**
 * Resolves the owner only when asked and returns its ViewModelStore. Paired with FragmentProducer,
 * this keeps the view model per fragment.
 */
public final class ViewModelStoreProducer extends j_2 implements a_2 {
    public final a_2 ownerProducer;

    public ViewModelStoreProducer(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object a() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.a();
        ViewModelStore viewModelStoreOwner = owner.getViewModelStore();
        return viewModelStoreOwner;
    }
}
