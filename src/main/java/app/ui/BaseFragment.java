/*
 * Abstract fragment base that registers with the default EventBus between onCreate and onDestroy
 * when annotated with @BindEventBus. On destroy it also releases ImmersionBar state when annotated
 * with @UseImmersionBar.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import app.annotation.BindEventBus;
import app.annotation.UseImmersionBar;

public abstract class BaseFragment extends Fragment {
    public final String simpleName = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        if (getClass().isAnnotationPresent(UseImmersionBar.class)) {
            ImmersionBar.destroy(this);
        }
    }

    /**
     * Empty hooks that BaseFragment never calls; subclasses decide when they run.
     */
    public void onFirstLoad() {
    }

    public void onFirstShow() {
    }
}
