/*
 * Returned by Observable.register; releasing it stops the notifications. Releasing twice does
 * nothing more.
 */
package com.galvemex.mobilesdk.common

import java.util.concurrent.atomic.AtomicBoolean

class ObserverToken internal constructor(private val release: () -> Unit) {
    private val released = AtomicBoolean(false)

    fun unregister() {
        if (released.compareAndSet(false, true)) release()
    }

    suspend fun dispose() = unregister()
}
