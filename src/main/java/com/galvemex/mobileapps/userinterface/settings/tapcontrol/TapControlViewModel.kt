/*
 * Backs a tap-control settings screen by turning ConfigurationManager streams into per-side
 * StateFlows: translated double-tap action and sensitivity labels, feature-availability flags and
 * whether streaming is enabled and available. The screen's binaural switch reaches
 * onCheckedChanged, which logs an analytics event and then writes acceptEndCallOrAcceptStream. Row
 * clicks reach onClick, which matches the parent view's tag against four tag strings and emits a
 * navigation event carrying side, adjustment type and title. initializeViews must be called with
 * the binding before switch changes are handled.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.util.asSideRelatedStateFlow
import com.galvemex.mobileapps.application.util.isSuccess
import com.galvemex.mobileapps.application.util.resultOrDefault
import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.TapControlFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.TapControlAdjustmentType
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

class TapControlViewModel @Inject constructor(
    private val analyticsLogger: AnalyticsLogger,
    private val context: Context,
    private val configurationManager: ConfigurationManager,
    activityManager: ActivityManager,
    connectionService: ConnectionService,
) : SharedSettingsViewModel(connectionService) {

    /**
     * The lambda turns the left side's result into a display label, with resultOrDefault
     * substituting NONE; the same NONE label is the value before any state arrives.
     */
    val leftSideCustomAction = configurationManager.doubleTapActionStates.asSideRelatedStateFlow(
        default = DoubleTapAction.NONE.translateTapGestureType(context),
        side = Side.LEFT,
        scope = viewModelScope
    ) {
        it.resultOrDefault(DoubleTapAction.NONE).translateTapGestureType(context)
    }

    /**
     * Mirrors leftSideCustomAction but reads the right side's entry of the same
     * doubleTapActionStates source.
     */
    val rightSideCustomAction = configurationManager.doubleTapActionStates.asSideRelatedStateFlow(
        default = DoubleTapAction.NONE.translateTapGestureType(context),
        side = Side.RIGHT,
        scope = viewModelScope
    ) {
        it.resultOrDefault(DoubleTapAction.NONE).translateTapGestureType(context)
    }

    /**
     * Falls back to LOW, both as the starting value and through resultOrDefault, so a side with no
     * usable sensitivity still shows LOW's label.
     */
    val leftTapSensitivityConf =
        configurationManager.tapSensitivityStates.asSideRelatedStateFlow(
            default = TapSensitivity.LOW.translateTapSensitivity(context),
            side = Side.LEFT,
            scope = viewModelScope
        ) { it.resultOrDefault(TapSensitivity.LOW).translateTapSensitivity(context) }

    val rightTapSensitivityConf =
        configurationManager.tapSensitivityStates.asSideRelatedStateFlow(
            default = TapSensitivity.LOW.translateTapSensitivity(context),
            side = Side.RIGHT,
            scope = viewModelScope
        ) { it.resultOrDefault(TapSensitivity.LOW).translateTapSensitivity(context) }

    /**
     * True only when isSuccess matches the result against ENABLED; any other outcome, and the time
     * before the first value, reads as false.
     */
    val isStreamingEnabled =
        configurationManager.isStreamingEnabled
            .map { it.isSuccess(AcceptEndCallOrAcceptStreamState.ENABLED) }
            .stateInWhileSubscribed(
                scope = viewModelScope,
                default = false
            )

    /**
     * WhileSubscribed() has no stop timeout, so upstream collection ends as soon as the last
     * collector leaves and restarts on the next one.
     */
    val streamingAvailabilityState =
        configurationManager.streamingAvailabilityState
            .map { it == FeatureState.Available }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                false
            )

    /**
     * Starts at false, so a side is treated as unavailable until its feature state is exactly
     * FeatureState.Available.
     */
    val leftTapControlAvailable =
        configurationManager.doubleTapActionFeatureStates.asSideRelatedStateFlow(
            default = false,
            side = Side.LEFT,
            scope = viewModelScope
        ) { it == FeatureState.Available }

    val rightTapControlAvailable =
        configurationManager.doubleTapActionFeatureStates.asSideRelatedStateFlow(
            default = false,
            side = Side.RIGHT,
            scope = viewModelScope
        ) { it == FeatureState.Available }

    /**
     * Availability of sensitivity is tracked apart from double-tap availability, so each row can
     * be shown or hidden per side on its own.
     */
    val leftTapSensitivityAvailable =
        configurationManager.tapSensitivityFeatureStates.asSideRelatedStateFlow(
            default = false,
            side = Side.LEFT,
            scope = viewModelScope
        ) { it == FeatureState.Available }

    val rightTapSensitivityAvailable =
        configurationManager.tapSensitivityFeatureStates.asSideRelatedStateFlow(
            default = false,
            side = Side.RIGHT,
            scope = viewModelScope
        ) { it == FeatureState.Available }

    /**
     * onClick compares parent tags to these resolved strings with equals, so layout tags must hold
     * exactly this text; reassigning a var changes which tag opens which adjustment.
     */
    var leftSideCustomTag: String = context.getString(R.string.tap_control_custom_action_left_side_title)
    var rightSideCustomTag: String = context.getString(R.string.tap_control_custom_action_right_side_title)
    var leftSideSensitivityTag: String = context.getString(R.string.tap_control_tap_sensitivity_left_side)
    var rightSideSensitivityTag: String = context.getString(R.string.tap_control_tap_sensitivity_right_side)

    fun initializeViews(binding: TapControlFragmentBinding) {
        binding.apply {
            // Routes through onCheckedChanged so the pressed check and the analytics call apply to
            // every change of this switch.
            tapControlBinauralSwitch.setOnCheckedChangeListener { button, isChecked ->
                onCheckedChanged(button, isChecked)
            }
        }
    }

    fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Changes made while the button isn't pressed, such as setChecked from code, return here
        // without logging or writing, so they never echo back to the device.
        if (!button.isPressed) return
        val builder = analyticsLogger.makeEventBuilder()
        builder.withString(Parameter.value, isChecked.toOnOffAnalyticsString())

        analyticsLogger.logEvent(
            Event.tcStreamingCall,
            builder
        )
        // The write runs after the analytics event, so the event is logged even if the write then
        // fails.
        viewModelScope.launch {
            try {
                configurationManager.whileStarted {
                    setAcceptEndCallOrAcceptStream(isChecked)
                }
            } catch (e: Exception) {
                Log.e(
                    "TapControlViewModel",
                    "Failed to set acceptEndCallOrAcceptStream",
                    e
                )
                button.isChecked = !isChecked
            }
        }
    }

    // The clicked view's parent carries a tag telling which side and adjustment to open
    fun onClick(view: View) {
        // The clicked view's parent must be a View; its tag decides the target.
        val nestedLayoutTag = (view.parent as View).tag

        // There is no else branch, so a tag that matches none of the four strings leaves the click
        // without effect.
        when (nestedLayoutTag) {
            leftSideCustomTag -> onButtonClicked(Side.LEFT, TapControlAdjustmentType.CUSTOM_ACTIONS)
            rightSideCustomTag -> onButtonClicked(Side.RIGHT, TapControlAdjustmentType.CUSTOM_ACTIONS)
            leftSideSensitivityTag -> onButtonClicked(Side.LEFT, TapControlAdjustmentType.TAP_SENSITIVITY)
            rightSideSensitivityTag -> onButtonClicked(Side.RIGHT, TapControlAdjustmentType.TAP_SENSITIVITY)
        }
    }

    private fun onButtonClicked(
        side: Side,
        type: TapControlAdjustmentType
    ) {
        // The adjustment screen reads these keys; Side and TapControlAdjustmentType are enums and
        // so go in as Serializable values.
        val arguments = bundleOf(
            "nameResourceId" to getTapControlAdjustmentTitle(side, type),
            "tap_control_adjustment_side" to side,
            "tap_control_adjustment_types" to type
        )
        emitEvent(NavigationEvent.NavigateWithBundle(R.id.navigation_tap_control_adjustment, arguments))
    }

    /**
     * Example: RIGHT with TAP_SENSITIVITY gives tap_control_tap_sensitivity_right_side, the same
     * resource as rightSideSensitivityTag, so the opened screen's title matches the row's tag
     * text.
     */
    private fun getTapControlAdjustmentTitle(tapAdjustmentSide: Side, tapAdjustmentType: TapControlAdjustmentType) : Int {
        return when (tapAdjustmentType) {
            TapControlAdjustmentType.CUSTOM_ACTIONS -> {
                when (tapAdjustmentSide) {
                    Side.LEFT -> R.string.tap_control_custom_action_left_side_title
                    Side.RIGHT -> R.string.tap_control_custom_action_right_side_title
                }
            }
            TapControlAdjustmentType.TAP_SENSITIVITY -> {
                when (tapAdjustmentSide) {
                    Side.LEFT -> R.string.tap_control_tap_sensitivity_left_side
                    Side.RIGHT -> R.string.tap_control_tap_sensitivity_right_side
                }
            }
        }
    }

    /**
     * Turns the switch state into the analytics parameter value, "ON" for true and "OFF" for
     * false.
     */
    private fun Boolean.toOnOffAnalyticsString(): String = when (this) {
        true -> "ON"
        false -> "OFF"
    }
}
