/*
 * Requests one page of the AI list, positioned by cursor id, cursor time and page index.
 */
package app.remote.continuation

import app.network.ApiServices

class VideoAiListCall(
    private val cursorId: Long,
    private val cursorTime: Long,
    private val pageIndex: Int,
) {
    /**
     * Page size is fixed at ten.
     */
    suspend fun invoke(): Any = ApiServices.cylaDorService.getAiList(
        cursorId,
        cursorTime,
        pageIndex,
        10,
        "com.example.videoapp"
    )
}
