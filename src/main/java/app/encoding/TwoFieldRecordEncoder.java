/*
 * ObjectEncoder for TwoFieldRecord values, shared via INSTANCE. Its static block builds Protobuf
 * tag annotations for tags 1 and 2 from fresh ProtobufBuilders. The first is placed in a map keyed
 * by annotation type, and the second is passed to AnnotationMaps.putAnnotation. encode casts the
 * value to TwoFieldRecord and the context to ValueWriter.
 */
package app.encoding;

import encoders.ObjectEncoder;
import encoders.ValueWriter;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import protobuf.ProtobufBuilder;

public final class TwoFieldRecordEncoder implements ObjectEncoder {
  /**
   * Created before the static block, since static initializers run in source order.
   */
  public static final TwoFieldRecordEncoder INSTANCE = new TwoFieldRecordEncoder();

  static {
    // Protobuf tag properties of the encoded fields.
    ProtobufBuilder tag1Builder = new ProtobufBuilder(3, null);
    tag1Builder.tag = 1;
    Annotation tag1 = tag1Builder.build();
    Map tag1Properties = new HashMap<>();
    tag1Properties.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(tag1Properties));
    ProtobufBuilder tag2Builder = new ProtobufBuilder(3, null);
    tag2Builder.tag = 2;
    ProtobufAnnotation tag2 = tag2Builder.build();
    HashMap tag2Properties = new HashMap<>();
    AnnotationMaps.putAnnotation(tag2, tag2Properties, tag2, tag2Properties);
  }

  @Override
  public void encode(Object value, Object context) throws IOException {
    // A value of another type throws ClassCastException here.
    TwoFieldRecord record = (TwoFieldRecord) value;
    ValueWriter writer = (ValueWriter) context;
    throw null;
  }
}
