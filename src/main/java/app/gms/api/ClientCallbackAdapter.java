/*
 * Turns a client's sign-out callback into a SignOutDisconnectTask posted through manager.m.r. The
 * disconnect therefore runs on that queue rather than inside the callback.
 */
package app.gms.api;

public final class ClientCallbackAdapter implements com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks {

  public final com.google.android.gms.common.api.internal.e_2<?> manager;

  public ClientCallbackAdapter(com.google.android.gms.common.api.internal.e_2<?> manager) {
    this.manager = manager;
  }

  @Override
  public final void onSignOutComplete() {
    manager.m.r.post(new SignOutDisconnectTask(this));
  }


}
