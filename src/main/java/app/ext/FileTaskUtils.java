/*
 * Fills in the default for the optional isCompressFile flag, then runs CompressFileContinuation
 * with the file, width, flag and str on the IO dispatcher.
 */
package app.ext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;

import java.io.File;

public final class FileTaskUtils {
    public static Object runFileTask$default(File file, int width, String str, boolean isCompressFile, Continuation completion, int mask) {
        boolean z;
        // Bit 4 of mask marks the flag as omitted, so it falls back to false.
        if ((mask & 4) != 0) {
            z = false;
        } else {
            z = isCompressFile;
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new CompressFileContinuation(file, width, z, str, null), completion);
    }
}
