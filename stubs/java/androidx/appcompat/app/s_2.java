// Stands in for an ML Kit internal class that R8 merged into this package: g holds the detector options record.
package androidx.appcompat.app;

public class s_2 {
    public Object g;
}
