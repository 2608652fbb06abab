// Stands in for the static state R8 merged out of ML Kit's protobuf encoder context.
package app.encoding;

public final class EncoderContext {
    public static int state;
}
