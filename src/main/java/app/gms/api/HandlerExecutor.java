/*
 * Executor whose execute only posts to a main-looper handler and returns at once. Runnables then
 * run one by one on the main thread, in the order they were given.
 */
package app.gms.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executes tasks on a handler bound to the main looper. */
public final class HandlerExecutor implements Executor {
  public final Handler handler;
    public final int mode;

    public HandlerExecutor() {
        this.mode = 1;
        this.handler = new com.google.android.gms.internal.base.zau(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable runnable) {
        if (this.mode != 0) {
            this.handler.post(runnable);
        } else {
            this.handler.post(runnable);
        }
    }
}
