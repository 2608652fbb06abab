package tour;

import static org.junit.Assert.assertTrue;
import static testsupport.AppTestSupport.*;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pelvivel.app.cylador.ui.main.MainActivity;
import com.pelvivel.app.cylador.ui.splash.SplashActivity;
import com.pelvora.funcutout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app from its launcher with the stand-in server up, walks
 * splash → privacy dialog → main screen and each tab, and prints what every screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {

    private static void print(String screen, View root) {
        System.out.println("=== " + screen + " ===");
        System.out.print(visibleText(root));
    }

    @Test
    public void tour() {
        System.out.println("stand-in server: " + server().baseUrl());
        SplashActivity splash = launch().get();
        print("SplashActivity", splash.getWindow().getDecorView());
        idle();
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                View dialog = f.requireView();
                print(f.getClass().getSimpleName(), dialog);
                System.out.println("-> tap 同意");
                dialog.findViewById(R.id.btn_agree).performClick();
            }
        }
        MainActivity main = follow(splash, MainActivity.class).get();
        TabLayout tabs = main.getBinding().tabs;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // the page has two seconds to load what it shows from the stand-in server
            idleUntil(() -> false, 2000);
            print("MainActivity, tab " + visibleText(tabs.getTabAt(i).getCustomView()).trim(), main.getWindow().getDecorView());
        }
        assertTrue(tabs.getTabCount() == 3);
    }
}
