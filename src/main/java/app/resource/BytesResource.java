package app.resource;

import java.util.Objects;

import v3.u_2;

/**
 * Holds the given array without copying it. The size is the array length, and d() has nothing to
 * release.
 */
public class BytesResource implements u_2<byte[]> {

    public final byte[] data;

    public BytesResource(byte[] data) {
        Objects.requireNonNull(data, "Argument must not be null");
        this.data = data;
    }

    @Override
    public Class<byte[]> c() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int b() {
        return data.length;
    }

    @Override
    public void d() {
    }
}
