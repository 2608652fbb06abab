// Stands in for ML Kit's logger service: the parts one logger is made of.
package app.encoding;

import android.content.Context;

import components.IdentityService;

public final class ServiceImpl {
    public final Context context;
    public final IdentityService identity;
    public final ConfigWrapper config;
    public final String name;

    public ServiceImpl(Context context, IdentityService identity, ConfigWrapper config, String name) {
        this.context = context;
        this.identity = identity;
        this.config = config;
        this.name = name;
    }
}
