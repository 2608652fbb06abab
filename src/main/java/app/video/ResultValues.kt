@file:JvmName("ResultValues")

package app.video

/**
 * What a Java observer of a LiveData<Result<T>> reads from the boxed Result it receives: the value
 * of a success (null for a failure), and the exception of a failure (null for a success).
 */
fun valueOf(result: Any?): Any? = (result as Result<*>).getOrNull()

fun failureOf(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
