// Stands in for ML Kit's bundled (shaded) copy of firebase-encoders' EncodingException (unchecked, as there).
package encoders;

public final class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
