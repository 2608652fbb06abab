/*
 * Requests a filtered tag list, passing the nullable filter map through unchanged.
 */
package app.remote.continuation

import app.network.ApiServices

suspend fun fetchTagList(map: Map<String?, String?>?) =
    ApiServices.cylaDorService.getFilteredTagList(map)
