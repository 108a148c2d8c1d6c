/*
 * Picks the TapAdjustment implementation for a tap-control page from the requested adjustment
 * type. Each implementation gets the same deferred device key, so it can await the key later.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.TapControlAdjustmentType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Deferred

@Singleton
class TapAdjustmentProvider @Inject constructor(
    private val analyticsLogger: AnalyticsLogger
) {
    fun provideTapAdjustment(
        deviceKey: Deferred<DeviceKey>,
        tapControlAdjustmentType: TapControlAdjustmentType
    ): TapAdjustment {
        return when (tapControlAdjustmentType) {
            // The when covers the whole enum, so a new adjustment type will not compile until it
            // gets a branch here. Only the custom-actions branch receives the analytics logger.
            TapControlAdjustmentType.CUSTOM_ACTIONS -> DoubleTapAdjustment(deviceKey, analyticsLogger)
            TapControlAdjustmentType.TAP_SENSITIVITY -> TapSensitivityAdjustment(deviceKey)
        }
    }
}
