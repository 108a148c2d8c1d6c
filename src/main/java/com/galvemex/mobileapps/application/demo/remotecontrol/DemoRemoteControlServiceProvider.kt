/*
 * Builds the demo remote control service on the state of the demo data set in use.
 */
package com.galvemex.mobileapps.application.demo.remotecontrol

import com.galvemex.mobileapps.application.demo.DemoModeStateHolder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DemoRemoteControlServiceProvider @Inject constructor(stateHolderFactory: DemoModeStateHolder.Factory) {
    private val stateHolder = stateHolderFactory.build { DemoRemoteControlService.State(it) }

    suspend fun get() = DemoRemoteControlService(stateHolder.getCurrentState())
}
