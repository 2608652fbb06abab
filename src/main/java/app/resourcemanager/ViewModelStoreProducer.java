/*
 * Yields the view-model store of the owner its producer returns; with FragmentProducer, that owner
 * is the fragment itself. The result is cast to ViewModelStoreOwner, so a producer that returns
 * anything else fails with a ClassCastException.
 */
package app.resourcemanager;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
        ViewModelStore viewModelStoreOwner = owner.getViewModelStore();
        return viewModelStoreOwner;
    }
}
