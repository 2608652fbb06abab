/*
 * Loads data for a video preview screen: paged video lists from the repository, one video's
 * detail, and the face images stored on the device. Page 0 reports into aiListData and later pages
 * into aiListFallbackData, each through the inherited launch with its ResourceUiState. The last
 * detail is kept in videoDetail and the face images in faceImages, which onCleared empties.
 */
package app.video.preview

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.util.NetworkUtils
import app.remote.continuation.UnaryLambdaV
import util.PathUtils
import app.viewmodel.ApiException
import app.viewmodel.BaseViewModel
import app.viewmodel.ResourceUiState
import com.pelvivel.app.cylador.data.bean.FaceImage
import com.pelvivel.app.cylador.data.bean.VideoDetail
import com.pelvivel.app.cylador.data.bean.exception.FaceListEmptyException
import java.io.File
import java.net.SocketTimeoutException

class VideoPreviewViewModel : BaseViewModel() {
    @JvmField
    var videoDetail: VideoDetail? = null

    private val repository = UnaryLambdaV()

    @JvmField
    val faceImages: MutableList<FaceImage> = ArrayList()

    /**
     * Both list states are built on first access to value.
     */
    @JvmField
    val aiListFallbackData = lazy {
        ResourceUiState<List<VideoDetail>>()
    }

    @JvmField
    val aiListData = lazy {
        ResourceUiState<List<VideoDetail>>()
    }
    @JvmField
    val usedFacesData = lazy { ResourceUiState<String>() }

    override fun onCleared() {
        faceImages.clear()
    }

    /**
     * Only pageIndex chooses the target state; both branches run the same request and error
     * mapping.
     */
    fun getVideoAiList(cursorId: Long, cursorTime: Long, pageIndex: Int) {
        when (pageIndex == 0) {
            true -> {
                launch(aiListData.value) {
                    if (!NetworkUtils.isNetworkConnected()) {
                        throw ApiException(-6, "网络连接失败,请打开网络连接!")
                    }
                    try {
                        val bean = repository.invitationRecord(cursorId, cursorTime, pageIndex)
                        // Code 200 yields the result, or an empty list when it is null; any other
                        // code becomes an ApiException with that code and the server message or a
                        // default text.
                        when (bean.code) {
                            200 -> bean.result ?: emptyList()
                            2000 -> throw ApiException(2000, "您的账号在其它地方登陆，请保管好账号密码！")
                            else -> throw ApiException(bean.code, bean.message ?: "数据解析异常,请联系技术人员解决!")
                        }
                    } catch (e: ApiException) {
                        throw ApiException(e.code, e.msg)
                    } catch (e: SocketTimeoutException) {
                        e.printStackTrace()
                        throw ApiException(-6, "网络连接超时,请稍后重试...")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw ApiException(-6, "网络连接异常！")
                    }
                }
            }
            else -> {
                launch(aiListFallbackData.value) {
                    if (!NetworkUtils.isNetworkConnected()) {
                        throw ApiException(-6, "网络连接失败,请打开网络连接!")
                    }
                    try {
                        val bean = repository.invitationRecord(cursorId, cursorTime, pageIndex)
                        when (bean.code) {
                            200 -> bean.result ?: emptyList()
                            2000 -> throw ApiException(2000, "您的账号在其它地方登陆，请保管好账号密码！")
                            else -> throw ApiException(bean.code, bean.message ?: "数据解析异常,请联系技术人员解决!")
                        }
                    } catch (e: ApiException) {
                        throw ApiException(e.code, e.msg)
                    } catch (e: SocketTimeoutException) {
                        e.printStackTrace()
                        throw ApiException(-6, "网络连接超时,请稍后重试...")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw ApiException(-6, "网络连接异常！")
                    }
                }
            }
        }
    }

    /**
     * Each call returns a new LiveData that runs the request when observed; only success updates
     * videoDetail.
     */
    fun getVideoDetail(videoId: Long): LiveData<Result<VideoDetail>> = liveData {
        try {
            val result = repository.getVideoDetail(videoId)
            videoDetail = result
            emit(Result.success(result))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }

    fun getUsedFaceListAndVideoList(context: Context): LiveData<Result<List<FaceImage>>> = liveData {
        // Takes the regular files directly inside the face directory, newest first, each as an
        // unselected FaceImage holding its absolute path.
        val list = File(PathUtils.getFaceDir(context)).walk()
            .maxDepth(1)
            .filter { it.isFile }
            .sortedByDescending { it.lastModified() }
            .map { FaceImage("", it.absolutePath, false) }
            .toList()
        // An empty directory emits a failure and leaves faceImages unchanged.
        if (list.isEmpty()) {
            emit(Result.failure(FaceListEmptyException()))
        } else {
            // The list is replaced, not appended, and the newest image is selected; the emitted
            // value wraps faceImages itself, not a copy.
            faceImages.clear()
            faceImages.addAll(list)
            faceImages[0].select = true
            emit(Result.success(faceImages))
        }
    }
}
