package app.remote.continuation

/**
 * The signed-in user's detail, read with the token.
 */
class UserRepository {
    suspend fun getUserInfo(token: String) = UserDetailCall(token).invoke()
}
