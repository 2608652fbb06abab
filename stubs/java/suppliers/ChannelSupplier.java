// Stands in for ML Kit's lazily built log transport (an R8 lambda): mode 2 sends JSON, any other mode protobuf.
package suppliers;

import app.encoding.ByteArrayIdentity;
import app.encoding.ByteArrayPassThrough;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

public final class ChannelSupplier implements Provider<Transport<byte[]>> {
    public static final String LOG_SOURCE = "FIREBASE_ML_SDK";

    public final TransportFactory factory;
    public final int mode;

    public ChannelSupplier(TransportFactory factory, int mode) {
        this.factory = factory;
        this.mode = mode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Transport<byte[]> get() {
        if (mode == 2) {
            return factory.getTransport(LOG_SOURCE, byte[].class, Encoding.of("json"), ByteArrayIdentity.instance);
        }
        return factory.getTransport(LOG_SOURCE, byte[].class, Encoding.of("proto"), ByteArrayPassThrough.instance);
    }
}
