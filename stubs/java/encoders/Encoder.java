// Stands in for ML Kit's bundled (shaded) copy of firebase-encoders' Encoder: writes one value into a context.
package encoders;

import java.io.IOException;

public interface Encoder<V, C> {
    void encode(V value, C context) throws IOException;
}
