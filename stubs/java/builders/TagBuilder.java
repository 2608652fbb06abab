// Stands in for one of ML Kit's bundled copies of firebase-encoders-proto's AtProtobuf: builds a field tag annotation.
package builders;

import app.encoding.IntEncoding;
import app.encoding.TagAnnotation;

public final class TagBuilder {
    public int tag;
    public IntEncoding intEncoding = IntEncoding.DEFAULT;

    /** The first argument marks which fields keep their defaults; the second only tells constructors apart. */
    public TagBuilder(int defaults, Object marker) {
    }

    public TagAnnotation build() {
        return new TagAnnotation(tag, intEncoding);
    }
}
