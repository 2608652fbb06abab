/*
 * Throws an exception from a coroutine only after a real suspension and a dispatch on
 * Dispatchers.Default.
 */
@file:JvmName("KotlinExtensions")

package retrofit2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * Suspends and rethrows this exception after a dispatch on the default dispatcher.
 */
suspend fun Exception.suspendAndThrow() {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            // intercepted() sends the resume through the continuation's own dispatcher.
            continuation.intercepted().resumeWithException(this@suspendAndThrow)
        }
        // Suspends the caller, which gets the exception when the block resumes it.
        COROUTINE_SUSPENDED
    }
}
