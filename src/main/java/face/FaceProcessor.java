/*
 * Declares three continuation-style operations on an image file: one yields a File, one a list of
 * Face, and one takes a string and yields a string.
 */
package face;

import java.io.File;
import java.util.List;

import kg.Continuation;

public interface FaceProcessor {
    Object compressImage(File file,Continuation<? super File> continuation);

    Object detectFaces(File file,Continuation<? super List<Face>> continuation);

    Object renderGender(File file,String str,Continuation<? super String> continuation);
}
