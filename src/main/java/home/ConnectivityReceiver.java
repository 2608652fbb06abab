package home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import app.event.NoNetEvent;

/**
 * Tells the screens that the connection changed (CONNECTIVITY_ACTION); each checks the network itself.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NoNetEvent());
    }
}
