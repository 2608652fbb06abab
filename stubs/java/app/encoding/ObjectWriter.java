// Stands in for ML Kit's bundled (shaded) copy of firebase-encoders' protobuf data encoder context: writes single fields.
package app.encoding;

import encoders.FieldDescriptor;
import java.io.IOException;

public interface ObjectWriter {
    void writeString(FieldDescriptor field, String value, boolean inline) throws IOException;

    void writeInt(FieldDescriptor field, int value, boolean inline) throws IOException;
}
