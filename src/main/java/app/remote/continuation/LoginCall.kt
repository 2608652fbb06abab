/*
 * Passes the held credentials to the service login call, returning its untyped result.
 */
package app.remote.continuation

import app.network.ApiServices

class LoginCall(private val account: String, private val password: String) {
    suspend fun invoke(): Any = ApiServices.cylaDorService.login(account, password)
}
