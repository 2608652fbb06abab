/*
 * TabLayoutMediator calls onConfigureTab once per pager page.
 */
package ui;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvivel.app.cylador.ui.resourcemanager.ResourceManagerActivity;

/** Names the resource manager's tabs after its pager adapter's titles. */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ResourceManagerActivity activity;

    public TabConfigurator(ResourceManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Each tab takes the title at its own index, so the adapter's titles list needs at least
        // as many entries as there are pages.
        tab.setText(activity.getAdapter().getTitles().get(position));
    }
}
