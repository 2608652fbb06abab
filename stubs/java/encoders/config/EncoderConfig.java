// Stands in for ML Kit's bundled (shaded) copy of firebase-encoders' EncoderConfig: where encoders are registered by type.
package encoders.config;

import encoders.ObjectEncoder;

public interface EncoderConfig {
    EncoderConfig register(Class<?> type, ObjectEncoder<?> encoder);
}
