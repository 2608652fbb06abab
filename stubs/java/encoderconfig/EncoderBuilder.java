// Stands in for the face module's bundled copy of firebase-encoders' EncoderConfig: where encoders are registered by type.
package encoderconfig;

import encoders.ObjectEncoder;

public interface EncoderBuilder<T> {
    EncoderBuilder<T> register(Class<?> type, ObjectEncoder<?> encoder);
}
