/*
 * Implements Api.Client and ServiceConnection with no backing service. connect,
 * disconnect(String), isConnected, isConnecting, getEndpointPackageName and both ServiceConnection
 * callbacks throw. The other members return fixed false, zero, null or empty values, or do
 * nothing.
 */
package app.gms.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

/** Placeholder client; most calls fail with a NullPointerException. */
public final class StubClient implements com.google.android.gms.common.api.Api.Client, ServiceConnection {

  @Override
  public void connect(@RecentlyNonNull com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks connectionProgressReportCallbacks) {
      Thread.currentThread();
      throw null;
  }

  @Override
  public void disconnect(@RecentlyNonNull String reason) {
      Thread.currentThread();
      throw null;
  }

  @Override
  public void onUserSignOut(@RecentlyNonNull com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks callbacks) {

  }

  /**
   * A service request on this client returns without doing anything.
   */
  @Override
  public void getRemoteService(com.google.android.gms.common.internal.IAccountAccessor accountAccessor, Set<Scope> scopes) {}

  @Override
  public final boolean isConnected() {
      Thread.currentThread();
      throw null;
}

  @Override
  public final boolean requiresGooglePlayServices() {
    return false;
  }

  @Override
  public final boolean isConnecting() {
      Thread.currentThread();
      throw null;
  }

  @Override
  public boolean requiresSignIn() {
    // Returning false sends ConnectionFailureTask down its no-sign-in branch. That branch asks for
    // the service with getScopesForConnectionlessNonSignIn, which is an empty set here.
    return false;
  }

  @Override
  public int getMinApkVersion() {
    return 0;
  }

  @RecentlyNullable
  @Override
  public String getLastDisconnectMessage() {
    return null;
  }

  @RecentlyNonNull
  @Override
  public Feature[] getRequiredFeatures() {
    // Each call returns a new zero-length array, so callers see no required features.
    return new Feature[0];
  }

  @Override
  public final Set<Scope> getScopesForConnectionlessNonSignIn() {
    return Collections.emptySet();
  }

  @Override
  @RecentlyNonNull
  public final String getEndpointPackageName() {
      Object obj = null;
      // requireNonNull on null throws NullPointerException with the message null reference, so the
      // throw below is never reached.
      Objects.requireNonNull(obj, "null reference");
      throw null;
  }

  // Api.Client members that the first commit's copy dropped; this client has none of them.
  @Override
  public void disconnect() {}

  @Override
  public void dump(String prefix, java.io.FileDescriptor fd, java.io.PrintWriter writer, String[] args) {}

  @Override
  public android.content.Intent getSignInIntent() {
    return null;
  }

  @Override
  public IBinder getServiceBrokerBinder() {
    return null;
  }

  @Override
  public boolean providesSignIn() {
    return false;
  }

  @Override
  public boolean requiresAccount() {
    return false;
  }

  @RecentlyNonNull
  @Override
  public Feature[] getAvailableFeatures() {
    return new Feature[0];
  }

  /**
   * Both ServiceConnection callbacks throw, so binding this object as a service connection fails
   * on the first callback.
   */
  @Override
  public final void onServiceConnected(@RecentlyNonNull ComponentName name, @RecentlyNonNull IBinder service) {
      throw null;
  }

  @Override
  public final void onServiceDisconnected(@RecentlyNonNull ComponentName componentName) {
      throw null;
  }
}
