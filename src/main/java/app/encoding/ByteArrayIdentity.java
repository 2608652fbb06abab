package app.encoding;

import transport.PayloadTransform;

/**
 * Stateless transform whose shared instance can be reused.
 */
public final class ByteArrayIdentity implements PayloadTransform {
    public static final ByteArrayIdentity instance = new ByteArrayIdentity();

    @Override
    public final Object apply(Object v) {
        // Anything that is not a byte array throws ClassCastException; null passes through
        // unchanged.
        return (byte[]) v;
    }
}
