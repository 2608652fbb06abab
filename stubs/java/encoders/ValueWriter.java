// Stands in for ML Kit's bundled (shaded) copy of firebase-encoders' ObjectEncoderContext: the target an ObjectEncoder adds fields to.
package encoders;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter add(FieldDescriptor field, Object value) throws IOException;
}
