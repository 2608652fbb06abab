/*
 * Wraps a non-null file as a Glide resource whose value is the file object itself, with nothing to
 * release on recycle.
 */
package app.file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class FileFetcher implements Resource {

    /** 文件 */
    public final Object file;

    public FileFetcher(File file) {
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    /**
     * 获取资源的类
     */
    @Override
    public Class getResourceClass() {
        // Reports the runtime class of the stored object, so File or a subclass of it.
        return file.getClass();
    }

    @Override
    public void recycle() {

    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        // A fixed size of 1, so the resource counts as one unit in any size-based cache.
        return 1;
    }
}
