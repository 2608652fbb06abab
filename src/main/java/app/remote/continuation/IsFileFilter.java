/*
 * Unary Kotlin function that takes a File and answers, as a boxed Boolean, whether it is a regular
 * file. INSTANCE is one shared instance for callers to reuse.
 */
package app.remote.continuation;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsFileFilter extends Lambda implements Function1 {
    public static final IsFileFilter INSTANCE = new IsFileFilter();

    public IsFileFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        File file = (File) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "it");
        return Boolean.valueOf(file.isFile());
    }
}
