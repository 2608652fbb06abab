package app.face.internal;

import com.google.android.datatransport.Transformer;

// returns a `byte[]`, essentially equivalent to using a lambda `obj -> (byte[]) obj`
public final class ByteArrayConverter implements Transformer {
    public static final ByteArrayConverter INSTANCE = new ByteArrayConverter();

    @Override
    public final Object apply(Object obj) {
        // Input of another type throws ClassCastException, while null passes through as null.
        return (byte[]) obj;
    }
}
