package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.continuation.ImageRepository
import app.viewmodel.BaseViewModel
import app.viewmodel.ResourceUiState
import com.pelvivel.app.cylador.data.bean.ImageBean
import com.pelvivel.app.cylador.data.bean.TagBean

/**
 * The home tab's data: the banners, the template tags and the banner image on show. A
 * MattTabFragment keeps one of its own for the tags of its category.
 */
class HomeViewModel : BaseViewModel() {
    val remote = lazy { ImageRepository() }

    val bannerState = ResourceUiState<List<ImageBean>>()

    val tagList = ResourceUiState<List<TagBean>>()

    /** The image of the banner page on show. */
    val bannerLiveData = MutableLiveData<String>()

    /** The tags as they arrive. */
    val tagLiveData: LiveData<List<TagBean>>
        get() = tagList

    fun loadBanners() {
        launch(bannerState) { getBannerData().toList() }
    }

    /** -1 asks for every tag, a categoryType for the tags that hold templates of that type. */
    fun loadTags(categoryType: Int) {
        launch(tagList, TagDataContinuation(categoryType, this, null))
    }

    fun selectBannerImage(url: String) {
        bannerLiveData.value = url
    }
}
