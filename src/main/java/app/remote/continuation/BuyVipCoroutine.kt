/*
 * Submits a VIP purchase with the chosen pay type and the stored user token.
 */
package app.remote.continuation

import app.common.AppSettings
import app.network.ApiServices

suspend fun buyVip(vipId:Int,payType:Int) =
    ApiServices.cylaDorService.buyVip(vipId,payType, AppSettings.getUserToken())
