package app.segment.preview;

import com.pelvivel.app.cylador.data.bean.FaceImage;

import java.io.File;

public final class FileToFaceImageMapper extends sg.j_2 implements rg.l_2 {
    public static final FileToFaceImageMapper INSTANCE = new FileToFaceImageMapper();

    public FileToFaceImageMapper() {
        super(1);
    }

    @Override
    public Object d(Object obj) {
        File file = (File) obj;
        wa.e_2.g(file, "it");
        String path = file.getPath();
        wa.e_2.f(path, "it.path");
        // Each file becomes an unselected face image that carries its path and an empty first
        // field.
        return new FaceImage("", path, false);
    }
}
