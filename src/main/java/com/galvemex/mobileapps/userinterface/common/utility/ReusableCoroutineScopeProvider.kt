/*
 * Hands out a main-thread coroutine scope that can be cancelled and then used again: reset cancels
 * the current scope (and everything launched in it), and the next read of coroutineScope makes a
 * fresh one.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class ReusableCoroutineScopeProvider {
    private var scope: CoroutineScope? = null

    val coroutineScope: CoroutineScope
        @Synchronized get() = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }

    @Synchronized
    fun reset() {
        scope?.cancel()
        scope = null
    }
}
