/*
 * ObjectEncoder for SevenFieldRecord values, shared through INSTANCE. When the class initializes,
 * the static block builds a Protobuf tag annotation for each of tags 1 through 7. Each comes from
 * a fresh ProtobufBuilder and goes into a new map keyed by its annotation type. The seventh
 * annotation is typed as ProtobufAnnotation, and its map is filled through
 * AnnotationMaps.putAnnotation instead of put. encode casts the value to SevenFieldRecord and the
 * context to ValueWriter.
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

public final class SevenFieldRecordEncoder implements ObjectEncoder {
  /**
   * Static initializers run top to bottom, so this singleton is built before the seven tag
   * annotations.
   */
  public static final SevenFieldRecordEncoder INSTANCE = new SevenFieldRecordEncoder();

  static {
    // Protobuf tag properties of the encoded fields.
    ProtobufBuilder tag1Builder = new ProtobufBuilder(3, null);
    // Each of the seven tags has its own builder, so no tag number leaks into another field's
    // annotation.
    tag1Builder.tag = 1;
    Annotation tag1 = tag1Builder.build();
    Map tag1Properties = new HashMap<>();
    // build() returns the final ProtobufAnnotation class, so annotationType() gives
    // ProtobufAnnotation.class and the map ends up with exactly one entry.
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
    Annotation tag4 = tag4Builder.build();
    Map tag4Properties = new HashMap<>();
    tag4Properties.put(tag4.annotationType(), tag4);
    Collections.unmodifiableMap(new HashMap<>(tag4Properties));
    ProtobufBuilder tag5Builder = new ProtobufBuilder(3, null);
    tag5Builder.tag = 5;
    Annotation tag5 = tag5Builder.build();
    Map tag5Properties = new HashMap<>();
    tag5Properties.put(tag5.annotationType(), tag5);
    Collections.unmodifiableMap(new HashMap<>(tag5Properties));
    ProtobufBuilder tag6Builder = new ProtobufBuilder(3, null);
    tag6Builder.tag = 6;
    Annotation tag6 = tag6Builder.build();
    Map tag6Properties = new HashMap<>();
    tag6Properties.put(tag6.annotationType(), tag6);
    Collections.unmodifiableMap(new HashMap<>(tag6Properties));
    ProtobufBuilder tag7Builder = new ProtobufBuilder(3, null);
    tag7Builder.tag = 7;
    // The declared type here is ProtobufAnnotation rather than Annotation, which matches the
    // putAnnotation call below.
    ProtobufAnnotation tag7 = tag7Builder.build();
    HashMap tag7Properties = new HashMap<>();
    AnnotationMaps.putAnnotation(tag7, tag7Properties, tag7, tag7Properties);
  }

  @Override
  public void encode(Object value, Object context) throws IOException {
    // Throws ClassCastException if value is not a SevenFieldRecord.
    SevenFieldRecord record = (SevenFieldRecord) value;
    ValueWriter writer = (ValueWriter) context;
    throw null;
  }
}
