package app.ext;

import ah.g0_2;

import java.io.File;

public final class FileTaskUtils {
    /**
     * Bit value 4 in mask means isCompressFile was left out; it then defaults to false.
     */
    public static Object runFileTask$default(File file, int width, String str, boolean isCompressFile, kg.d_2 completion, int mask) {
        boolean z;
        if ((mask & 4) != 0) {
            z = false;
        } else {
            z = isCompressFile;
        }
        return yg.f_2.j(g0_2.b, new CompressFileContinuation(file, width, z, str, null), completion);
    }
}
