/*
 * Backs the tap sensitivity page with a fixed list of three sensitivity levels that supplies both
 * the option labels and the positions the UI works with. The label list index, the index emitted
 * by the selection flow and the index passed to selectOption all refer to the same entry. The
 * device key is only awaited when an option is written.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider

import androidx.annotation.StringRes
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.configuration.ConfigurationActions
import com.galvemex.mobileapps.application.configuration.ConfigurationProperties
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

internal class TapSensitivityAdjustment(
    private val deviceKey: Deferred<DeviceKey>
) : TapAdjustment {
    /**
     * This order is the on-screen order, so reordering changes which index means which level.
     */
    private val options = listOf(TapSensitivity.HIGH, TapSensitivity.MEDIUM, TapSensitivity.LOW)

    override val titleId: Int = R.string.tap_control_tap_sensitivity_page_title
    override val optionIds: List<Int> = options.map { getOptionStringId(it) }

    @StringRes
    private fun getOptionStringId(optionStringId: TapSensitivity) : Int {
        return when (optionStringId) {
            TapSensitivity.HIGH -> R.string.tap_control_tap_sensitivity_page_light
            TapSensitivity.MEDIUM -> R.string.tap_control_tap_sensitivity_page_medium
            TapSensitivity.LOW -> R.string.tap_control_tap_sensitivity_page_firm
        }
    }

    override fun selectedOptionIndexFlow(properties: ConfigurationProperties): Flow<Int> {
        return properties.tapSensitivityStates.selectedIndexFlow(deviceKey, options)
    }

    override suspend fun selectOption(optionIndex: Int, actions: ConfigurationActions) {
        // An index outside 0..2 throws IndexOutOfBoundsException.
        actions.setTapSensitivity(deviceKey.await(), options[optionIndex])
    }
}
