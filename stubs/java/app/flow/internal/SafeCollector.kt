// Stands in for kotlinx.coroutines.flow.internal.SafeCollector (internal in kotlinx-coroutines): hands each value on to the collector.
package app.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class SafeCollector<T>(val collector: FlowCollector<T>?, val collectContext: CoroutineContext) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector?.emit(value)
    }

    /** Nothing is intercepted here, so there is nothing to release. */
    fun releaseIntercepted() {
    }
}
