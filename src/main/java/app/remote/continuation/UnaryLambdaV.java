package app.remote.continuation;

/**
 * The face-swap video requests of VideoRepository, under the name the preview screen uses.
 */
public final class UnaryLambdaV extends VideoRepository {
    public UnaryLambdaV() {
    }
}
