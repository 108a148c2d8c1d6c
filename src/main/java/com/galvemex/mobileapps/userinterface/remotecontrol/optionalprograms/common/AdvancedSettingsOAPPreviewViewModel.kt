/*
 * Backs a preview sheet for an optional program's advanced settings. It offers three sliders
 * (directionality, clarity, comfort), an equalizer band control and an equalizer preset list, all
 * bound to RemoteControlManager. Each control wraps a SliderFeature that observes the manager's
 * value flow and writes user changes back inside whileStarted. The isVolatile flag, supplied by
 * subclasses, picks the persistent or volatile setter. Availability flows decide which sliders
 * sliderStates exposes, and persistChanges asks every control to persist its displayed value, one
 * after another.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import android.util.Log

import androidx.fragment.app.DialogFragment

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlActions
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlProperties
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.utility.SliderFeature
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Subclasses supply the title, the save action, the volatility mode and the analytics host string
 * that the shared slider logic reads each time a value is written.
 */
abstract class AdvancedSettingsOAPPreviewViewModel(
    private val remoteControlManager: RemoteControlManager,
    private val analyticsLogger: AnalyticsLogger,
    private val logHelper: RemoteControlValueUpdateLogHelper,
    val previewDialogFragmentSheet: DialogFragment
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    companion object {
        /**
         * The class is named, so simpleName is never null here; the tag also prefixes each
         * slider's own logTag.
         */
        private val TAG = AdvancedSettingsOAPPreviewViewModel::class.simpleName!!
    }

    abstract val previewTitleText: StateFlow<String>
    abstract fun onSaveButtonClicked()
    /**
     * Read on every onValueChanged call, so changing it affects only later writes, never values
     * already sent.
     */
    abstract var isVolatile: Boolean
    /**
     * Read at log time for each new slider or equalizer value, so it must be set before the user
     * moves a control.
     */
    abstract var hostAnalyticsString: String

    /**
     * Re-emits whenever either the available presets or the active program changes, and holds an
     * empty list until both have produced a value while a subscriber is present.
     */
    val valueEqualizerPresets =
        remoteControlManager.equalizerAvailablePresets.combine(remoteControlManager.activeProgram) { presets, activeProgram ->
            getEqualizerPresets(presets, activeProgram)
        }.stateInWhileSubscribed(viewModelScope, emptyList())

    /**
     * Keeps the order of the available presets; with no active program, both programType and
     * programStreamingSourceInfo are passed as null.
     */
    private fun getEqualizerPresets(
        availableProgramPresets: List<EqualizerPresetType>,
        activeProgram: Program?
    ): List<ProgramPresetInformation> =
        availableProgramPresets.map { programPresetType ->
            with(ProgramPresetInformation.RockPopPreset) { programPresetType.toProgramPresetInformation(
                programType = activeProgram?.programType,
                streamingSourceInfo = activeProgram?.streamingSourceInfo
            ) }
        }

    /**
     * The lambdas tie one slider to a single remote-control feature: one reads its value, one
     * reads its availability, and two setters write to the device.
     */
    private inner class SliderStateImpl(
        override val titleStringId: Int,
        override val startLabelStringId: Int,
        override val endLabelStringId: Int,
        override val forceLeftToRight: Boolean = false,
        getValueFlow: (RemoteControlManager) -> Flow<Double>,
        getAvailabilityFlow: (RemoteControlProperties) -> Flow<Boolean>,
        setPersistent: suspend RemoteControlActions.(Double) -> Unit,
        setVolatile: suspend RemoteControlActions.(Double) -> Unit,
        setValueAnalyticsEvent: Event,
        private val featureTag: String
    ) : SliderState {
        private val logTag = "$TAG($featureTag)"
        /**
         * Float start value shown on valueFlow before SliderFeature's display value arrives; it
         * matches the 0.5 Double passed to SliderFeature.
         */
        private val defaultValue = 0.5f

        /**
         * SliderFeature calls updateValue with the new value and a persistent flag. The flag picks
         * setPersistent or setVolatile, and every write is logged with the preview's current
         * title.
         */
        private val sliderFeature = SliderFeature(
            scope = viewModelScope,
            valueFlow = remoteControlManager.let(getValueFlow).onEach { value ->
                logHelper.logSliderValueReceived(value, featureTag, logTag)
            },
            defaultValue = 0.5,
            updateValue = { newValue: Double, persistent: Boolean ->
                logHelper.logNewSliderValue(setValueAnalyticsEvent, newValue, hostAnalyticsString, featureTag, previewTitleText.value, logTag)
                remoteControlManager.whileStarted {
                    (if (persistent) setPersistent else setVolatile).invoke(this, newValue)
                }
            }
        )

        override val valueFlow = sliderFeature.displayValue
            .map { it.toFloat() }
            .stateInWhileSubscribed(viewModelScope, defaultValue)
        /**
         * Left cold on purpose: it is collected only through the sliderStates combine, so
         * availability is logged only while sliderStates has subscribers.
         */
        val availabilityFlow = remoteControlManager.let(getAvailabilityFlow).onEach { availability ->
            logHelper.logAvailability(availability, logTag)
        }

        /**
         * The persistent flag is the inverse of isVolatile. For example, with isVolatile true a
         * move to 0.7 ends in setVolatile(0.7) once SliderFeature calls updateValue.
         */
        override fun onValueChanged(newValue: Float) {
            sliderFeature.setTargetValue(newValue.toDouble(), !isVolatile)
        }

        /**
         * Passes the drag state to SliderFeature so it can tell an ongoing drag from a release.
         */
        override fun onPressedChanged(isPressed: Boolean) {
            sliderFeature.setDragging(isPressed)
        }

        /**
         * Failures other than cancellation are logged and not rethrown, so persistChanges goes on
         * to the remaining controls.
         */
        suspend fun persist() {
            try {
                sliderFeature.persistDisplayValue()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "Failed to persist preview value for $featureTag", e)
            }
        }
    }

    private inner class EqualizerSliderStateImpl : EqualizerSliderState {
        private val featureTag = "XDomEqualizer"
        /**
         * All-zero bands are shown until the device reports its real equalizer values.
         */
        private val defaultValue = EqualizerBands(0, 0, 0)

        private val logTag = "$TAG($featureTag)"
        private val sliderFeature = SliderFeature(
            scope = viewModelScope,
            valueFlow = remoteControlManager.equalizerBands.onEach { value ->
                logHelper.logEqualizerValueReceived(value, logTag)
            },
            defaultValue = defaultValue,
            valueFilterDuration = 1200.toDuration(DurationUnit.MILLISECONDS),
            updateValue = { newValue: EqualizerBands, _: Boolean ->
                logHelper.logNewEqualizerValues(
                    Event.equalizerAdjusted,
                    newValue,
                    hostAnalyticsString,
                    previewTitleText.value,
                    logTag
                )
                remoteControlManager.whileStarted {
                    setEqualizerValue(newValue)
                }
            }
        )

        override val valueFlow = sliderFeature.displayValue
            .stateInWhileSubscribed(viewModelScope, defaultValue)
        /**
         * Unlike the sliders, this availability is kept as a StateFlow starting at false, so the
         * equalizer stays hidden until the device reports it as available.
         */
        override val availabilityFlow = remoteControlManager.equalizerControlAvailable
            .onEach { availability ->
                logHelper.logAvailability(availability, logTag)
            }
            .stateInWhileSubscribed(viewModelScope, false)

        /**
         * Same persistence rule as the sliders; the flag reaches SliderFeature but the updateValue
         * callback above does not use it.
         */
        override fun onValueChanged(newValue: EqualizerBands) {
            sliderFeature.setTargetValue(newValue, !isVolatile)
        }

        override fun onPressedChanged(isPressed: Boolean) {
            sliderFeature.setDragging(isPressed)
        }

        suspend fun persist() {
            try {
                sliderFeature.persistDisplayValue()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "Failed to persist preview value for $featureTag", e)
            }
        }
    }

    interface SliderState {
        val titleStringId: Int
        val startLabelStringId: Int
        val endLabelStringId: Int
        val forceLeftToRight: Boolean
        val valueFlow: StateFlow<Float>
        fun onValueChanged(newValue: Float)
        fun onPressedChanged(isPressed: Boolean)
    }

    /**
     * The order of this list matters: sliderStates matches each availability result to a slider by
     * index.
     */
    private val internalSliderStates: List<SliderStateImpl> = listOf(
        SliderStateImpl(
            titleStringId = R.string.advancedcontrol_mic_focus_title,
            startLabelStringId = R.string.advancedcontrol_wide,
            endLabelStringId = R.string.advancedcontrol_focus,
            getValueFlow = { it.directionalityControlValue },
            getAvailabilityFlow = { it.directionalityControlAvailable },
            setPersistent = { setDirectionalityControlValue(it) },
            setVolatile = { setDirectionalityControlPreviewValue(it) },
            setValueAnalyticsEvent = Event.micFocusSliderAdjusted,
            featureTag = "Directionality"
        ),
        SliderStateImpl(
            titleStringId = R.string.advancedcontrol_speech_enhancement_title,
            startLabelStringId = R.string.advancedcontrol_zero,
            endLabelStringId = R.string.advancedcontrol_hundred,
            forceLeftToRight = true,
            getValueFlow = { it.clarityControlValue },
            getAvailabilityFlow = { it.clarityControlAvailable },
            setPersistent = { setClarityControlValue(it) },
            setVolatile = { setClarityControlPreviewValue(it) },
            setValueAnalyticsEvent = Event.enhanceSpeechSliderAdjusted,
            featureTag = "Clarity"
        ),
        SliderStateImpl(
            titleStringId = R.string.advancedcontrol_noise_reduction_title,
            startLabelStringId = R.string.advancedcontrol_zero,
            endLabelStringId = R.string.advancedcontrol_hundred,
            forceLeftToRight = true,
            getValueFlow = { it.comfortControlValue },
            getAvailabilityFlow = { it.comfortControlAvailable },
            setPersistent = { setComfortControlValue(it) },
            setVolatile = { setComfortControlPreviewValue(it) },
            setValueAnalyticsEvent = Event.reduceNoiseSliderAdjusted,
            featureTag = "Comfort"
        )
    )

    /**
     * Kept with its concrete type so persistChanges can reach persist(), which the public
     * interface does not expose.
     */
    private val _equalizerSliderState = EqualizerSliderStateImpl()

    // Only the sliders whose feature is currently available are exposed
    val sliderStates: StateFlow<ImmutableList<SliderState>> =
        combine(internalSliderStates.map { it.availabilityFlow }) { activeStates ->
            internalSliderStates.filterIndexed { index, _ -> activeStates[index] }.toImmutableList()
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), persistentListOf())
    val equalizerSliderState: EqualizerSliderState = _equalizerSliderState

    interface EqualizerSliderState {
        val valueFlow: StateFlow<EqualizerBands>
        val availabilityFlow: StateFlow<Boolean>
        fun onValueChanged(newValue: EqualizerBands)
        fun onPressedChanged(isPressed: Boolean)
    }

    /**
     * Wraps setEqualizerSteps so the write runs only while the manager is started.
     */
    private suspend fun setEqualizerValue(newValue: EqualizerBands) {
        remoteControlManager.whileStarted {
            setEqualizerSteps(newValue)
        }
    }

    private suspend fun setEqualizerPreset(presetType: EqualizerPresetType) {
        remoteControlManager.whileStarted {
            setEqualizerPreset(presetType)
        }
    }

    /**
     * Open so subclasses can add work on cancel; by default it only closes the sheet passed in at
     * construction.
     */
    open fun onCancelButtonClicked() {
        previewDialogFragmentSheet.dismiss()
    }

    fun onBackButtonClicked() {
        emitEvent(NavigationEvent.GoBack)
    }

    /**
     * Runs in order: the three sliders first, then the equalizer. Each persist call catches its
     * own failure, so one failing feature does not stop the rest.
     */
    suspend fun persistChanges() {
        internalSliderStates.forEach { it.persist() }
        _equalizerSliderState.persist()
    }

    /**
     * The analytics event is logged only after the preset call returns. If setting the preset
     * throws, launchCatching ends the coroutine before the event is sent.
     */
    fun equalizerPresetUpdated(preset: EqualizerPresetType) {
        viewModelScope.launchCatching {
            setEqualizerPreset(preset)

            val eventParams = analyticsLogger.makeEventBuilder()
            analyticsLogger.logEvent(toAnalyticsEvent(preset), eventParams)
        }
    }

    /**
     * The when has no else branch, so adding a value to EqualizerPresetType will not compile until
     * it is mapped here.
     */
    private fun toAnalyticsEvent(presetType: EqualizerPresetType): Event =
        when (presetType) {
            EqualizerPresetType.Classical -> Event.eqPresetClassical
            EqualizerPresetType.JazzBlue -> Event.eqPresetJazzBlue
            EqualizerPresetType.Folk -> Event.eqPresetFolk
            EqualizerPresetType.RockPop -> Event.eqPresetRockPop
            EqualizerPresetType.Comfort -> Event.eqPresetComfort
            EqualizerPresetType.Country -> Event.eqPresetCountry
            EqualizerPresetType.Clarity -> Event.eqPresetClarity
            EqualizerPresetType.Flat -> Event.eqPresetFlat
        }

    override fun registerObservers() {
        // No observers are needed here
    }

    override fun unregisterObservers() {
        // No observers, therefore nothing to unregister
    }

}
