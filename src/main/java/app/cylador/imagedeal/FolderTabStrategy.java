/*
 * Names each tab that a TabLayoutMediator creates after the LocalMediaFolder at the same position
 * in folders.
 */
package app.cylador.imagedeal;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.List;

/** Names each album tab of the custom-background panel after its folder. */
public final class FolderTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final List folders;

    public FolderTabStrategy(List folders) {
        this.folders = folders;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Every item must be a LocalMediaFolder, and the list must have an entry for each tab
        // position, or this throws.
        tab.setText(((LocalMediaFolder) folders.get(position)).getName());
    }
}
