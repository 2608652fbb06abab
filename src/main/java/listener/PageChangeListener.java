package listener;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvivel.app.cylador.ui.resourcemanager.ResourceManagerActivity;

/** Shows, on the resource manager's label, whether the page turned to is in select mode. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ResourceManagerActivity activity;

    public PageChangeListener(ResourceManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.getBinding().label.setText(activity.selectedStates[position] == 1 ? "取消" : "选择");
    }
}
