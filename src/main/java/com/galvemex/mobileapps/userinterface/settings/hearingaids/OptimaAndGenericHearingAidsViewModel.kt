/*
 * The hearing aids screen's view model of the app: the device buttons of HearingAidsViewModelBase
 * plus the adjustments button, which opens the remote adjustments (remote fitting messages). The
 * button is shown while the fitting provider holds at least one fitting; a click starts the
 * adjustments workflow through this view model's navigation events, telling it whether a fitting
 * is still waiting to be applied (then the devices tab is selected first).
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DeviceButton
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DeviceButtonType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OptimaAndGenericHearingAidsViewModel @Inject constructor(
    configurationManager: ConfigurationManager,
    filterHDFeatures: FilterHDFeatures,
    analyticsLogger: AnalyticsLogger,
    private val adsWorkflow: AdsWorkflow,
    private val fittingProvider: FittingProvider,
) : HearingAidsViewModelBase(analyticsLogger, configurationManager, filterHDFeatures) {

    override val adjustmentsButtonFlow: Flow<DeviceButton?> = fittingProvider.fittings.map { fittings ->
        if (fittings.isEmpty()) {
            null
        } else {
            DeviceButton(DeviceButtonType.ADJUSTMENTS, onClick = { openAdjustments() })
        }
    }

    private fun openAdjustments() {
        val messageAdsAvailable = fittingProvider.fittings.value.any { it.state == FittingProvider.FittingState.PENDING }
        adsWorkflow.start(emitEvent = { emitEvent(it) }, messageAdsAvailable = messageAdsAvailable)
    }
}
