// Stands in for an ML Kit log event builder that R8 merged into this package: its model and tracking id, and its bytes in a log format.
package androidx.appcompat.widget;

public abstract class u_2 {
    public Object g;
    public Object h;

    /** The event as bytes: format 0 is JSON, any other protobuf. */
    public abstract byte[] o(int format, boolean compact);
}
