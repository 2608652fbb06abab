/*
 * Starts a bulk delete when its target view is clicked, and drops repeat clicks inside the
 * debounce window. The last click time is stored on the target view itself. Each accepted click
 * collects the selected ImageBean items from the fragment's adapter. ImageIdMapper joins their ids
 * into one comma-separated string, and the view model launches a DeleteUserResourceJob against its
 * delete-result state.
 */
package app.resourcemanager;

import kotlin.collections.CollectionsKt;

import android.view.View;
import android.widget.Checkable;

import app.ext.ViewExtKt;
import app.viewmodel.ResourceUiState;

import com.pelvivel.app.cylador.data.bean.ImageBean;

import java.util.ArrayList;
import java.util.Collection;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View targetView;
    public final long debounceMillis;
    public final ResourceManagerFragment fragment;

    public DebouncedClickListener(View targetView, long debounceMillis, ResourceManagerFragment fragment) {
        this.targetView = targetView;
        this.debounceMillis = debounceMillis;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Checkable views skip the debounce. With 300 ms, clicks at 1000 and 1200 differ by 200,
        // which is not above 300, so the second click is dropped.
        if (currentTime - ViewExtKt.getLastClickTime(targetView) > debounceMillis || targetView instanceof Checkable) {
            View view2 = targetView;
            ViewExtKt.setLastClickTime(view2, currentTime);
            ResourceManagerViewModel viewModel = fragment.getViewModel();
            Iterable items = fragment.getAdapter().getItems();
            Collection selected = new ArrayList<>();
            for (Object item : items) {
                if (((ImageBean) item).isSelect()) {
                    selected.add(item);
                }
            }
            // Selected ids 12 and 34 give "12,34", and no selection gives an empty string.
            String imageIds = CollectionsKt.joinToString(selected, ",", "", "", -1, "...", ImageIdMapper.INSTANCE);
            viewModel.launch((ResourceUiState) viewModel.deleteResult.getValue(), new DeleteUserResourceJob(imageIds, null));
        }
    }
}
