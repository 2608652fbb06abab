/*
 * Reacts to connection events of the client stored in client. On connect, it builds a zat request
 * from the connected client's account and the integer in impl.C. For the default account only, it
 * also adds a stored GoogleSignInAccount. It then passes the request to impl.t() with this object
 * as the callback. client and callbacks are never set here, so they need values before any event
 * arrives.
 */
package app.gms.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import java.util.Objects;
import java.util.Set;

import signin.SignInCompleteTask;

/**
 * Starts sign-in once the sign-in client is connected and reports failures to its callbacks.
 */
public final class SignInClient extends aa.c_2

    implements
            e9.e_2.a_2,
            e9.e_2.b_2 {
    public static final e9.a_2.a_3<? extends z9.d_2, z9.a_2> DEFAULT_BUILDER =
            z9.c_2.a;
    public final Context context;
    public final Handler handler;
    public final e9.a_2.a_3<? extends z9.d_2, z9.a_2> clientBuilder = DEFAULT_BUILDER;
    public final com.google.android.gms.common.internal.c_2 clientSettings;
    public final Set<Scope> scopes;
    public z9.d_2 client;
    public SignInCallbacks callbacks;

    public SignInClient(Context context, Handler handler, com.google.android.gms.common.internal.c_2 clientSettings) {
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        this.scopes = clientSettings.b;
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ((com.google.android.gms.common.internal.b_2) client).o();
    }

    /**
     * The cast means callbacks must hold a SignInConnection, which disconnects the client and
     * reports the result.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((SignInConnection) this.callbacks).handleFailure(connectionResult);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // The connected client must be an aa.a_2, because its A, c, C and t members supply the
        // request data.
        aa.a_2 impl = (aa.a_2) this.client;
        Objects.requireNonNull(impl);
        com.google.android.gms.common.internal.g_2.e(this, "Expecting a valid ISignInCallbacks");
        try {
            Account account = impl.A.a;
            // A null account is replaced by one named <<default account>> of type com.google.
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            // Only that exact name loads a stored GoogleSignInAccount from impl.c. Any other
            // account name sends null.
            GoogleSignInAccount signInAccount = "<<default account>>".equals(account.name)
                    ? com.google.android.gms.auth.api.signin.internal.a_2.a(impl.c).b() : null;
            // impl.C must be set. A null value throws NullPointerException with the message null
            // reference before anything is sent.
            zat accountRequest = new zat(account, ((Integer) Objects.requireNonNull(impl.C, "null reference")).intValue(), signInAccount);
            ((com.google.android.gms.signin.internal.a_2) impl.t()).a(new zai(1, accountRequest), this);
        } catch (RemoteException e) {
            Log.w("SignInClientImpl", "Remote service probably died when signIn is called");
            try {
                // Unreachable; lets the RemoteException handler below compile.
                if (false) {
                    throw (RemoteException) null;
                }
                // Instead of rethrowing, it posts a SignInCompleteTask carrying a zak with
                // ConnectionResult code 8 to handler, so the outcome is delivered on the handler's
                // thread.
                this.handler.post(new SignInCompleteTask(this, new zak(1, new ConnectionResult(8, null), null)));
            } catch (RemoteException e2) {
                Log.wtf("SignInClientImpl", "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.", e);
            }
        }
    }
}
