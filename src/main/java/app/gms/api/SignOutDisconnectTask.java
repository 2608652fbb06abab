package app.gms.api;

/**
 * Disconnects the client after it was signed out.
 */
public final class SignOutDisconnectTask implements Runnable {

  public final ClientCallbackAdapter owner;


    @Override
    public final void run() {
        e9.a_2.f_2 client = owner.manager.b;
        String name = client.getClass().getName();
        // The message is the client's class name followed by the sign-out text.
        client.e(name.concat(" disconnecting because it was signed out."));
    }

    public SignOutDisconnectTask(ClientCallbackAdapter clientCallbackAdapter) {
        this.owner = clientCallbackAdapter;
    }

}
