package app.remote.continuation;

import wa.e_2;

/**
 * Adds nothing of its own; it only passes 1 to the e_2 constructor.
 */
public final class UnaryLambdaJ extends e_2 {
    public UnaryLambdaJ() {
        super(1);
    }
}
