/*
 * Configuration holding per-class encoder maps: register stores an object encoder for a class,
 * drops any value encoder for that class so it keeps only the object encoder, and returns this so
 * calls can be chained.
 */
package app.encoding;

import java.util.HashMap;
import java.util.Map;

public final class EncoderRegistry implements encoders.config.EncoderConfig {
    public static final int DEFAULT_FLAGS = 0;
    public final Map<Class<?>, encoders.ObjectEncoder<?>> objectEncoders = new HashMap();
    public final Map<Class<?>, encoders.ValueEncoder<?>> valueEncoders = new HashMap();
    public final encoders.ObjectEncoder<Object> fallbackEncoder = MissingEncoder.INSTANCE;

    @Override
    public final encoders.config.EncoderConfig register(Class type, encoders.ObjectEncoder encoder) {
        this.objectEncoders.put(type, encoder);
        this.valueEncoders.remove(type);
        return this;
    }
}
