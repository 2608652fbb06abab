/*
 * Stateless mapper, shared through INSTANCE, that wraps a File in a new FaceImage. The file's path
 * is the second constructor argument, an empty string the first and false the last.
 */
package app.segment.preview;

import com.pelvivel.app.cylador.data.bean.FaceImage;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileToFaceImageMapper extends Lambda implements Function1 {
    public static final FileToFaceImageMapper INSTANCE = new FileToFaceImageMapper();

    public FileToFaceImageMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(file, "it");
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "it.path");
        return new FaceImage("", path, false);
    }
}
