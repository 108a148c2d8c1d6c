/*
 * Backs the screen shown when insights is not enabled for remote adjustments. Start logs a debug
 * line. The activate button runs the standalone insights activation workflow and passes its result
 * to handleInsightsActivationResult: a success goes on into the adjustment workflow without the
 * message-available flag (so no tab switch happens), any other result opens the screen for it.
 */
package com.galvemex.mobileapps.userinterface.asyncds.insights

import android.view.View
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.insightsactivation.handleInsightsActivationResult
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager
import javax.inject.Inject

class AdsInsightsNotEnabledViewModel @Inject constructor(
    private val adsWorkflow: AdsWorkflow,
    private val insightsActivationWorkflowManager: InsightsActivationWorkflowManager,
    private val platformLogger: PlatformLogger,
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    override fun registerObservers() { }

    override fun unregisterObservers() { }

    override fun start() {
        super.start()

        platformLogger.log(LogLevel.DEBUGGING, "AdsInsightsNotEnabledViewModel::start()")
    }

    fun onActivateButtonClicked(view: View) {
        // The callback runs when activation finishes, not on the click itself, so the emitted
        // events arrive later than the click.
        insightsActivationWorkflowManager.startStandalone(
            onActivationResult = { result ->
                // Activated: on into the remote adjustments; otherwise the screen for the failure.
                handleInsightsActivationResult(
                    result,
                    navigate = ::navigate,
                    onSuccess = { adsWorkflow.start(::emitEvent, false) },
                )
            }
        )
    }
}
