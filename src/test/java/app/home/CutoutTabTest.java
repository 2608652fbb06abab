/*
 * Checks the cut-out tab of the main screen under Robolectric: its two kinds, the tag tabs each
 * kind loads, the template grid for each tag and where taps lead. openCutoutTab selects the second
 * main tab and waits for its ImageTabFragment. tagTabs reaches the tag strip inside a kind page's
 * binding. Both tests rely on HomeScreens for the main screen, page lookup, the grid and network
 * switching.
 */
package app.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.*;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.ui2.PagerSwitchBinding;
import com.google.android.material.tabs.TabLayout;

/** The cut-out tab (抠图) from the launcher: kinds, their tags and the templates of each. */
@RunWith(RobolectricTestRunner.class)
public class CutoutTabTest extends HomeScreens {

    private static ImageTabFragment openCutoutTab(MainActivity main) {
        // Tab index 1 of the main screen is the cut-out tab. page then waits until its fragment is
        // resumed and has a view.
        main.getBinding().tabs.getTabAt(1).select();
        return page(main, ImageTabFragment.class);
    }

    private static TabLayout tagTabs(MattTabFragment kind) {
        // The kind page's binding is a PagerSwitchBinding, and its first view is the tag
        // TabLayout.
        return (TabLayout) ((PagerSwitchBinding) kind.binding).first;
    }

    @Test
    public void kindsTagsAndTemplatesOfTheCutoutTab() {
        MainActivity main = openMain();
        ImageTabFragment tab = openCutoutTab(main);
        // visibleText puts each text on its own line, so the two kinds read as one string.
        assertEquals("抠图\n换脸\n", visibleText(tab.binding.tabLayout));

        MattTabFragment cutouts = page(main, MattTabFragment.class);
        idleUntil(() -> tagTabs(cutouts).getTabCount() == 3);
        assertEquals("热门\n人像\n风景\n", visibleText(tagTabs(cutouts)));
        RecyclerView list = grid(cutouts);
        // The first tag of the cut-out kind lists templates 101 and 103.
        assertEquals(List.of("101", "103"), ids(list));

        // Position 1 is template 103. Its preview receives the ImageBean under the extra "data".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals("com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity", preview.getComponent().getClassName());
        assertEquals("103", ((ImageBean) preview.getParcelableExtra("data")).getId());

        tab.binding.memberIcon.performClick();
        assertEquals("com.pelvivel.app.cylador.ui.member.MemberActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // setOnline only changes what ConnectivityManager reports, so the connectivity broadcast
        // is sent as well.
        setOnline(false);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(() -> tab.binding.clNoNet.getVisibility() == View.VISIBLE);
        // The pager is hidden while the no-network panel shows, and the panel's text opens the
        // Wi-Fi settings.
        assertEquals(View.GONE, tab.binding.imageViewpager.getVisibility());
        tab.binding.tvNoNet.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    /** The face-swap kind asks for its own category: only the tags and templates that hold videos. */
    @Test
    public void theVideoKindListsOnlyVideoTagsAndTemplates() {
        MainActivity main = openMain();
        ImageTabFragment tab = openCutoutTab(main);
        tab.binding.tabLayout.getTabAt(1).select();
        // The kind page is looked up again on each poll because selecting the tab replaces the
        // shown MattTabFragment. The wait ends at the page with fromType 2 and three tags.
        idleUntil(() -> {
            MattTabFragment kind = page(main, MattTabFragment.class);
            return kind.fromType == 2 && tagTabs(kind).getTabCount() == 3;
        });
        MattTabFragment videos = page(main, MattTabFragment.class);
        assertEquals("热门\n人像\n舞蹈\n", visibleText(tagTabs(videos)));
        assertEquals(List.of("201", "203"), ids(grid(videos)));

        // The second video tag holds only template 203, and its preview opens with tagId 2.
        tagTabs(videos).getTabAt(1).select();
        idleUntil(() -> ids(grid(videos)).equals(List.of("203")));
        RecyclerView list = grid(videos);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals("com.pelvivel.app.cylador.ui.video.preview.VideoPreviewActivity", preview.getComponent().getClassName());
        assertEquals(2L, preview.getLongExtra("tagId", -1));
    }
}
