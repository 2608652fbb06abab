/*
 * Immutable triple that ties a zai task to its GoogleApi and a retry count, all fixed at
 * construction.
 */
package app.gms.api;

public final class TaskInfo {

    public final com.google.android.gms.common.api.internal.zai task;
    public final int retryCount;
    public final com.google.android.gms.common.api.GoogleApi<?> client;


    public TaskInfo(com.google.android.gms.common.api.internal.zai task, int retryCount, com.google.android.gms.common.api.GoogleApi<?> client) {
        this.task = task;
        this.retryCount = retryCount;
        this.client = client;
    }
}
