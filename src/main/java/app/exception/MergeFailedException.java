package app.exception;

/**
 * The video face merge ended without a result video.
 */
public final class MergeFailedException extends Exception {

    public MergeFailedException() {
        super("video face merge failed!");
    }
}
