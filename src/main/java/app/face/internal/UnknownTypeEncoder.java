/*
 * Fallback encoder, held by EncoderRegistry, that rejects every value by throwing EncodeException
 * with the value's canonical class name.
 */
package app.face.internal;

import encoders.EncodeException;
import encoders.ObjectEncoder;

public final class UnknownTypeEncoder implements ObjectEncoder {
    public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

    @Override
    public final void encode(Object value, Object target) {
        // A null value throws NullPointerException here. Anonymous and local classes have no
        // canonical name, so the message reads null.
        throw new EncodeException("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
    }
}
