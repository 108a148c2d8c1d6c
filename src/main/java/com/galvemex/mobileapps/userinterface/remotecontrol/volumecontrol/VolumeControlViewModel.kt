/*
 * Drives the volume-control screen by merging the activatable programs, the available programs and
 * the chosen carousel appearance into two program lists, and by tracking the active program, the
 * boost tab and the hearing-instrument connection state as flows. User taps become remote-control
 * calls launched in viewModelScope and wrapped in remoteControlManager.whileStarted. Boost changes
 * also send analytics events, paired as OFF for the previous state and ON for the new one.
 * Patient-rating activation arrives through an observer registered in registerObservers and, once
 * it is active, turns on Firebase token registration. Subclasses hook in through startViewModels
 * and stopViewModels, which run after the base start and stop.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.EventParametersBuilder
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.HiConnectionObserver
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.PatientRatingServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationNotificationRegisterer
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.remotecontrol.common.dialogmanager.SafetyPopUpDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.drawable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.drawableIcon
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.drawableImage
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.fontSize
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.isBluetoothHfp
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.utils.updateProgramDescriptors
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.Appearance
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceManager
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Abstract base whose subclasses supply startViewModels and stopViewModels; appearanceManager is
 * used only while building programListFlow, so it is not kept as a field.
 */
