/*
 * Runs the work of the fx (feedback and response) web calls on one background thread of its own,
 * in the order it was handed over, off the main thread.
 */
package com.galvemex.mobileapps.patientinsights.utility

import java.util.concurrent.Executors

class ThreadHelper {
    private val fxResponseExecutor = Executors.newSingleThreadExecutor { Thread(it, "FxResponse").apply { isDaemon = true } }

    fun runOnFxResponseThread(runnable: Runnable) {
        fxResponseExecutor.execute(runnable)
    }
}
