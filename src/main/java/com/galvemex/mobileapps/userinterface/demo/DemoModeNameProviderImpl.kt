/*
 * The demo mode's name: the name of the emulation data set that demo mode runs, of which the app
 * has one.
 */
package com.galvemex.mobileapps.userinterface.demo

import com.galvemex.mobileapps.application.demo.DemoModeNameProvider
import com.galvemex.mobileapps.userinterface.EmulationDatasetService
import javax.inject.Inject

class DemoModeNameProviderImpl @Inject constructor(
    @Suppress("UnusedPrivateProperty") private val emulationDatasetService: EmulationDatasetService,
) : DemoModeNameProvider {
    override val demoModeName = DEFAULT_DATASET_NAME

    companion object {
        const val DEFAULT_DATASET_NAME = "Demo"
    }
}
