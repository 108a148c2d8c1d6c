/*
 * A serial queue: posted tasks run one after another, in the order posted, on the queue's own
 * thread, so device operations never overlap.
 */
package com.galvemex.logandevicesupport.utilities.threading

import java.util.concurrent.Executors

class DispatchQueue(name: String) {
    private val executor = Executors.newSingleThreadExecutor { task -> Thread(task, name).apply { isDaemon = true } }

    fun post(task: () -> Unit) {
        executor.execute(task)
    }
}
