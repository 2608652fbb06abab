// Stands in for the builder of an ML Kit options record (ProtoOptions reads its fields).
package options;

public final class Builder {
    public String displayName;
    public String description;
    public String url;
    public String category;
    public String label;
    public Object tags;
    public Object enabled;
    public Object visible;
    public Object required;
    public Object priority;
}
