/*
 * Tracks one client's sign-in connection within manager. It keeps the client, its apiKey, and the
 * account accessor and scopes that ConnectionFailureTask later uses. Binding reports are posted to
 * manager.r. On sign-in failure it disconnects the client and passes the result to the per-key
 * manager found in manager.o.
 */
package app.gms.api;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInConnection implements com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks, SignInCallbacks {

      public final com.google.android.gms.common.api.Api.Client client;
      public final ApiKey<?> apiKey;
      public com.google.android.gms.common.internal.IAccountAccessor accountAccessor;
      public Set<Scope> scopes;
      public boolean inProgress;
      public final com.google.android.gms.common.api.internal.b_2 manager;

      public SignInConnection(com.google.android.gms.common.api.internal.b_2 manager, com.google.android.gms.common.api.Api.Client client, ApiKey<?> apiKey) {
          this.manager = manager;
          this.accountAccessor = null;
          this.scopes = null;
          this.inProgress = false;
          this.client = client;
          this.apiKey = apiKey;
      }

      @Override
      public final void onReportServiceBinding(ConnectionResult connectionResult) {
          // The report is not handled in this callback. It is posted so that ConnectionFailureTask
          // runs later on manager.r's queue.
          this.manager.r.post(new ConnectionFailureTask(this, connectionResult));
      }

      public final void handleFailure(ConnectionResult connectionResult) {
          com.google.android.gms.common.api.internal.e_2<?> manager = this.manager.o.get(this.apiKey);
          if (manager != null) {
              // handleFailure must run on that manager's handler thread, or checkHandlerThread
              // throws.
              com.google.android.gms.common.internal.Preconditions.checkHandlerThread(manager.m.r);
              com.google.android.gms.common.api.Api.Client apiClient = manager.b;
              String name = apiClient.getClass().getName();
              String resultText = String.valueOf(connectionResult);
              int length = name.length();
              // The capacity covers both strings plus 25 for the fixed text: 19 characters for
              // "onSignInFailed for " and 6 for " with ". For example, a 20-character name and a
              // 30-character result give 75.
              StringBuilder sb = new StringBuilder(resultText.length() + 25 + length);
              sb.append("onSignInFailed for ");
              sb.append(name);
              sb.append(" with ");
              sb.append(resultText);
              apiClient.disconnect(sb.toString());
              // The client is disconnected first, then the same result is handed to the per-key
              // manager.
              manager.p(connectionResult, null);
          }
      }

  }
