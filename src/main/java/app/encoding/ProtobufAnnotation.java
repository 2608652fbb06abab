/*
 * Runtime implementation of the Annotation interface that carries a Protobuf field tag and an
 * IntEncoding. equals, hashCode and toString all depend on those two values.
 */
package app.encoding;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotation implements Annotation {
  public final int tag;
  public final IntEncoding intEncoding;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ProtobufAnnotation)) {
      return false;
    }
    ProtobufAnnotation other = (ProtobufAnnotation) obj;
    // Requires this instance's intEncoding to be non-null, because it is dereferenced here.
    return this.tag == other.tag && this.intEncoding.equals(other.intEncoding);
  }

  @Override
  public int hashCode() {
    // Adds one term per member, each an XOR of a fixed constant with that member's hash; the int
    // tag hashes to itself. Equal tag and intEncoding therefore give equal hashes, as equals
    // requires.
    return (14552422 ^ tag) + (2041407134 ^ intEncoding.hashCode());
  }

  @Override
  public String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf(tag=" +
        tag +
        "intEncoding=" +
        intEncoding +
        ")";
  }

  public ProtobufAnnotation(int tag, IntEncoding intEncoding) {
    this.tag = tag;
    this.intEncoding = intEncoding;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return ProtobufAnnotation.class;
  }
}
