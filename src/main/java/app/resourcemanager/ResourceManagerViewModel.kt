package app.resourcemanager

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.viewmodel.ResourceUiState
import com.pelvivel.app.cylador.data.bean.ImageBean

/** One resource manager page: its resources, the result of a delete, and its select state. */
class ResourceManagerViewModel : BaseViewModel() {
    @JvmField
    val resourceList: Lazy<ResourceUiState<List<ImageBean>>> = lazy { ResourceUiState() }

    @JvmField
    val deleteResult: Lazy<ResourceUiState<Unit>> = lazy { ResourceUiState() }

    /** The page's position and its select state: 0 browsing, 1 selecting, 2 left after a delete. */
    @JvmField
    val imageData: Lazy<MutableLiveData<Pair<Int, Int>>> = lazy { MutableLiveData() }

    fun refresh(position: Int, selectState: Int) {
        imageData.value.value = Pair(position, selectState)
    }
}
