/*
 * Contract for detecting faces, compressing images and rendering gender on image files.
 */
package face

import java.io.File

interface FaceProcessor {
    suspend fun detectFaces(file: File): List<Face>

    suspend fun compressImage(file: File): File

    suspend fun renderGender(file: File, gender: String): String
}
