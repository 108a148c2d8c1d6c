/*
 * Maps a fixed list of double-tap actions to option indices, so the order of that list sets both
 * the order of the labels and the index that comes back on selection. Reading delegates to
 * selectedIndexFlow on the per-device double-tap states with the deferred key and the option list.
 * Selecting writes the chosen action for the awaited key and then logs an analytics event.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.configuration.ConfigurationActions
import com.galvemex.mobileapps.application.configuration.ConfigurationProperties
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.TapControlChangeEvent
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * TapAdjustment for double taps.
 */
internal class DoubleTapAdjustment(
    private val deviceKey: Deferred<DeviceKey>,
    private val analyticsLogger: AnalyticsLogger
) : TapAdjustment {

    /**
     * Index 0 is STREAMPAUSERESUME, 1 is VOICEASSISTANT and 2 is NONE; reordering this list
     * changes which action each shown index stands for.
     */
    private val options: List<DoubleTapAction> = listOf(
        DoubleTapAction.STREAMPAUSERESUME,
        DoubleTapAction.VOICEASSISTANT,
        DoubleTapAction.NONE
    )

    override val titleId: Int = R.string.tap_control_custom_actions_title

    override val optionIds: List<Int> = options.map { it.getOptionStringId() }

    private fun DoubleTapAction.getOptionStringId(): Int {
        return when (this) {
            DoubleTapAction.STREAMPAUSERESUME -> R.string.tap_control_custom_actions_page_toggle_steaming
            DoubleTapAction.VOICEASSISTANT -> R.string.tap_control_custom_actions_page_voice_assistant
            DoubleTapAction.NONE -> R.string.tap_control_custom_actions_page_off
        }
    }

    override fun selectedOptionIndexFlow(properties: ConfigurationProperties): Flow<Int> =
        properties.doubleTapActionStates.selectedIndexFlow(deviceKey, options)

    override suspend fun selectOption(optionIndex: Int, actions: ConfigurationActions) {
        // An index outside 0..2 throws IndexOutOfBoundsException before anything is written; for
        // example, index 1 writes VOICEASSISTANT.
        val newDoubleTapAction: DoubleTapAction = options[optionIndex]

        actions.setDoubleTapAction(deviceKey.await(), newDoubleTapAction)
        // The event is logged only after setDoubleTapAction returns without throwing.
        analyticsLogger.logEvent(
            TapControlChangeEvent(newDoubleTapAction)
        )
    }
}
