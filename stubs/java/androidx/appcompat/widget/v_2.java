// Stands in for an R8-outlined string concatenation.
package androidx.appcompat.widget;

public final class v_2 {
    public static String a(String text, int value) {
        return text + value;
    }
}
