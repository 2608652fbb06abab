// Stands in for ML Kit's MlKitContext: the application context and the components registered with it.
package components;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppComponents {
    private static AppComponents instance;

    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppComponents(Context context) {
        this.context = context;
    }

    public static synchronized AppComponents initialize(Context context) {
        if (instance == null) {
            instance = new AppComponents(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized AppComponents getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppComponents has not been initialized");
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Components are put in by hand here, whereas ML Kit's MlKitContext finds them through its
     * component runtime.
     */
    public synchronized <T> void register(Class<T> type, T component) {
        components.put(type, component);
    }

    public synchronized <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
