package detect

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import face.FaceProcessor
import media.aliyun.MlkitFaceDetector

/** The face check's state on SegDetectActivity: the detector it runs and its progress. */
class FaceDetectState : ViewModel() {
    val faceProcessor: FaceProcessor = MlkitFaceDetector()

    /** Progress of the check, 0 to 100, as the loading dialog shows it. */
    @JvmField
    val detectResult = Progress()

    /** The same progress, under the name the detection steps write it by. */
    val progress: Progress
        get() = detectResult

    class Progress : MutableLiveData<Int>() {
        fun update(value: Int) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.value = value
            } else {
                postValue(value)
            }
        }
    }
}
