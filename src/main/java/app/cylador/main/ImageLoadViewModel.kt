package app.cylador.main

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiServices
import app.viewmodel.BaseViewModel
import app.viewmodel.ResourceUiState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelvivel.app.cylador.data.bean.UserBean

/**
 * The main screen's view model: the WeChat login and the time the home tab was last tapped again.
 */
class ImageLoadViewModel : BaseViewModel() {
    @JvmField
    val loginState: Lazy<ResourceUiState<UserBean>> = lazy { ResourceUiState<UserBean>() }

    @JvmField
    val apiService = lazy { ApiServices.cylaDorService }

    @JvmField
    val homeTabSelectTime: Lazy<MutableLiveData<Long>> = lazy { MutableLiveData<Long>() }

    /** The home sheet's last state (BottomSheetBehavior.STATE_*), as the home tab reports it. */
    @JvmField
    var sheetState = BottomSheetBehavior.STATE_COLLAPSED

    /** The home sheet's state for observers; updateSheetState publishes sheetState into it. */
    val sheetStateData = MutableLiveData<Int>()

    fun updateSheetState() {
        sheetStateData.value = sheetState
    }

    /** Asks the home sheet to collapse: the home tab tapped again while the sheet is not collapsed. */
    val sheetLiveData = MediatorLiveData<Long>().apply {
        addSource(homeTabSelectTime.value) {
            if (sheetState != BottomSheetBehavior.STATE_COLLAPSED) value = it
        }
    }
}
