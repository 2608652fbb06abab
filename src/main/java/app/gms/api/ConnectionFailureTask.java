package app.gms.api;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureTask implements Runnable {
    public final ConnectionResult result;
    public final SignInConnection connection;

    public ConnectionFailureTask(SignInConnection connection,ConnectionResult result){
        this.connection=connection;
        this.result=result;
    }
    /**
     * Runs on the manager's handler, where SignInConnection.a posts it.
     */
    @Override
    public final void run() {
        com.google.android.gms.common.api.internal.e_2<?> manager = connection.manager.o.get(connection.apiKey);
        // No manager is registered for this key any more, so the result is dropped.
        if (manager == null) {
            return;
        }
        // When result.p() is false, the result goes straight to the manager and nothing else runs.
        if (!result.p()) {
            manager.p(result, null);
            return;
        }
        connection.inProgress = true;
        if (connection.client.m()) {
            if (connection.inProgress) {
                com.google.android.gms.common.internal.e_2 accessor = connection.accountAccessor;
                // Without a stored accessor nothing happens.
                if (accessor != null) {
                    connection.client.d(accessor, connection.scopes);
                    return;
                }
                return;
            }
            return;
        }
        try {
            e9.a_2.f_2 client = connection.client;
            client.d(null, client.c());
        } catch (SecurityException e) {
            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
            connection.client.e("Failed to get service from broker.");
            manager.p(new ConnectionResult(10), null);
        }
    }
}
