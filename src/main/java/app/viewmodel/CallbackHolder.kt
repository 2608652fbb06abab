package app.viewmodel

/**
 * What a screen does with each state of a [ResourceUiState]; the state observers run these blocks
 * on the screen's scope.
 */
class CallbackHolder<T>(mask: Int = 0) {
    @JvmField
    var successCallback: ((T) -> Unit)? = null

    @JvmField
    var loadingBlock: (() -> Unit)? = null

    @JvmField
    var errorBlock: (() -> Unit)? = null

    @JvmField
    var emptyBlock: (() -> Unit)? = null

    @JvmField
    var refreshBlock: ((Int, String) -> Unit)? = null

    /** Runs when loading ends, after success and failure alike. */
    @JvmField
    var completeBlock: (() -> Unit)? = null

    fun onSuccess(block: (T) -> Unit) {
        successCallback = block
    }

    fun onError(block: () -> Unit) {
        errorBlock = block
    }

    fun onRefresh(block: (Int, String) -> Unit) {
        refreshBlock = block
    }

    fun onFinally(block: () -> Unit) {
        completeBlock = block
    }
}
