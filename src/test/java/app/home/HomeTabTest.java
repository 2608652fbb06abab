/*
 * Checks the home tab of the main screen under Robolectric. It covers the server's banners and the
 * toolbar colour they set, the offline banner, the tag pages and their two-column grids, template
 * and button taps, the no-network panel and the bottom sheet. Each test opens the main screen
 * through HomeScreens, waits for HomeFragment with page and then reads its binding. next takes the
 * screen a tap started and fails if there was none.
 */
package app.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.ui.main.MainActivity;
import com.pelvivel.app.cylador.ui.splash.SplashActivity;
import com.pelvivel.app.cylador.widget.HomeSheetBehavior;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import adapter.ImageItemDelegate;
import app.cylador.main.ImageLoadViewModel;

/** The home tab (首页) reached from the launcher, with the stand-in server's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends HomeScreens {

    private static Intent next(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return next;
    }

    @Test
    public void bannersComeFromTheServerAndTintTheToolbar() {
        MainActivity main = openMain();
        HomeFragment home = page(main, HomeFragment.class);
        // Two banners come from the server, and the first one's image ends in banner_red.jpg.
        idleUntil(() -> home.binding.banner.getAdapter().getRealCount() == 2);
        assertEquals(2, home.binding.banner.getAdapter().getRealCount());
        ImageBean first = (ImageBean) home.binding.banner.getAdapter().getData(0);
        assertTrue(first.getImageUrl().endsWith("banner_red.jpg"));

        // the carousel plays on by itself while the sheet is collapsed, and the toolbar takes each page's colour
        // (waited on in small steps: the carousel's 3-s step must not be overrun)
        waitFor(() -> toolbarColour(home) == 0xFFE5484D);
        // The first colour must be seen, then a different one, which must be the second expected
        // value. By then the view model's banner is the teal one.
        assertEquals(0xFFE5484D, toolbarColour(home));
        waitFor(() -> toolbarColour(home) != 0xFFE5484D);
        assertEquals(0xFF1BA39C, toolbarColour(home));
        assertTrue(new ViewModelProvider(main).get(HomeViewModel.class).getBannerLiveData().getValue().endsWith("banner_teal.jpg"));
    }

    private static int toolbarColour(HomeFragment home) {
        // Returns 0 when the background is not a ColorDrawable, so the waits keep polling until a
        // colour is set.
        return home.binding.toolbarBg.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) home.binding.toolbarBg.getBackground()).getColor() : 0;
    }

    @Test
    public void offlineTheBannerShowsTheBundledPicture() {
        // The network is off before the main screen opens, so the banner holds a single bundled
        // asset picture.
        setOnline(false);
        MainActivity main = openMain();
        HomeFragment home = page(main, HomeFragment.class);
        idleUntil(() -> home.binding.banner.getAdapter().getRealCount() == 1);
        ImageBean shown = (ImageBean) home.binding.banner.getAdapter().getData(0);
        assertEquals("file:///android_asset/no_net_img/no_net_banner.png", shown.getImageUrl());
    }

    @Test
    public void tagsGiveOnePageEachWithTheirTemplatesInTwoColumns() {
        MainActivity main = openMain();
        HomeFragment home = page(main, HomeFragment.class);
        // Four tags give four tabs. The first page's grid has two columns, holds templates 101,
        // 103, 201 and 203, and shows the use-count text.
        idleUntil(() -> home.binding.homeTab.getTabCount() == 4);
        assertEquals("热门\n人像\n风景\n舞蹈\n", visibleText(home.binding.homeTab));

        RecyclerView list = grid(home);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(List.of("101", "103", "201", "203"), ids(list));
        assertTrue(visibleText(list).contains("1万人使用"));

        // The fourth tag's page holds 201, 202 and 203.
        home.binding.homeTab.getTabAt(3).select();
        idleUntil(() -> ids(grid(home)).equals(List.of("201", "202", "203")));
        assertEquals(List.of("201", "202", "203"), ids(grid(home)));
    }

    @Test
    public void tappingATemplateOpensItsPreview() {
        MainActivity main = openMain();
        HomeFragment home = page(main, HomeFragment.class);
        RecyclerView list = grid(home);

        // Position 0 (template 101) opens the cut-out preview. Position 2 (template 201) opens the
        // video preview with tagId 1, on the first tag's page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent cutout = next(main);
        assertEquals("com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity", cutout.getComponent().getClassName());
        assertEquals("101", ((ImageBean) cutout.getParcelableExtra("data")).getId());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent video = next(main);
        assertEquals("com.pelvivel.app.cylador.ui.video.preview.VideoPreviewActivity", video.getComponent().getClassName());
        assertEquals("201", ((ImageBean) video.getParcelableExtra("data")).getId());
        assertEquals(1L, video.getLongExtra("tagId", -1));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity main = openMain();
        HomeFragment home = page(main, HomeFragment.class);
        String editor = "com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity";

        // Each editor button sends its type under young:param:fenvaNixType: gender 1003, old 1002,
        // fresh 1001. These are the values FaceEditorTest starts the editor with.
        home.binding.genderContainer.performClick();
        Intent gender = next(main);
        assertEquals(editor, gender.getComponent().getClassName());
        assertEquals(1003, gender.getIntExtra("young:param:fenvaNixType", 0));
        home.binding.oldContainer.performClick();
        assertEquals(1002, next(main).getIntExtra("young:param:fenvaNixType", 0));
        home.binding.freshContainer.performClick();
        assertEquals(1001, next(main).getIntExtra("young:param:fenvaNixType", 0));

        home.binding.memberIcon.performClick();
        assertEquals("com.pelvivel.app.cylador.ui.member.MemberActivity", next(main).getComponent().getClassName());

        // the network drops: the receiver's event swaps the content for the no-network panel
        setOnline(false);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(() -> home.binding.clNoNet.getVisibility() == View.VISIBLE);
        // Both the sheet's coordinator and the banner are hidden, and the panel's text opens the
        // Wi-Fi settings.
        assertEquals(View.GONE, home.binding.coordinator.getVisibility());
        assertEquals(View.GONE, home.binding.banner.getVisibility());
        home.binding.tvNoNet.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next(main).getAction());

        // Back online, the panel goes away and the coordinator shows again.
        setOnline(true);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(() -> home.binding.clNoNet.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.binding.coordinator.getVisibility());
    }

    @Test
    public void theSheetPeeksBelowTheBannerAndCollapsesWhenHomeIsTappedAgain() {
        MainActivity main = openMain();
        HomeFragment home = page(main, HomeFragment.class);
        @SuppressWarnings("unchecked")
        HomeSheetBehavior<View> sheet = (HomeSheetBehavior<View>) (BottomSheetBehavior<?>) BottomSheetBehavior.from(home.binding.bottomDrawerLayout);
        idle();
        // The banner's visible height is the distance from the toolbar's bottom to the banner's
        // bottom. The peek height must equal what the coordinator has left: a 2000 px coordinator
        // and a 600 px banner give a peek of 1400 px.
        int banner = home.binding.banner.getBottom() - home.binding.toolbar.getBottom();
        assertTrue(banner > 0);
        assertEquals(home.binding.coordinator.getHeight() - banner, sheet.getPeekHeight());

        // The activity's shared ImageLoadViewModel mirrors the sheet state.
        ImageLoadViewModel shared = main.viewModel.getValue();
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        idleUntil(() -> shared.sheetState == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, shared.sheetState);

        // Selecting the home tab again collapses the expanded sheet, and the shared state follows
        // it.
        main.getBinding().tabs.getTabAt(0).select();
        idleUntil(() -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, shared.sheetState);
    }
}
