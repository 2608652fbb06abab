package app.remote.continuation

import com.pelvivel.app.cylador.data.bean.ResponseBean
import com.pelvivel.app.cylador.data.bean.VideoDetail

/**
 * The face-swap video requests: the AI list around a video and a video's detail.
 */
open class VideoRepository {
    @Suppress("UNCHECKED_CAST")
    suspend fun invitationRecord(cursorId: Long, cursorTime: Long, pageIndex: Int) =
        VideoAiListCall(cursorId, cursorTime, pageIndex).invoke() as ResponseBean<List<VideoDetail>>

    suspend fun getVideoDetail(videoId: Long) = VideoDetailCall(videoId).invoke()
}
