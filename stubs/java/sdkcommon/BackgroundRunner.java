// Stands in for ML Kit's background task runner: runs callables on one daemon thread and answers with a Task.
package sdkcommon;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundRunner {
    public static final Object LOCK = new Object();
    private static final BackgroundRunner INSTANCE = new BackgroundRunner();

    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BackgroundRunner");
        thread.setDaemon(true);
        return thread;
    });

    public static BackgroundRunner getInstance() {
        return INSTANCE;
    }

    public <T> Task<T> submit(Callable<T> callable) {
        return Tasks.call(executor, callable);
    }
}
