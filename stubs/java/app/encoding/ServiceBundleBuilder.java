// Stands in for the builder of ML Kit's logging options bundle (ServiceBundle reads its fields).
package app.encoding;

public final class ServiceBundleBuilder {
    public Object timer;
    public Object retry;
    public Object backoff;
}
