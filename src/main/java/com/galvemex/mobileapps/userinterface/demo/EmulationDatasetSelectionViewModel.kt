/*
 * The view model of the demo bar's emulation data set selection (a screen that the app does not
 * show: it has one data set).
 */
package com.galvemex.mobileapps.userinterface.demo

import com.galvemex.mobileapps.userinterface.EmulationDatasetService
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase
import javax.inject.Inject

@Suppress("UnusedPrivateProperty")
class EmulationDatasetSelectionViewModel @Inject constructor(
    private val emulationDatasetService: EmulationDatasetService,
    private val onboardingWorkflowManager: OnboardingWorkflowManagerBase,
) : ViewModelBase()
