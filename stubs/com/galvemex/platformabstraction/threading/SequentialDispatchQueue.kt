/*
 * Stand-in for the platform-abstraction SDK library (not available here): runs enqueued operations
 * one after another, in order, on a thread of its own named by the label. After shutdown the
 * operations already enqueued still run and new ones are refused.
 */
package com.galvemex.platformabstraction.threading

import java.util.concurrent.Executors

class SequentialDispatchQueue(label: String) {

    private val executor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, label) }

    fun enqueue(operation: Operation) {
        executor.execute { operation.execute() }
    }

    fun shutdown() {
        executor.shutdown()
    }
}
