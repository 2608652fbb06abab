/*
 * Creates a ServiceImpl from a ConfigSource, taking the context and IdentityService from the
 * AppComponents singleton and wrapping the context and config in a ConfigWrapper; the service also
 * gets the config's name.
 */
package app.encoding;

import components.AppComponents;
import components.IdentityService;
import components.KeyedFactory;

public final class ServiceFactory extends KeyedFactory {
    @Override
    public final Object create(Object v) {
        ConfigSource c = (ConfigSource) v;
        AppComponents registry = AppComponents.getInstance();
        ConfigWrapper httpClient = new ConfigWrapper(
                AppComponents.getInstance().getContext(),
                c
        );
        String name = c.getName();
        return new ServiceImpl(
                registry.getContext(),
                registry.get(IdentityService.class),
                httpClient,
                name
        );
    }
}
