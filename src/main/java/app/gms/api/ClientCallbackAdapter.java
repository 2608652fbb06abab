package app.gms.api;

public final class ClientCallbackAdapter implements com.google.android.gms.common.internal.b_2.e_2 {

  /**
   * Gives tasks such as SignOutDisconnectTask access to the manager's client.
   */
  public final com.google.android.gms.common.api.internal.e_2<?> manager;

  public ClientCallbackAdapter(com.google.android.gms.common.api.internal.e_2<?> manager) {
    this.manager = manager;
  }


}
