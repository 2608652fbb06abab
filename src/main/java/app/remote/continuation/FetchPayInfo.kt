/*
 * Looks up payment info for an order using the stored user token.
 */
package app.remote.continuation

import app.common.AppSettings
import app.network.ApiServices

suspend fun fetchPayInfo(orderId: Long) =
    ApiServices.cylaDorService.getPayInfo(orderId,AppSettings.getUserToken())
