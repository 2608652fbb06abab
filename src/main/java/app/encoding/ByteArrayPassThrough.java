/*
 * Returns a byte array input unchanged as a datatransport Transformer; other input types throw
 * ClassCastException.
 */
package app.encoding;

import com.google.android.datatransport.Transformer;

public final class ByteArrayPassThrough implements Transformer {
    public static final ByteArrayPassThrough instance = new ByteArrayPassThrough();

    @Override
    public final Object apply(Object v) {
        return (byte[]) v;
    }
}
