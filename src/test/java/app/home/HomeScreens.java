/*
 * Shared helpers for the home-screen tests. openMain starts the launcher with consent stored and
 * follows it to MainActivity. Each controller it opens goes into a static list, which closeScreens
 * tears down after every test of a subclass. page and grid wait for a fragment or a filled
 * template grid to be on show, searching nested child fragment managers. ids reads a grid's
 * template ids, and setOnline switches the network that ConnectivityManager reports.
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapter.ImageItemDelegate;
import app.cylador.main.ImageLoadViewModel;

/** The way to the main screen's tabs that the home and user-centre tests share. */
public abstract class HomeScreens {

    /**
     * Static so the static openMain can record controllers. It is cleared in closeScreens so one
     * test's screens do not carry into the next.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Launcher with consent stored, then the main screen the splash starts. */
    static MainActivity openMain() {
        server();
        agreePrivacy();
        ActivityController<SplashActivity> splash = launch();
        opened.add(splash);
        // Moves the clock 500 ms forward so the splash can start the main screen before follow
        // looks for it.
        advance(Duration.ofMillis(500));
        ActivityController<MainActivity> main = follow(splash.get(), MainActivity.class);
        opened.add(main);
        return main.get();
    }

    /** Ends the screens a test opened, so none of them still answers events in the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // Each controller goes through pause, stop and destroy in that order, the lifecycle
            // steps down from resumed.
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    /** The main screen's page of the given type once its view is there. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // Waits until the search finds a match, then searches again to return it, because the
        // lambda cannot hand its result out.
        idleUntil(() -> shown(main.getSupportFragmentManager().getFragments(), type) != null);
        return shown(main.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Searches depth-first. The first fragment of the type that is resumed and has a view wins;
     * otherwise each fragment's children are searched in order. A fragment that is not added is
     * not descended into, because getChildFragmentManager throws for an unattached fragment.
     */
    static <T extends Fragment> T shown(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? shown(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The template grid of the page on show, once it holds items. */
    static RecyclerView grid(Fragment host) {
        idleUntil(() -> {
            ImageFragment f = shown(host.getChildFragmentManager().getFragments(), ImageFragment.class);
            // Waits for an ImageFragment on show whose adapter holds at least one item.
            return f != null && f.getAdapter().getItemCount() > 0;
        });
        ImageFragment f = shown(host.getChildFragmentManager().getFragments(), ImageFragment.class);
        assertNotNull("no template page on show", f);
        RecyclerView list = (RecyclerView) f.binding.content;
        // Measuring and laying out at exactly 1080 by 20000 pixels makes the RecyclerView bind its
        // children. That is what lets findViewHolderForAdapterPosition find holders for the items
        // the tests tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter's items rather than the views, so every item counts whether it is laid
        // out or not. The adapter must be an ImageItemDelegate holding ImageBeans.
        for (Object item : ((ImageItemDelegate) list.getAdapter()).getItems()) {
            ids.add(((ImageBean) item).getId());
        }
        return ids;
    }

    /** The device's network: a connected mobile network, or none. */
    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online means a connected TYPE_MOBILE network, and offline means no active network at
        // all. The tests send CONNECTIVITY_ACTION themselves after calling this.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
