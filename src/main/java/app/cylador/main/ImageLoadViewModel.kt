package app.cylador.main

import androidx.lifecycle.MutableLiveData
import app.network.ApiServices
import app.viewmodel.BaseViewModel
import app.viewmodel.ResourceUiState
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
}
