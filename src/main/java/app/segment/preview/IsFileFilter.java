package app.segment.preview;

import java.io.File;

/**
 * Keeps only regular files, so directories never become face images.
 */
public final class IsFileFilter extends sg.j_2 implements rg.l_2 {
    public static final IsFileFilter INSTANCE = new IsFileFilter();

    public IsFileFilter() {
        super(1);
    }

    @Override
    public Object d(Object obj) {
        File file = (File) obj;
        wa.e_2.g(file, "it");
        return file.isFile();
    }
}
