// Stands in for ML Kit's logger settings: the context and options a logger is made with.
package app.encoding;

import android.content.Context;

public final class ConfigWrapper {
    public final Context context;
    public final ConfigSource source;

    public ConfigWrapper(Context context, ConfigSource source) {
        this.context = context;
        this.source = source;
    }
}
