// Stands in for one of ML Kit's bundled copies of firebase-encoders-proto's Protobuf annotation value: a field tag and its integer encoding.
package app.encoding;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements Annotation {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufTag(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtobufTag.class;
    }
}
