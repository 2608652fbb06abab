// Stands in for ML Kit's bundled (shaded) copy of firebase-encoders' ObjectEncoder: encodes an object field by field.
package encoders;

public interface ObjectEncoder<T> extends Encoder<T, ValueWriter> {
}
