/*
 * Subclass whose reset throws NullPointerException instead of clearing anything.
 */
package app.media.decoder;

public class StubDecoder extends ResettableDecoder {
    @Override
    public void reset() {
        throw null;
    }
}
