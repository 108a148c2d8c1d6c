/*
 * Drives the advanced volume-control screen on top of the shared volume-control view model, adding
 * ambient-balance and tinnitus sliders, an any-advanced-control flag, program navigation and a
 * filter preview dialog. Each slider turns RemoteControlManager flows into StateFlows for range,
 * availability and value, and SliderFeature sits between the UI and the device. Slider changes
 * flow from the UI into SliderFeature.setTargetValue, which writes through
 * remoteControlManager.whileStarted and is then logged with the current program name.
 * startViewModels and stopViewModels also start and stop the embedded volume slider view model.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequiredProvider
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.SliderFeature
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationNotificationRegisterer
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.common.dialogmanager.SafetyPopUpDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.TouchSoundsDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getMediaStringResourceAbbreviation
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalName
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.utils.calculateSliderRange
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.utils.isValid
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.presentation.VolumeControlSliderViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceManager
import javax.inject.Inject
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Most dependencies go straight to VolumeControlViewModel; only those used directly here are also
 * kept as fields.
 */
class AdvancedVolumeControlViewModel @Inject constructor(
    private val logHelper: RemoteControlValueUpdateLogHelper,
    appearanceManager: AppearanceManager,
    private val activityManager: ActivityManager,
    private val context: Context,
    platformLogger: PlatformLogger,
    programNameTranslationManager: ProgramNameTranslationManager,
    safetyPopUpDialogManager: SafetyPopUpDialogManager,
    patientRatingService: PatientRatingService,
    touchSoundsDialogManager: TouchSoundsDialogManager,
    insightsActivationNotificationRegisterer: InsightsActivationNotificationRegisterer,
    private val volumeControlSliderViewModel: VolumeControlSliderViewModel,
    appRatingManager: AppRatingManager,
    private val remoteControlManager: RemoteControlManager,
    analyticsLogger: AnalyticsLogger,
    connectionService: ConnectionService
) : VolumeControlViewModel(
    programNameTranslationManager,
    platformLogger,
    context,
    safetyPopUpDialogManager,
    patientRatingService,
    touchSoundsDialogManager,
    insightsActivationNotificationRegisterer,
    appRatingManager,
    activityManager,
    remoteControlManager,
    analyticsLogger,
    connectionService,
    appearanceManager
), BluetoothConnectRequiredProvider {

    // True as soon as any of the advanced controls is available
    val isAdvancedControlsAvailable: StateFlow<Boolean> = combine(
        remoteControlManager.clarityControlAvailable,
        remoteControlManager.comfortControlAvailable,
        remoteControlManager.directionalityControlAvailable,
        remoteControlManager.equalizerControlAvailable
    ) { clarity, comfort, directionality, equalizer ->
        when (true) {
            // when(true) picks the first branch whose value is true, so for example clarity false
            // and comfort true ends at the comfort branch and yields true, while all four false
            // reaches else.
            clarity -> true
            comfort -> true
            directionality -> true
            equalizer -> true
            else -> false
        }
    }.stateInWhileSubscribed(viewModelScope, false)

    /**
     * Holds the key last passed to carouselScrolled and starts empty.
     */
    private var activeInCarousel: String = ""

    /**
     * A null active program maps to the auto program-type string, and the flow holds "" until the
     * first program emits.
     */
    private val activeProgramName: StateFlow<String> =
        remoteControlManager.activeProgram.map { program ->
            context.getString(program?.getOriginalName() ?: R.string.enum_programtype_auto)
        }
            .stateInWhileSubscribed(viewModelScope, "")

    /**
     * Passed as the host argument on both slider log events.
     */
    private val hostAnalyticsString: String = "volume_control"

    /**
     * Given to calculateSliderRange as its fallback and used as the range the slider shows before
     * the device range emits.
     */
    private val defaultBalanceSliderRange = -10f..10f
    val balanceRange: StateFlow<ClosedFloatingPointRange<Float>> =
        remoteControlManager.ambientBalanceRange.map { range ->
            range.calculateSliderRange(logHelper, defaultBalanceSliderRange)
        }.stateInWhileSubscribed(viewModelScope, defaultBalanceSliderRange)

    /**
     * Starts at 0.5, the same value as defaultBalanceSliderFeatureValue below, and sends each
     * value to the device only through remoteControlManager.whileStarted; the lambda ignores its
     * second argument.
     */
    private val ambientBalanceFeature = SliderFeature(viewModelScope,
        remoteControlManager.ambientBalanceValue,
        0.5
    ) { newValue, _ -> remoteControlManager.whileStarted { setAmbientBalanceValue(newValue) } }

    // An empty range means the balance cannot be adjusted
    val canExecuteBalance: StateFlow<Boolean> = combine(remoteControlManager.ambientBalanceAvailable, balanceRange) { ambientBalanceFeatureAvailable, balanceRange ->
        ambientBalanceFeatureAvailable && balanceRange != 0f..0f
    }.stateInWhileSubscribed(viewModelScope, false)

    /**
     * Holds R.string.all_empty until the active program emits a resource id.
     */
    val mediaString: StateFlow<Int> =
        remoteControlManager.activeProgram.map { it.getMediaStringResourceAbbreviation() }
            .stateInWhileSubscribed(viewModelScope, R.string.all_empty)

    private val defaultBalanceSliderFeatureValue: Double = 0.5

    /**
     * Each call builds a new StateFlow on viewModelScope from displayValue, converted from Double
     * to Float, starting at 0.5 until the feature emits.
     */
    fun getValueBalance() = ambientBalanceFeature
        .displayValue
        .map { it.toFloat() }
        .stateInWhileSubscribed(
            viewModelScope,
            defaultBalanceSliderFeatureValue.toFloat()
        )

    /**
     * Used both as the tinnitus feature's starting value and as the initial Float of
     * getValueTinnitus, so the two begin in agreement at 0.
     */
    private var defaultTinnitusSliderFeatureValue: Double = 0.0

    private val tinnitusFeature = SliderFeature(viewModelScope,
        remoteControlManager.tinnitusValue,
        defaultTinnitusSliderFeatureValue
    ) { newValue, _ -> remoteControlManager.whileStarted { setTinnitusValue(newValue) } }
    /**
     * Like getValueBalance, each call creates a separate StateFlow from
     * tinnitusFeature.displayValue.
     */
    fun getValueTinnitus() = tinnitusFeature
        .displayValue
        .map { it.toFloat() }
        .stateInWhileSubscribed(
            viewModelScope,
            defaultTinnitusSliderFeatureValue.toFloat()
        )

    /**
     * Used as the fallback inside calculateSliderRange, as tinnitusRange's initial value, and as
     * its substitute when the calculated range is invalid.
     */
    private val defaultTinnitusSliderRange = -5f..5f

    /**
     * Reads false until tinnitusAvailable first emits.
     */
    val canExecuteTinnitus = remoteControlManager.tinnitusAvailable
        .stateInWhileSubscribed(viewModelScope, false)

    /**
     * Cold flow shared by tinnitusRange and isTinnitusSliderEnabled, so each of them collects and
     * calculates it separately.
     */
    private val calculatedTinnitusRange = remoteControlManager.tinnitusRange
        .map { newValue -> newValue.calculateSliderRange(logHelper, defaultTinnitusSliderRange) }

    // Falls back to the default range while the calculated one is invalid
    val tinnitusRange = calculatedTinnitusRange
        .map { range -> if (!range.isValid()) defaultTinnitusSliderRange else range }
        .stateInWhileSubscribed(viewModelScope, defaultTinnitusSliderRange)
    /**
     * Starts true, then follows the validity of the calculated range, so an invalid range shows
     * the -5..5 default while the slider is disabled.
     */
    val isTinnitusSliderEnabled =
        calculatedTinnitusRange.map { it.isValid() }.stateInWhileSubscribed(
            viewModelScope,
            true
        )

    val sliderPropsFlow = volumeControlSliderViewModel.sliderPropsFlow

    fun onClickSettings() {
        // Finds the selected program in advancedProgramList by id; if there is no match, or
        // nothing is selected, program is null and the bundle still carries the key with a null
        // value.
        val program = advancedProgramList.value.firstOrNull { it.id == selectedProgram.value?.id }
        val bundle = bundleOf(
            "selectedProgram" to program
        )
        emitEvent(NavigationEvent.NavigateWithBundle(R.id.navigation_program_customisation, bundle, true))
    }

    fun onClickFilter() {
        // Uses the current activity only when it passes isValid; otherwise activity is null and
        // nothing is shown.
        val activity: FragmentActivity? = (activityManager.currentActivity as FragmentActivity).takeIf { it.isValid() }
        activity?.supportFragmentManager?.also { fragmentManager ->
            if (fragmentManager.findFragmentByTag("AdvancedSettingsOAPPreviewFragment") == null) {
                val program = selectedProgram.value
                // With no selected program the dialog is opened with id 0.
                AdvancedSettingsOAPPreviewFragment.getInstance(
                    program?.id ?: 0, false
                ).show(fragmentManager, "AdvancedSettingsOAPPreviewFragment")
            }
        }
    }

    fun carouselScrolled(keyName: String) {
        activeInCarousel = keyName
    }

    fun onClickOfManagePrograms() {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_manage_programs))
    }

    fun onChangeBalanceValue(balanceValue: Float) {
        // setTargetValue runs first, with debouncing, and the analytics event is logged afterwards
        // in the same coroutine with the raw Float the UI sent.
        viewModelScope.launch {
            ambientBalanceFeature.setTargetValue(balanceValue.toDouble(), shouldDebounce = true)
            logHelper.logNewSliderValues(
                Event.ambientBalanceSliderAdjusted,
                balanceValue,
                hostAnalyticsString,
                activeProgramName.first(),
                TAG
            )
        }
    }

    /**
     * Passes the press state on so the feature knows when the user is dragging the balance slider.
     */
    fun onBalanceSliderPressed(isPressed: Boolean) = ambientBalanceFeature.setDragging(isPressed)

    fun onChangeTinnitusValue(tinnitusValue: Float) {
        // Runs under launchCatching, unlike the balance handler, which uses plain launch;
        // otherwise the steps match onChangeBalanceValue.
        viewModelScope.launchCatching {
            tinnitusFeature.setTargetValue(tinnitusValue.toDouble(), shouldDebounce = true)
            logHelper.logNewSliderValues(
                Event.tinnitusMaskerSliderAdjusted,
                tinnitusValue,
                hostAnalyticsString,
                activeProgramName.first(),
                TAG
            )
        }
    }

    /**
     * Passes the press state on so the feature knows when the user is dragging the tinnitus
     * slider.
     */
    fun onTinnitusSliderPressed(isPressed: Boolean) = tinnitusFeature.setDragging(isPressed)

    override fun startViewModels() {
        // The parent view models start before the embedded volume slider, and stopViewModels keeps
        // the same order, so sliderPropsFlow is only driven between these two calls.
        super.startViewModels()
        volumeControlSliderViewModel.start()
    }

    override fun stopViewModels() {
        super.stopViewModels()
        volumeControlSliderViewModel.stop()
    }
}
