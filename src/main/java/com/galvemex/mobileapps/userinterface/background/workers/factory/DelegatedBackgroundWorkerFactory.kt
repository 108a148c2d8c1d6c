/*
 * Registers every `WorkerFactory` in the injected set with one `DelegatingWorkerFactory`, which
 * tries them in registration order until one returns a worker.
 */
package com.galvemex.mobileapps.userinterface.background.workers.factory

import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DelegatedBackgroundWorkerFactory @Inject constructor(workerFactories: Set<@JvmSuppressWildcards WorkerFactory>): DelegatingWorkerFactory() {

    init {
        workerFactories.forEach {
            addFactory(it)
        }
    }
}
