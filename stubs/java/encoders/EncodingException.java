// Stands in for ML Kit's bundled (shaded) copy of firebase-encoders' EncodingException (unchecked, as there).
package encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
