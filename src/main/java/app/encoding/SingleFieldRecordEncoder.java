/*
 * ObjectEncoder for SingleFieldRecord values, shared through INSTANCE. Its static block builds a
 * tag 1 annotation from a ProtobufBuilder and passes it, with a new map, to
 * AnnotationMaps.putAnnotation. encode casts the value to SingleFieldRecord and the context to
 * ValueWriter.
 */
package app.encoding;

import encoders.ObjectEncoder;
import encoders.ValueWriter;
import java.io.IOException;
import java.util.HashMap;
import protobuf.ProtobufBuilder;

public final class SingleFieldRecordEncoder implements ObjectEncoder {
  public static final SingleFieldRecordEncoder INSTANCE = new SingleFieldRecordEncoder();

  static {
    // Protobuf tag property of the encoded field.
    ProtobufBuilder tag1Builder = new ProtobufBuilder(3, null);
    tag1Builder.tag = 1;
    ProtobufAnnotation tag1 = tag1Builder.build();
    HashMap tag1Properties = new HashMap<>();
    AnnotationMaps.putAnnotation(tag1, tag1Properties, tag1, tag1Properties);
  }

  @Override
  public void encode(Object value, Object context) throws IOException {
    // Other value types throw ClassCastException.
    SingleFieldRecord record = (SingleFieldRecord) value;
    ValueWriter writer = (ValueWriter) context;
    throw null;
  }
}
