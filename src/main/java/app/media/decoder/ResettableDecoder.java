/*
 * An abstract ExoPlayer buffer with a microsecond timestamp; subclasses define how reset clears
 * it.
 */
package app.media.decoder;

public abstract class ResettableDecoder extends com.google.android.exoplayer2.decoder.Buffer {

    public long timeUs;

    public abstract void reset();

    public interface DecoderOwner<S extends ResettableDecoder> {
    }
}
