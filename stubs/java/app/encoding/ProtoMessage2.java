// Stands in for one of ML Kit's log record types, which the encoders in this package take apart.
package app.encoding;

public final class ProtoMessage2 {
}
