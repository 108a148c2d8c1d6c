/*
 * Builds the demo configuration service on the state of the demo data set in use; the state lives
 * as long as the data set, so settings made in demo mode survive a restart of the service.
 */
package com.galvemex.mobileapps.application.demo.configuration

import com.galvemex.mobileapps.application.demo.DemoModeStateHolder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DemoConfigServiceProvider @Inject constructor(stateHolderFactory: DemoModeStateHolder.Factory) {
    private val stateHolder = stateHolderFactory.build { DemoConfigurationService.State(it) }

    suspend fun get() = DemoConfigurationService(stateHolder.getCurrentState())
}
