package app.viewmodel

/**
 * A failed request: the server's code (or -6 for the network) and the message the screen shows.
 */
class ApiException(val code: Int, val msg: String) : Exception(msg) {
    val errorMessage: String
        get() = msg
}
