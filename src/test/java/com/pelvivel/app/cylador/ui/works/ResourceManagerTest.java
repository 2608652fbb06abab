/*
 * Drives ResourceManagerActivity under Robolectric, with files written straight into the app's
 * save and face directories. The first test enters select mode through the state label, selects
 * the newest kept photo and deletes it. It then checks the file, the grid, the toast, and that the
 * delete event resets the label, the check views and the delete button. The second test passes
 * resDelCallback an event for page 2 and checks that select mode on page 0 survives. pageOf and
 * grid reach the first page fragment's view, which is null until that view exists.
 */
package com.pelvivel.app.cylador.ui.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvivel.app.cylador.ui.resourcemanager.ResourceManagerActivity;
import com.pelvora.funcutout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.event.ResourceDeletedEvent;
import util.PathUtils;

import static testsupport.AppTestSupport.idleUntil;

/** The user centre opens the resource manager; the user deletes a kept photo. */
@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {

    /**
     * Writes three bytes and sets the modification time, which decides the order in the grid.
     */
    private static File keep(String dir, String name, long time) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        file.setLastModified(time);
        return file;
    }

    @Test
    public void selectedPhotoIsDeletedAndThePageLeavesSelectMode() throws IOException {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Two photos in the save directory for the first tab; face.jpg in the face directory must
        // not appear there, hence the count of 2.
        File older = keep(PathUtils.getSaveDir(app), "older.jpg", 1_000_000L);
        File newer = keep(PathUtils.getSaveDir(app), "newer.jpg", 2_000_000L);
        keep(PathUtils.getFaceDir(app), "face.jpg", 1_000_000L);

        // as the user centre starts it
        Intent intent = new Intent(app, ResourceManagerActivity.class);
        ActivityController<ResourceManagerActivity> controller = Robolectric.buildActivity(ResourceManagerActivity.class, intent).setup();
        ResourceManagerActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("抠图素材", tabs.getTabAt(0).getText().toString());

        // The page's view and its grid are created asynchronously, so this polls until both exist
        // and hold the two photos.
        idleUntil(() -> grid(activity) != null && grid(activity).getAdapter().getItemCount() == 2);
        RecyclerView grid = grid(activity);
        assertEquals(2, grid.getAdapter().getItemCount());

        TextView label = activity.findViewById(R.id.state_text);
        // The state label toggles select mode, shows the check views and changes its own text.
        label.performClick();
        idleUntil(() -> grid.getChildCount() == 2);
        // Child 0 is newer.jpg, dated 2,000,000 ms; deleting it below confirms the newest-first
        // order.
        View newest = grid.getChildAt(0);
        View check = newest.findViewById(R.id.check_view);
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals("取消", label.getText().toString());

        newest.performClick();
        // The delete button belongs to the page's view, not to the activity's.
        TextView delete = pageOf(activity).findViewById(R.id.delete);
        assertTrue(delete.isEnabled());
        delete.performClick();

        // The delete runs asynchronously; only the selected file goes, and the grid shrinks to one
        // item.
        idleUntil(() -> !newer.exists() && grid.getAdapter().getItemCount() == 1);
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // the delete event takes the page out of select mode
        assertEquals("选择", label.getText().toString());
        idleUntil(() -> grid.getChildCount() == 1);
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.check_view).getVisibility());
        assertFalse(delete.isEnabled());
    }

    @Test
    public void deleteEventForAPageTheScreenDoesNotHaveIsIgnored() {
        ResourceManagerActivity activity = Robolectric.buildActivity(ResourceManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResourceManagerActivity.class)).setup().get();
        activity.findViewById(R.id.state_text).performClick();
        // the screen has pages 0 and 1 only
        activity.resDelCallback(new ResourceDeletedEvent(2));
        assertEquals("取消", ((TextView) activity.findViewById(R.id.state_text)).getText().toString());
        // Page 0's entry stays 1, as the state label click set it.
        assertEquals(Integer.valueOf(1), activity.selectedStates[0]);
    }

    private static View pageOf(ResourceManagerActivity activity) {
        // The first page fragment; getView returns null before its view is created.
        return activity.getAdapter().fragments.get(0).getView();
    }

    private static RecyclerView grid(ResourceManagerActivity activity) {
        View page = pageOf(activity);
        // Returns null instead of throwing, so idleUntil can poll before the page exists.
        return page == null ? null : page.findViewById(R.id.recyclerView);
    }
}
