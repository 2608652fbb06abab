package app.encoding;

import android.content.Context;
import androidx.appcompat.widget.u_2;
import destinations.DefaultDestination;
import factories.ChannelFactory;
import inject.InstanceSource;
import lazy.LazyProvider;
import runtime.TransportHost;
import suppliers.ChannelSupplier;
import transport.Channel;
import transport.Payload;
import transport.PayloadEncoding;

public final class DataSender implements ClientSender {
    public final InstanceSource<Channel<byte[]>> defaultWriter;
    public InstanceSource<Channel<byte[]>> jsonWriter;
    public final ConfigSource settings;

    public DataSender(Context context, ConfigSource c) {
        final DefaultDestination encoding = DefaultDestination.instance;
        // The host must be initialized before get() is called on the next line.
        TransportHost.initialize(context);
        final ChannelFactory factory = TransportHost.get().factoryFor(encoding);
        this.settings = c;
        // jsonWriter is created only when the destination lists json, so it stays null otherwise.
        if (DefaultDestination.supportedEncodings.contains(new PayloadEncoding("json"))) {
            // LazyProvider defers building the channel until the first get().
            this.jsonWriter = new LazyProvider<>(new ChannelSupplier(factory, 2));
        }
        this.defaultWriter = new LazyProvider<>(new ChannelSupplier(factory, 3));
    }

    @Override
    public final void send(u_2 frame) {
        // In mode 0 a frame is dropped silently when no json writer exists; every other mode uses
        // defaultWriter. getMode() is read again for the payload, so a change between the two
        // reads is seen.
        if (this.settings.getMode() == 0) {
            InstanceSource<Channel<byte[]>> jsonWriter = this.jsonWriter;
            if (jsonWriter == null) {
                return;
            }
            jsonWriter.get().send(Payload.wrap(frame.o(this.settings.getMode(), false)));
        } else {
            this.defaultWriter.get().send(Payload.wrap(frame.o(this.settings.getMode(), false)));
        }
    }
}
