/*
 * Single-method callback that receives the ConnectionResult when a connection attempt fails.
 */
package app.gms.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {

    void onConnectionFailed(@RecentlyNonNull ConnectionResult result);
}
