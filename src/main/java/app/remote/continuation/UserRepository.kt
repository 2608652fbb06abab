package app.remote.continuation

/**
 * The signed-in user's details.
 */
class UserRepository {
    suspend fun getUserInfo(token: String) = UserDetailCall(token).invoke()
}
