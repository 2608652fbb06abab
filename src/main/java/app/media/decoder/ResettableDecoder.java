package app.media.decoder;

public abstract class ResettableDecoder extends BaseDecoder {

    /**
     * Public and set freely by callers; reset() does not touch it here.
     */
    public long timeUs;

    public abstract void reset();

    public interface DecoderOwner<S extends ResettableDecoder> {
    }
}
