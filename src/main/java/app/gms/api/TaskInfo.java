package app.gms.api;

public final class TaskInfo {

    public final com.google.android.gms.common.api.internal.j_2 task;
    public final int retryCount;
    public final e9.d_2<?> client;


    public TaskInfo(com.google.android.gms.common.api.internal.j_2 task, int retryCount, e9.d_2<?> client) {
        this.task = task;
        this.retryCount = retryCount;
        this.client = client;
    }
}
