package com.galvemex.mobilecore

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** One background thread for the core's deferred work; a failing task is logged, not rethrown */
class ExecutorImpl(private val logService: LogService) : Executor {
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "MobileCoreExecutor").apply { isDaemon = true } }

    override fun execute(delayMs: Long, runnable: MCRunnable) {
        executor.schedule({
            try {
                runnable.run()
            } catch (e: Exception) {
                logService.error("Executor", "task failed: ${e.message}")
            }
        }, delayMs, TimeUnit.MILLISECONDS)
    }
}
