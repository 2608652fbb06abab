/*
 * Runs after a SignInConnection gets a service binding report. A failed result goes to the per-key
 * manager's p method. A successful one marks the connection in progress and requests the remote
 * service. That request uses the stored account accessor and scopes when the client requires
 * sign-in, and no accessor otherwise.
 */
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
    @Override
    public final void run() {
        com.google.android.gms.common.api.internal.e_2<?> manager = connection.manager.o.get(connection.apiKey);
        // If no manager is registered under apiKey any more, there is nothing to report to, so the
        // result is dropped.
        if (manager == null) {
            return;
        }
        if (!result.isSuccess()) {
            manager.p(result, null);
            return;
        }
        // Without a stored accountAccessor, a sign-in client requests nothing here.
        connection.inProgress = true;
        if (connection.client.requiresSignIn()) {
            if (connection.inProgress) {
                com.google.android.gms.common.internal.IAccountAccessor accessor = connection.accountAccessor;
                if (accessor != null) {
                    connection.client.getRemoteService(accessor, connection.scopes);
                    return;
                }
                return;
            }
            return;
        }
        try {
            com.google.android.gms.common.api.Api.Client client = connection.client;
            client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
        } catch (SecurityException e) {
            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
            connection.client.disconnect("Failed to get service from broker.");
            // After the service request throws a SecurityException, the client is disconnected and
            // status code 10 is reported to the manager.
            manager.p(new ConnectionResult(10), null);
        }
    }
}
