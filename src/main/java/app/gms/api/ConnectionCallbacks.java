/*
 * Callback pair for a connection being established, with a hint bundle, or suspended, with a cause
 * code.
 */
package app.gms.api;

import android.os.Bundle;

public interface ConnectionCallbacks {

    void onConnectionSuspended(int cause);


    void onConnected(Bundle connectionHint);
}
