/*
 * Base activity that registers itself with the default EventBus between onCreate and onDestroy
 * when its class carries @BindEventBus. It also keeps text at font scale 1 by resetting the
 * resource configuration, and can mark its window secure.
 */
package app.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import app.annotation.BindEventBus;

public class BaseActivity extends AppCompatActivity {

    public final String simpleName = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The annotation is checked on the runtime class, and onDestroy repeats the same check, so
        // every register is paired with an unregister.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        final Configuration configuration = resources.getConfiguration();
        // Only a scale other than 1.0 triggers the reset. setToDefaults resets every configuration
        // field, bringing fontScale back to 1.0.
        if (configuration.fontScale != 1.0f) {
            final Configuration newConfiguration = new Configuration();
            newConfiguration.setToDefaults();
            resources.updateConfiguration(newConfiguration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 开启防截屏
     */
    public final void setSecureFlag() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
