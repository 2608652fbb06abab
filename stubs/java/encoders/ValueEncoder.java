// Stands in for ML Kit's bundled (shaded) copy of firebase-encoders' ValueEncoder: encodes an object as one value.
package encoders;

public interface ValueEncoder<T> extends Encoder<T, ValueContext> {
}
