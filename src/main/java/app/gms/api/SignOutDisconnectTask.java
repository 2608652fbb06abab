/*
 * Runnable posted by ClientCallbackAdapter. When run, it disconnects owner.manager.b with a reason
 * built from the client's class name.
 */
package app.gms.api;

/**
 * Disconnects the client after it was signed out.
 */
public final class SignOutDisconnectTask implements Runnable {

  public final ClientCallbackAdapter owner;


    @Override
    public final void run() {
        com.google.android.gms.common.api.Api.Client client = owner.manager.b;
        String name = client.getClass().getName();
        // For example, a client class named a.B gives the reason "a.B disconnecting because it was
        // signed out".
        client.disconnect(name.concat(" disconnecting because it was signed out."));
    }

    public SignOutDisconnectTask(ClientCallbackAdapter clientCallbackAdapter) {
        this.owner = clientCallbackAdapter;
    }

}
