/*
 * Four LiveData observers that turn the state values of a ResourceUiState into calls on a
 * CallbackHolder's blocks. Each onChanged starts a coroutine in the given scope instead of calling
 * the block directly. The block therefore runs on that scope's dispatcher, and not at all once the
 * scope is cancelled.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import app.ext.showToast
import com.pelvivel.app.cylador.CylaDorApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loading started: the loading block; loading ended: the finally block. */
class LoadingStateObserver<T>(private val scope: CoroutineScope, private val callbacks: CallbackHolder<T>) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // The block is read when the coroutine runs, not when the observer is made, so a block set
        // after registration still fires; a null block is skipped.
        scope.launch { if (value) callbacks.loadingBlock?.invoke() else callbacks.completeBlock?.invoke() }
    }
}

/** A failed request: its message is shown, then the error block runs. */
class ErrorStateObserver<T>(private val scope: CoroutineScope, private val callbacks: CallbackHolder<T>) :
    Observer<Pair<Int, String>> {
    override fun onChanged(value: Pair<Int, String>) {
        // The toast comes before the error block inside one coroutine, so the block runs after the
        // message has been shown. The code in value.first is not used here.
        scope.launch {
            CylaDorApp.getInstance().showToast(value.second)
            callbacks.errorBlock?.invoke()
        }
    }
}

class EmptyStateObserver<T>(private val scope: CoroutineScope, private val callbacks: CallbackHolder<T>) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A false value runs nothing; only true reaches the empty block.
        scope.launch { if (value) callbacks.emptyBlock?.invoke() }
    }
}

class RefreshStateObserver<T>(private val scope: CoroutineScope, private val callbacks: CallbackHolder<T>) :
    Observer<Pair<Int, String>> {
    override fun onChanged(value: Pair<Int, String>) {
        scope.launch { callbacks.refreshBlock?.invoke(value.first, value.second) }
    }
}
