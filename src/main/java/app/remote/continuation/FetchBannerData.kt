/*
 * Requests banner data for a fixed package identifier from the remote service.
 */
package app.remote.continuation

import app.network.ApiServices

suspend fun fetchBannerData() =
    ApiServices.cylaDorService.getBanner("com.example.photoapp")
