/*
 * Gives the coroutine dispatchers that background work runs on.
 */
package com.galvemex.mobileapps.application.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The three dispatchers: main-thread work, blocking I/O, and CPU-bound work.
 */
interface DispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
}

class DispatcherProviderFactory {
    /**
     * Each call builds a new object, but every one returns the shared kotlinx Dispatchers, so any
     * two instances behave the same.
     */
    fun create(): DispatcherProvider = object : DispatcherProvider {
        override val main: CoroutineDispatcher = Dispatchers.Main
        override val io: CoroutineDispatcher = Dispatchers.IO
        override val default: CoroutineDispatcher = Dispatchers.Default
    }
}
