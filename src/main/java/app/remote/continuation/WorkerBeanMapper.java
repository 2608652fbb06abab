/*
 * Unary Kotlin function that turns a File into a WorkerBean holding its path, its last-modified
 * time and the type fixed when the mapper was built, so one mapper instance serves one type of
 * entry.
 */
package app.remote.continuation;

import com.pelvivel.app.cylador.data.bean.WorkerBean;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WorkerBeanMapper extends Lambda implements Function1 {
    public final int type;

    public WorkerBeanMapper(int type) {
        super(1);
        this.type = type;
    }

    @Override
    public Object invoke(Object obj) {
        File file = (File) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        String path = file.getPath();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "file.path");
        // The last three constructor arguments are constants: 0, true and 0 for every file.
        return new WorkerBean(path, file.lastModified(), this.type, 0, true, 0);
    }
}
