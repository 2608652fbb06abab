package app.file;

import java.io.File;
import java.util.Objects;

import v3.u_2;

public class FileFetcher implements u_2 {

    /** 文件 */
    public final Object file;

    public FileFetcher(File file) {
        // A null file fails here with a NullPointerException, not later when get is called.
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    /**
     * 获取资源的类
     */
    @Override
    public Class c() {
        return file.getClass();
    }

    @Override
    public void d() {

    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int b() {
        return 1;
    }
}
