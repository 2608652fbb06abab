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

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app from its launcher with the stand-in server up, walks
 * splash → privacy dialog → main screen and each tab, and writes what every screen shows to
 * target/app-tour.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {

    private static final StringBuilder out = new StringBuilder();

    private static void print(String screen, View root) {
        out.append("=== ").append(screen).append(" ===\n").append(visibleText(root));
    }

    @Test
    public void tour() throws IOException {
        out.append("stand-in server: ").append(server().baseUrl()).append('\n');
        SplashActivity splash = launch().get();
        print("SplashActivity", splash.getWindow().getDecorView());
        idle();
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                View dialog = f.requireView();
                print(f.getClass().getSimpleName(), dialog);
                out.append("-> tap 同意\n");
                dialog.findViewById(R.id.btn_agree).performClick();
            }
        }
        MainActivity main = follow(splash, MainActivity.class).get();
        TabLayout tabs = main.getBinding().tabs;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // the page has two seconds to load what it shows from the stand-in server
            idleUntil(() -> false, 2000);
            // the pager keeps every page alive: print the page of the selected tab
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + i);
            print("MainActivity, tab " + visibleText(tabs.getTabAt(i).getCustomView()).trim(), page.requireView());
        }
        assertTrue(tabs.getTabCount() == 3);
        Files.write(Paths.get("target", "app-tour.txt"), out.toString().getBytes(StandardCharsets.UTF_8));
    }
}
