// Stands in for kotlin.io.ExposingBufferByteArrayOutputStream (not public in kotlin-stdlib): a byte stream that hands out its buffer.
package buffers;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    public ExposedByteArrayOutputStream(int size) {
        super(size);
    }

    public byte[] buffer() {
        return buf;
    }
}
