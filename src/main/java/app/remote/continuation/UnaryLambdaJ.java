package app.remote.continuation;

import kotlin.jvm.internal.Lambda;

/**
 * Adds nothing of its own; it only passes arity 1 to the Lambda constructor.
 */
public final class UnaryLambdaJ extends Lambda {
    public UnaryLambdaJ() {
        super(1);
    }
}
