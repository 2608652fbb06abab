package app.detect

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import app.ralvefen.FaceSelectBean
import face.Face
import face.FaceProcessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of one face check in DetectFragment: the detector the mode picked, the faces found (each
 * with its crop, the first selected), the picture shown and the progress of the check.
 */
class DetectViewModel : ViewModel() {
    lateinit var mediaController: FaceProcessor

    val faceBeans: MutableList<FaceSelectBean> = mutableListOf()

    /** The same list, as the fragment and its adapter read it. */
    val faces: MutableList<FaceSelectBean>
        get() = faceBeans

    val bitmapData = MutableStateFlow<Bitmap?>(null)

    val sourceBitmap: Flow<Bitmap?>
        get() = bitmapData

    val progressData = MutableStateFlow(0)

    val progress: Flow<Int>
        get() = progressData

    /** The selected face, its crop saved to the select folder. */
    fun selectFile(context: Context): Flow<Result<Face?>> = getSelectFaceFile(context)
}
