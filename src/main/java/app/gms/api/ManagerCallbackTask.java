/*
 * Carries an error code and, when run, passes it to the manager's c method. This lets that call be
 * posted to a queue and happen later.
 */
package app.gms.api;

public final class ManagerCallbackTask implements Runnable{

    public final com.google.android.gms.common.api.internal.e_2 manager;
    public final int errorCode;

    public ManagerCallbackTask(com.google.android.gms.common.api.internal.e_2 manager, int errorCode) {
        this.manager = manager;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        manager.c(errorCode);
    }
}
