// Stands in for ML Kit's bundled (shaded) copy of firebase-encoders' ValueEncoderContext: the target a ValueEncoder writes its single value to.
package encoders;

import java.io.IOException;

public interface ValueContext {
    ValueContext encodeString(String value) throws IOException;

    ValueContext encodeBoolean(boolean value) throws IOException;
}
