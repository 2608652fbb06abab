// Stands in for ML Kit's logger options: the log format (0 JSON, otherwise proto) and the library name.
package app.encoding;

public interface ConfigSource {
    int getMode();

    String getName();
}
