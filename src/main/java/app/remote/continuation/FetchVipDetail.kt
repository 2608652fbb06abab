/*
 * Fetches VIP offer messages from the remote service; it takes no parameters.
 */
package app.remote.continuation

import app.network.ApiServices

suspend fun fetchVipDetail() =
    ApiServices.cylaDorService.getVipMessages()
