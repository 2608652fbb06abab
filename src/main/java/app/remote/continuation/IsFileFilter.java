package app.remote.continuation;

import java.io.File;

import rg.l_2;
import sg.j_2;

/**
 * True only for regular files, so directories give false. It holds no state, so the one INSTANCE
 * is shared.
 */
public final class IsFileFilter extends j_2 implements l_2 {
    public static final IsFileFilter INSTANCE = new IsFileFilter();

    public IsFileFilter() {
        super(1);
    }

    @Override
    public Object d(Object obj) {
        File file = (File) obj;
        wa.e_2.g(file, "it");
        return Boolean.valueOf(file.isFile());
    }
}
