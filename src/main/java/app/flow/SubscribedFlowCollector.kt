/*
 * Both methods end by throwing NullPointerException; onSubscription first builds a SafeCollector
 * with no downstream collector on the current context.
 */
package app.flow

import app.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class SubscribedFlowCollector<T>: FlowCollector<T> {

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

    public suspend fun onSubscription() {
        val safeCollector = SafeCollector<T>(null, coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            // Released in finally before the exception propagates.
            safeCollector.releaseIntercepted()
        }
    }
}
