/*
 * Holds no state; each method forwards its arguments unchanged to the top-level suspend function
 * of the same name in this package.
 */
package app.remote.continuation

/**
 * The home screens' requests: banner, tags and the template lists.
 */
class ImageRepository {
    /**
     * The package-qualified name is required, because an unqualified call would resolve to this
     * member and call itself.
     */
    suspend fun fetchBannerData() = app.remote.continuation.fetchBannerData()

    suspend fun fetchTagList(map: Map<String?, String?>?) = app.remote.continuation.fetchTagList(map)

    suspend fun fetchHomeImageList(timestamp: Long, pageIndex: Int, pageSize: Int) =
        app.remote.continuation.fetchHomeImageList(timestamp, pageIndex, pageSize)

    suspend fun fetchOtherImageList(timestamp: Long, pageIndex: Int, pageSize: Int, photoTypeId: Int) =
        app.remote.continuation.fetchOtherImageList(timestamp, pageIndex, pageSize, photoTypeId)
}
