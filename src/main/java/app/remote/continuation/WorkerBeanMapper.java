package app.remote.continuation;

import com.pelvivel.app.cylador.data.bean.WorkerBean;

import java.io.File;

import rg.l_2;
import sg.j_2;

/**
 * Builds a WorkerBean from a file's path, last-modified time and this mapper's type. A file that
 * does not exist gets time 0.
 */
public final class WorkerBeanMapper extends j_2 implements l_2 {
    public final int type;

    public WorkerBeanMapper(int type) {
        super(1);
        this.type = type;
    }

    @Override
    public Object d(Object obj) {
        File file = (File) obj;
        wa.e_2.g(file, "file");
        String path = file.getPath();
        wa.e_2.f(path, "file.path");
        return new WorkerBean(path, file.lastModified(), this.type, 0, false, 0, 56, null);
    }
}
