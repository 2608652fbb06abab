/*
 * Builder that collects an ObjectEncoder per class in a HashMap. Registering a class also drops
 * any ValueEncoder held for that class, so each class keeps only one kind of encoder. A later
 * register call for the same class replaces the earlier one.
 */
package app.face.internal;

import java.util.HashMap;
import java.util.Map;

import encoderconfig.EncoderBuilder;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;

public final class EncoderRegistry implements EncoderBuilder {
    public final Map<Class<?>, ObjectEncoder<?>> encoders = new HashMap<>();
    public final Map<Class<?>, ValueEncoder<?>> decoders = new HashMap<>();
    public final ObjectEncoder<Object> fallbackEncoder = UnknownTypeEncoder.INSTANCE;

    @Override
    public final EncoderBuilder register(Class cls, ObjectEncoder objectEncoder) {
        this.encoders.put(cls, objectEncoder);
        this.decoders.remove(cls);
        return this;
    }
}
