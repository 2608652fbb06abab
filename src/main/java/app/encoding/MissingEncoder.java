/*
 * Singleton ObjectEncoder whose encode ends in an EncodingException carrying the value's canonical
 * class name.
 */
package app.encoding;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ValueWriter;

public final class MissingEncoder implements ObjectEncoder {

    public static final MissingEncoder INSTANCE = new MissingEncoder();

    // Fallback that rejects any type without a registered encoder.
    @Override
    public final void encode(Object value, Object context) {
        ValueWriter valueWriter = (ValueWriter)context;
        int state = EncoderContext.state;
        // A null value throws a NullPointerException at getClass(); local and anonymous classes
        // have no canonical name, so the message ends in null.
        throw new EncodingException("Couldn't find encoder for type "+value.getClass().getCanonicalName());
    }
}
