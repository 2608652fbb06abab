/*
 * ObjectEncoder for ThreeFieldData values, exposed as INSTANCE. At class initialization the static
 * block builds Protobuf tag annotations for tags 1 to 3, each from a fresh ProtobufBuilder. The
 * first two go into maps keyed by their annotation type, and the third goes through
 * AnnotationMaps.putAnnotation. encode casts its inputs to ThreeFieldData and ValueWriter.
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

public final class ThreeFieldDataEncoder implements ObjectEncoder {
  /**
   * Created before the static block, in the textual order of static initializers.
   */
  public static final ThreeFieldDataEncoder INSTANCE = new ThreeFieldDataEncoder();

  static {
    // Protobuf tag properties of the encoded fields.
    ProtobufBuilder tag1Builder = new ProtobufBuilder(3, null);
    // A fresh builder per tag keeps tag numbers apart.
    tag1Builder.tag = 1;
    Annotation tag1 = tag1Builder.build();
    Map tag1Properties = new HashMap<>();
    // The single key is ProtobufAnnotation.class.
    tag1Properties.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(tag1Properties));
    ProtobufBuilder tag2Builder = new ProtobufBuilder(3, null);
    tag2Builder.tag = 2;
    Annotation tag2 = tag2Builder.build();
    Map tag2Properties = new HashMap<>();
    tag2Properties.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(tag2Properties));
    ProtobufBuilder tag3Builder = new ProtobufBuilder(3, null);
    tag3Builder.tag = 3;
    ProtobufAnnotation tag3 = tag3Builder.build();
    HashMap tag3Properties = new HashMap<>();
    AnnotationMaps.putAnnotation(tag3, tag3Properties, tag3, tag3Properties);
  }

  @Override
  public void encode(Object value, Object context) throws IOException {
    // Throws ClassCastException unless value is a ThreeFieldData.
    ThreeFieldData data = (ThreeFieldData) value;
    ValueWriter writer = (ValueWriter) context;
    throw null;
  }
}
