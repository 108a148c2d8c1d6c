/*
 * Builds the demo health service on the demo data set in use.
 */
package com.galvemex.mobileapps.application.demo.health

import com.galvemex.mobileapps.application.demo.DemoModeStateHolder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DemoHealthServiceProvider @Inject constructor(stateHolderFactory: DemoModeStateHolder.Factory) {
    private val stateHolder = stateHolderFactory.build { DemoHealthService.State(it) }

    suspend fun createService() = DemoHealthService(stateHolder.getCurrentState())
}
