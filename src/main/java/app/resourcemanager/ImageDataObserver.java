package app.resourcemanager;

import androidx.lifecycle.Observer;

import com.pelvivel.app.cylador.data.bean.ImageBean;

import adapter.ResourceItemDelegate;
import kotlin.Pair;

/**
 * Follows a resource page's select state: the check marks show only while selecting; leaving
 * select mode clears the selection, so the delete button turns off.
 */
public final class ImageDataObserver implements Observer<Pair<Integer, Integer>> {
    public final ResourceManagerFragment fragment;

    public ImageDataObserver(ResourceManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Pair<Integer, Integer> state) {
        if (state.getFirst() != fragment.position) {
            return;
        }
        ResourceItemDelegate adapter = fragment.getAdapter();
        adapter.showCheck = state.getSecond() == 1;
        if (!adapter.showCheck) {
            for (Object item : adapter.getItems()) {
                ((ImageBean) item).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        new SelectionEnabledAction(fragment).invoke(adapter);
    }
}
