package segmake

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import media.aliyun.AliyunController

/** The body cut-out's state on SegMakeActivity: the service that cuts and the progress shown. */
class SegMakeViewModel : ViewModel() {
    val controller = AliyunController()

    /** Progress of the cut-out, 0 to 100. */
    @JvmField
    val detectResult = MutableLiveData<Int>()
}