abstract class VolumeControlViewModel(
    private val programNameTranslationManager: ProgramNameTranslationManager,
    private val platformLogger: PlatformLogger,
    private val context: Context,
    private val safetyPopUpDialogManager: SafetyPopUpDialogManager,
    private val patientRatingService: PatientRatingService,
    private val touchSoundsDialogManager: TouchSoundsDialogManager,
    private val insightsActivationNotificationRegisterer: InsightsActivationNotificationRegisterer,
    private val appRatingManager: AppRatingManager,
    private val activityManager: ActivityManager,
    private val remoteControlManager: RemoteControlManager,
    private val analyticsLogger: AnalyticsLogger,
    private val connectionService: ConnectionService,
    appearanceManager: AppearanceManager,
) : NavigationViewModelBase() {
    /**
     * Last activation value reported by the rating observer; enableFirebaseMessaging reads it to
     * decide whether to register a token.
     */
    private var isRatingsActivated = false

    private val activatablePrograms = stateInWhileSubscribed(
        source = remoteControlManager.activatablePrograms,
        scope = viewModelScope,
        initialValue = emptyList(),
    )

    private val availablePrograms = stateInWhileSubscribed(
        source = remoteControlManager.programs,
        scope = viewModelScope,
        initialValue = emptyList(),
    )

    /**
     * Recomputes whenever either program list or the appearance changes, so a switch between
     * pictures and icons rebuilds the carousel items without any program change.
     */
    private val programListFlow = stateInWhileSubscribed(
        source = combine(
            activatablePrograms,
            availablePrograms,
            appearanceManager.appearanceStateFlow,
        ) { activatableProgramList, availableProgramList, carouselImageAppearance ->
            if (activatableProgramList.any { it.isOptional }) {
                // When at least one activatable program is optional, only the activatable list is
                // used and nothing from availablePrograms is added.
                activatableProgramList.updateProgramDescriptors(
                    context,
                    programNameTranslationManager,
                    carouselImageAppearance,
                    ::getFromProgram
                )
            } else {
                // Optional programs are taken from the available programs when none of them is activatable
                val allPrograms = activatableProgramList + availableProgramList.filter { it.isOptional }
                // Example: activatable [A, B] with neither optional, and available [A, B, O] with
                // O optional, gives [A, B, O] before descriptors are built.
                allPrograms.updateProgramDescriptors(
                    context,
                    programNameTranslationManager,
                    carouselImageAppearance,
                    ::getFromProgram
                )
            }
        },
        scope = viewModelScope,
        initialValue = Pair(emptyList(), emptyList()),
    )
    /**
     * Carousel items taken from the second element of the pair; classicProgramList takes the first
     * element, the Program list, from the same pair.
     */
    val advancedProgramList = stateInWhileSubscribed(
        source = programListFlow.map { it.second },
        scope = viewModelScope,
        initialValue = emptyList(),
    )
    val classicProgramList = stateInWhileSubscribed(
        source = programListFlow.map { it.first },
        scope = viewModelScope,
        initialValue = emptyList(),
    )

    /**
     * Resolves the active program against classicProgramList by id, so it is null when there is no
     * active program or when its id is not in the current list.
     */
    val selectedProgram = stateInWhileSubscribed(
        source = remoteControlManager.activeProgram.combine(classicProgramList) { activeProgram, classicPrograms ->
            classicPrograms.find { it.id == activeProgram?.id }
        },
        scope = viewModelScope,
        initialValue = null,
    )

    private val _isPatientRatingsAvailable = MutableStateFlow(false)
    val isPatientRatingsAvailable: StateFlow<Boolean> = _isPatientRatingsAvailable
    /**
     * Both lambdas are method references, so observer callbacks write straight into
     * isRatingsActivated and _isPatientRatingsAvailable.
     */
    private var patientRatingServiceObserver = PatientRatingServiceObserver(
        onIsActivatedChanged = ::handleOnActivatedChanged,
        onSubmitPatientRatingCanExecuteChanged = ::handleOnSubmitPatientRatingCanExecuteChanged,
    )

    /**
     * A null steering-override state maps to tab 0, the same index as NONE.
     */
    val boostTabIndex = stateInWhileSubscribed(
        source = remoteControlManager.steeringOverride.map { getTabIndex(it) },
        scope = viewModelScope,
        initialValue = 0
    )

    /**
     * A cold callbackFlow, so each collector registers its own observer, and each emission lists
     * only the sides whose state is non-null, giving zero to two entries.
     */
    private val connectionsState: Flow<List<ConnectionState>> = callbackFlow {
        val callback = object : HiConnectionObserver() {
            override fun onConnectionStateChanged(
                leftConnectionState: ConnectionState?,
                rightConnectionState: ConnectionState?,
                connectCanExecute: Boolean
            ) {
                // trySendBlocking lets the observer callback, which is not a coroutine, push into
                // the channel and wait for buffer space instead of dropping the update.
                trySendBlocking(listOfNotNull(leftConnectionState, rightConnectionState))
            }
        }
        connectionService.registerHiConnectionObserverAsync(callback)
        // Keeps the flow open until its collector is cancelled, and the observer is unregistered
        // only at that point.
        awaitClose { connectionService.unregisterHiConnectionObserverAsync(callback) }
    }

    /**
     * Scrolling is enabled as soon as one side is CONNECTED, even if the other side is missing or
     * disconnected.
     */
    val isCarouselScrollEnabled = stateInWhileSubscribed(
        source = connectionsState.map { it.contains(ConnectionState.CONNECTED) },
        scope = viewModelScope,
        initialValue = false
    )

    val isAutomaticProgramOptionSupported = stateInWhileSubscribed(source = remoteControlManager.steeringOverrideAvailable, scope = viewModelScope, initialValue = false)
    
    val isAutomaticProgramOptionAvailable = stateInWhileSubscribed(
        source = combine(
            remoteControlManager.steeringOverrideAvailable,
            remoteControlManager.micAttenuationStates,
            remoteControlManager.micAttenuationAvailabilityState,
            connectionsState,
        ) { isSteeringOverrideAvailable, micAttenuationState, micAttenuationAvailabilityState, connectionStates ->
            val someChannelsDeactivated = micAttenuationState.left == false || micAttenuationState.right == false
            // Example: both sides CONNECTED, steering override and mic attenuation both available,
            // and mic attenuation left=false, right=true gives true. An empty connection list
            // gives false, and null mic-attenuation values do not count as deactivated.
            connectionStates.isNotEmpty() && connectionStates.all { it == ConnectionState.CONNECTED && isSteeringOverrideAvailable && micAttenuationAvailabilityState && someChannelsDeactivated }
        },
        scope = viewModelScope,
        initialValue = false
    )

    /**
     * Base start runs first, then the subclass hook.
     */
    override fun start() {
        super.start()
        startViewModels()
    }

    open fun startViewModels() {
    }

    /**
     * Base stop runs first, then the subclass hook.
     */
    override fun stop() {
        super.stop()
        stopViewModels()
    }

    open fun stopViewModels() {
    }

    /**
     * Each resume asks the dialog managers and the rating manager to show their prompts. Whether
     * anything appears is left to those managers.
     */
    override fun resume() {
        safetyPopUpDialogManager.showSafetyInfoDialog()
        touchSoundsDialogManager.showTouchSoundsEnabledDialog()
        val currentActivity: AppCompatActivity = activityManager.currentActivity as AppCompatActivity
        appRatingManager.launchPlayStoreRatingIfConditionsAreMet(currentActivity)
    }

    /**
     * Remote control changes.
     */
    fun onClickBoostConfigurationTab(index: Int) {
        // Taps are ignored unless the full automatic-option condition holds at this moment.
        if (!isAutomaticProgramOptionAvailable.value) {
            return
        }
        // Order matters: logging reads previousSteeringOverrideState before it is overwritten. An
        // index that matches no state makes first throw before anything is sent.
        launchCatching(viewModelScope) { 
            // Find the SteeringOverrideState corresponding to the new index
            val newSteeringState = SteeringOverrideState.entries.first { state -> state.getTabIndex() == index }
            // Take the device's current boost state as the previous state
            previousSteeringOverrideState = SteeringOverrideState.entries.first { state -> state.getTabIndex() == boostTabIndex.value }

            // Set the new boost configuration value
            remoteControlManager.whileStarted { setSteeringOverrideValue(newSteeringState) }
            // Log analytics events for the change in state
            logSteeringOverrideEvents(newSteeringState)
            // Save state for next tab switch
            previousSteeringOverrideState = newSteeringState
         }
    }

    fun selectProgram(identifier: Int) {
        launchCatching(viewModelScope) {
            // Reselecting the current program sends nothing to the device.
            if (selectedProgram.value?.id == identifier) {
                return@launchCatching
            }

            // first() on the StateFlow returns the current list at once, and an id that is not in
            // it ends the call silently.
            val program = classicProgramList.first().find { it.id == identifier } ?: return@launchCatching
            platformLogger.log(LogLevel.VERBOSE, "ProgramSelectionViewModel: SettingActiveProgram: ${getProgramName(program)}")
            remoteControlManager.whileStarted {
                setActiveProgram(program)
            }
        }
    }

    /**
     * Navigation only happens here. Whether ratings are allowed is exposed separately through
     * isPatientRatingsAvailable.
     */
    fun onRatingsClicked() = emitEvent(NavigationEvent.Navigate(R.id.navigation_rating_selection))

    private fun handleOnSubmitPatientRatingCanExecuteChanged(canStartRating: Boolean) {
        _isPatientRatingsAvailable.value = canStartRating
    }

    /**
     * Must be paired with unregisterObservers on the same observer instance, or rating callbacks
     * keep arriving.
     */
    override fun registerObservers() {
        patientRatingService.registerObserverAsync(patientRatingServiceObserver)
    }

    override fun unregisterObservers() {
        patientRatingService.unregisterObserverAsync(patientRatingServiceObserver)
    }

    /**
     * Uses the original, untranslated-style name for logging, while getCustomProgramName builds
     * the name shown in the carousel.
     */
    private fun getProgramName(program: Program?): String? {
        return program?.let {
            it.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager)
        }
    }

    fun getCustomProgramName(program: Program): String {
        return program.getProgramNameWithInstanceNumber(programNameTranslationManager)
    }

    private fun getTabIndex(state: SteeringOverrideState?): Int {
        return state?.getTabIndex() ?: 0
    }

    /**
     * Deactivation only stores false and does not turn Firebase auto-init back off.
     */
    private fun handleOnActivatedChanged(isActivated: Boolean) {
        isRatingsActivated = isActivated
        enableFirebaseMessaging()
    }

    /**
     * Auto-init is turned on before registerFirebaseToken so the Firebase token can be generated.
     */
    private fun enableFirebaseMessaging() {
        if (isRatingsActivated) {
            val firebaseMessaging = FirebaseMessaging.getInstance()
            // Make sure the Firebase framework is enabled to auto generate Firebase Instance token
            if (!firebaseMessaging.isAutoInitEnabled) {
                firebaseMessaging.isAutoInitEnabled = true
            }
            insightsActivationNotificationRegisterer.registerFirebaseToken()
        }
    }

    /**
     * Builds one carousel entry for updateProgramDescriptors. A null program yields a default
     * CarouselItem, isSelected always starts false, and Bluetooth HFP programs are marked not
     * user-adjustable.
     */
    private fun getFromProgram(
        program: Program?,
        isAutomaticProgram: Boolean = false,
        carouselImageAppearance: Appearance,
    ): CarouselItem {
        return program?.let {
            CarouselItem(
                id = it.id,
                text = getCustomProgramName(it),
                isSelected = false,
                isAutomaticAssistant = isAutomaticProgram,
                drawableImage = when(carouselImageAppearance) {
                    Appearance.PICTURES -> it.drawableImage
                    Appearance.ICONS -> it.drawableIcon
                },
                drawable = it.drawable,
                fontSize = it.fontSize,
                isOptionalProgram = it.isOptional,
                isUserAdjustable = !it.isBluetoothHfp,
            )
        } ?: CarouselItem()
    }

    /**
     * Starts at NONE and is refreshed from the device's current boost state on each boost-tab tap.
     */
    private var previousSteeringOverrideState: SteeringOverrideState = SteeringOverrideState.NONE

    /**
     * Example: previous COMFORT and new CLARITY log automatComfortBoost OFF, then
     * automatClarityBoost ON. Moving from COMFORT to NONE logs only the OFF event.
     */
    private fun logSteeringOverrideEvents(programOptionState: SteeringOverrideState) {
        previousSteeringOverrideState.takeIf { it != SteeringOverrideState.NONE }
            ?.let {
                internalSteeringOverrideLogAnalytics(
                    event = getSteeringOverrideEvent(it),
                    valueString = "OFF"
                )
            }

        programOptionState.takeIf { it != SteeringOverrideState.NONE }
            ?.let {
                internalSteeringOverrideLogAnalytics(
                    event = getSteeringOverrideEvent(it),
                    valueString = "ON"
                )
            }
    }

    /**
     * Only COMFORT and CLARITY reach this, because both callers filter out NONE first.
     */
    private fun getSteeringOverrideEvent(state: SteeringOverrideState): Event = when (state) {
        SteeringOverrideState.COMFORT -> Event.automatComfortBoost
        SteeringOverrideState.CLARITY -> Event.automatClarityBoost
        else -> throw IllegalArgumentException("Invalid SteeringOverrideState index")
    }

    /**
     * Each call sends one event carrying a single string value parameter, either ON or OFF.
     */
    private fun internalSteeringOverrideLogAnalytics(event: Event, valueString: String) {
        val builder: EventParametersBuilder = analyticsLogger.makeEventBuilder()
        builder.withString(Parameter.value, valueString)
        analyticsLogger.logEvent(event, builder)
    }

    companion object {
        var TAG: String = VolumeControlViewModel::class.java.simpleName

        /**
         * The index is the boost tab position, and onClickBoostConfigurationTab reverses this
         * mapping by searching all entries for the matching index.
         */
        fun SteeringOverrideState.getTabIndex(): Int {
            return when (this) {
                SteeringOverrideState.NONE -> 0
                SteeringOverrideState.COMFORT -> 1
                SteeringOverrideState.CLARITY -> 2
            }
        }
    }
}
