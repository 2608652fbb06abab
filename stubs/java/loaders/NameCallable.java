// Stands in for an ML Kit callable that looks up the version of the named library.
package loaders;

import common.StringResolver;

import java.util.concurrent.Callable;

public final class NameCallable implements Callable<String> {
    public final String name;
    public final int kind;

    public NameCallable(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String call() {
        return StringResolver.SHARED.resolve(name);
    }
}
