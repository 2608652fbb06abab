/*
 * Holds three options taken from a ServiceBundleBuilder, each cast to its field type, so a
 * mismatched builder value fails construction.
 */
package app.encoding;

public final class ServiceBundle {
    public final BackoffConfig backoff;
    public final RetryPolicy retry;
    public final ProtoOptions timer;

    public ServiceBundle(ServiceBundleBuilder builder) {
        this.timer = (ProtoOptions) builder.timer;
        this.retry = (RetryPolicy) builder.retry;
        this.backoff = (BackoffConfig) builder.backoff;
    }
}
