/*
 * Stand-in for the platform abstraction library's sequential queue: operations run one after the
 * other, in order, on one thread of their own; after shutdown nothing more is taken.
 */
package com.galvemex.platformabstraction.threading

import java.util.concurrent.Executors

interface Operation {
    fun execute()
}

class SequentialDispatchQueue(label: String) {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, label).apply { isDaemon = true } }

    fun enqueue(operation: Operation) {
        executor.execute { operation.execute() }
    }

    fun shutdown() {
        executor.shutdown()
    }
}
