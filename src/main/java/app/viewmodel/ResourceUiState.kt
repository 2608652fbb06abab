package app.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * The result of one kind of request as a screen observes it: the value itself, and beside it
 * whether it is loading, has failed (code and message), came back empty, or asks for a refresh.
 */
open class ResourceUiState<T> : MutableLiveData<T>() {
    @JvmField
    val loadingState = MutableLiveData<Boolean>()

    @JvmField
    val errorState = MutableLiveData<Pair<Int, String>>()

    @JvmField
    val emptyState = MutableLiveData<Boolean>()

    @JvmField
    val refreshState = MutableLiveData<Pair<Int, String>>()

    fun showLoading() {
        loadingState.value = true
    }

    fun hideLoading() {
        loadingState.value = false
    }

    fun success(data: T) {
        value = data
        if (data == null || (data is Collection<*> && data.isEmpty())) {
            emptyState.value = true
        }
    }
}
