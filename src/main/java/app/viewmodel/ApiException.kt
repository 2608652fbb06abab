package app.viewmodel

/**
 * A failed request: the server's code (or -6 for the network) and the message the screen shows.
 */
class ApiException(val code: Int, val msg: String) : Exception(msg) {
    override val message: String
        get() = msg

    val errorMessage: String
        get() = msg
}
