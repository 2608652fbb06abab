/*
 * Runs after a delete succeeds. It empties the adapter, shows a success toast, reloads the
 * resources for the same position and posts a ResourceDeletedEvent carrying that position.
 */
package app.resourcemanager;

import adapter.ResourceItemDelegate;

import android.content.Context;

import app.event.ResourceDeletedEvent;
import app.ext.ContextExtKt;
import app.viewmodel.ResourceUiState;

import com.pelvora.funcutout.R;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DeleteSuccessAction extends Lambda implements Function1 {
    public final ResourceManagerFragment fragment;

    public DeleteSuccessAction(ResourceManagerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object result) {
        ResourceItemDelegate items = fragment.getAdapter();
        // The clear must come first, because ResourceListUpdateAction replaces items only when the
        // adapter is empty. Without it, the reloaded list would be appended to the old one.
        items.getItems().clear();
        items.notifyDataSetChanged();
        Context it = fragment.requireContext();
        String it2 = fragment.getString(R.string.delete_success);
        ContextExtKt.showToast(it, it2);
        ResourceManagerViewModel viewModel = fragment.getViewModel();
        int position = fragment.position;
        viewModel.launch((ResourceUiState) viewModel.resourceList.getValue(), new LoadResourceJob(position, null));
        EventBus.getDefault().post(new ResourceDeletedEvent(fragment.position));
        return Unit.INSTANCE;
    }
}
