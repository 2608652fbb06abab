/*
 * Fetches one user's detail from the shared service by the held identifier.
 */
package app.remote.continuation

import app.network.ApiServices

class  UserDetailCall(private val userId: String){
     suspend fun  invoke()= ApiServices.cylaDorService.getUserDetail(userId)
}
