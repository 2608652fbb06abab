@file:JvmName("Results")

package app.util

/**
 * kotlin.Result as Java code reads it from a LiveData: its members are mangled for Java, so an
 * observer written in Java asks here whether it failed and for its value or exception.
 */
fun isFailure(result: Any?): Boolean = (result as Result<*>).isFailure

fun getOrNull(result: Any?): Any? = (result as Result<*>).getOrNull()

fun exceptionOrNull(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
