// Stands in for an ML Kit callable that reads the SDK instance id from its settings.
package loaders;

import sdkcommon.ClientOptions;

import java.util.concurrent.Callable;

public final class OptionsCallable implements Callable<String> {
    public final ClientOptions options;
    public final int kind;

    public OptionsCallable(ClientOptions options, int kind) {
        this.options = options;
        this.kind = kind;
    }

    @Override
    public String call() {
        return options.instanceId();
    }
}
