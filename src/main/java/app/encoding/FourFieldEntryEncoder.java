/*
 * ObjectEncoder for FourFieldEntry values, shared through INSTANCE. On class initialization the
 * static block builds Protobuf tag annotations for tags 1 through 4, each from a fresh
 * ProtobufBuilder, and each lands in a new map keyed by its annotation type. encode casts value to
 * FourFieldEntry and context to ValueWriter.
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

public final class FourFieldEntryEncoder implements ObjectEncoder {
  /**
   * Created before the static block runs, because static initializers run in source order.
   */
  public static final FourFieldEntryEncoder INSTANCE = new FourFieldEntryEncoder();

  static {
    // Protobuf tag properties of the encoded fields.
    ProtobufBuilder tag1Builder = new ProtobufBuilder(3, null);
    // Separate builders keep tag 1 from leaking into the annotations for tags 2 to 4.
    tag1Builder.tag = 1;
    Annotation tag1 = tag1Builder.build();
    Map tag1Properties = new HashMap<>();
    // The key is ProtobufAnnotation.class, the annotationType of every annotation built here.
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
    Annotation tag3 = tag3Builder.build();
    Map tag3Properties = new HashMap<>();
    tag3Properties.put(tag3.annotationType(), tag3);
    Collections.unmodifiableMap(new HashMap<>(tag3Properties));
    ProtobufBuilder tag4Builder = new ProtobufBuilder(3, null);
    tag4Builder.tag = 4;
    ProtobufAnnotation tag4 = tag4Builder.build();
    HashMap tag4Properties = new HashMap<>();
    AnnotationMaps.putAnnotation(tag4, tag4Properties, tag4, tag4Properties);
  }

  @Override
  public void encode(Object value, Object context) throws IOException {
    // Throws ClassCastException unless value is a FourFieldEntry.
    FourFieldEntry entry = (FourFieldEntry) value;
    ValueWriter writer = (ValueWriter) context;
    throw null;
  }
}
