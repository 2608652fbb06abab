// Stands in for one of ML Kit's bundled copies of firebase-encoders-proto's AtProtobuf: builds a field tag annotation.
package protobuf;

import app.encoding.IntEncoding;
import app.encoding.ProtobufAnnotation;

public final class ProtobufBuilder {
    public int tag;
    public IntEncoding intEncoding = IntEncoding.DEFAULT;

    /** The first argument marks which fields keep their defaults; the second only tells constructors apart. */
    public ProtobufBuilder(int defaults, Object marker) {
    }

    public ProtobufAnnotation build() {
        return new ProtobufAnnotation(tag, intEncoding);
    }
}
