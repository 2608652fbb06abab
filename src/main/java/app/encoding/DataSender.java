/*
 * Sends frames as byte-array events through the Android datatransport library to the CCT
 * destination. The constructor initializes the runtime and sets up lazily built transports, the
 * json one only if CCT lists that encoding; send picks one by the ConfigSource's mode.
 */
package app.encoding;

import android.content.Context;
import androidx.appcompat.widget.u_2;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;
import com.google.firebase.components.Lazy;
import com.google.android.datatransport.runtime.TransportRuntime;
import suppliers.ChannelSupplier;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Encoding;

public final class DataSender implements ClientSender {
    public final Provider<Transport<byte[]>> defaultWriter;
    /**
     * Not final because it is assigned only when json is supported; otherwise it stays null.
     */
    public Provider<Transport<byte[]>> jsonWriter;
    public final ConfigSource settings;

    public DataSender(Context context, ConfigSource c) {
        final CCTDestination encoding = CCTDestination.INSTANCE;
        // The runtime has to be initialized before getInstance is called below.
        TransportRuntime.initialize(context);
        final TransportFactory factory = TransportRuntime.getInstance().newFactory(encoding);
        this.settings = c;
        if (encoding.getSupportedEncodings().contains(Encoding.of("json"))) {
            this.jsonWriter = new Lazy<>(new ChannelSupplier(factory, 2));
        }
        this.defaultWriter = new Lazy<>(new ChannelSupplier(factory, 3));
    }

    @Override
    public final void send(u_2 frame) {
        // Mode 0 needs the json transport and drops the frame silently when that transport was
        // never created; every other mode uses defaultWriter.
        if (this.settings.getMode() == 0) {
            Provider<Transport<byte[]>> jsonWriter = this.jsonWriter;
            if (jsonWriter == null) {
                return;
            }
            jsonWriter.get().send(Event.ofData(frame.o(this.settings.getMode(), false)));
        } else {
            this.defaultWriter.get().send(Event.ofData(frame.o(this.settings.getMode(), false)));
        }
    }
}
