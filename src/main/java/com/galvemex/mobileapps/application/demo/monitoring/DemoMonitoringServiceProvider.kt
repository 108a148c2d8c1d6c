/*
 * Builds the demo monitoring service on the demo data set in use.
 */
package com.galvemex.mobileapps.application.demo.monitoring

import com.galvemex.mobileapps.application.demo.DemoModeStateHolder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DemoMonitoringServiceProvider @Inject constructor(stateHolderFactory: DemoModeStateHolder.Factory) {
    private val stateHolder = stateHolderFactory.build { DemoMonitoringService.State(it) }

    suspend fun get() = DemoMonitoringService(stateHolder.getCurrentState())
}
