package testsupport;

import androidx.core.content.FileProvider;

import com.alipay.sdk.app.PayTask;
import com.bytedance.sdk.open.douyin.impl.DouYinOpenApiImpl;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.zhongjh.albumcamerarecorder.settings.GlobalSpec;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Map;

import app.util.NetworkUtils;
import stub.server.StubServer;
import ui.ProgressDialogFragment;

/**
 * Robolectric gives each test a new Application, but the static state of the app, its libraries
 * and the stand-ins lives as long as the test JVM. Robolectric calls this first as it sets up each
 * test's application (META-INF/services names it): the state one test set is put back to what a
 * new process has, whatever order the tests run in. The screens a test left are ended when it
 * ends (ShadowEndingApplication).
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // subscribers that were never unregistered, sticky events
        setStatic(EventBus.class, "defaultInstance", null);
        // the progress dialog of the last test's screen
        ProgressDialogFragment.instance = null;
        ProgressDialogFragment.managerRef = null;
        // the connectivity manager of the last test's application, which its network checks read
        NetworkUtils.setConnectivityManager(null);
        // the pickers' settings and the listeners of the last screen that opened one
        GlobalSpec.getCleanInstance();
        PictureSelectionConfig.getCleanInstance();
        PictureSelectionConfig.destroy();
        // FileProvider would keep the first test's folders for good; each test has its own
        ((Map<?, ?>) getStatic(FileProvider.class, "sCache")).clear();
        // the billing and sharing stand-ins' answers, and what the stand-in server was told
        PayTask.reset();
        DouYinOpenApiImpl.lastShareRequest = null;
        StubServer.resetRunning();
        // the app's hosts point at the stand-in server before any of its code runs: the network
        // layer keeps the base URLs it finds on first use
        StubServer.start();
    }

    private static Object getStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
