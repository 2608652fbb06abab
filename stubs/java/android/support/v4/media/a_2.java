// Stands in for an R8-synthesized marker class: an extra constructor argument that only tells overloads apart.
package android.support.v4.media;

public final class a_2 {
}
