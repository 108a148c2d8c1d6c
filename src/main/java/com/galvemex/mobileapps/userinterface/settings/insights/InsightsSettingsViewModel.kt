/*
 * Backs the Insights settings screen: it builds one toggle for each Insights feature the config
 * turns on, loads which of those features are enabled, and runs a confirmation dialog that
 * deactivates Insights through the rating service. The screen observes one state flow that holds
 * either the shared settings object or Error, and Retry reloads it. The dialog has its own flow,
 * which actions move from Hidden to Idle, then to Success or back to Hidden. Network changes and
 * code entry both recompute whether Deactivate is enabled. Deactivation results come in on a
 * callback and are posted to the main thread before they touch state.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import android.util.Log
import androidx.annotation.StringRes
import com.galvemex.mobileapps.patientinsights.DeactivateReceiver
import com.galvemex.mobileapps.patientinsights.PatientRatingDeactivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingDeactivationStatus
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.ConnectionManager
import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.common.utility.ToggleState
import com.galvemex.mobileapps.userinterface.common.utility.ToggleStateImpl
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsDeactivationHistory
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class InsightsSettingsViewModel @Inject constructor(
    private val patientInsightsService: PatientInsightsService,
    patientInsightsConfigManager: PatientInsightsConfigManager,
    private val activityManager: ActivityManager,
    private val connectionManager: ConnectionManager,
    private val patientRatingService: PatientRatingService,
    private val insightsDeactivationHistory: InsightsDeactivationHistory,
    private val insightFeaturesLocalStore: InsightFeaturesLocalStore
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {
    
    /**
     * A feature gets a toggle only if its insights config flag is set, and the list keeps the
     * order Ratings, Coach, SuccessCheck. If all three flags are off, the list is empty and
     * loading initializes nothing.
     */
    private val internalToggleStates: List<InsightsToggleStateImpl> = listOfNotNull(
        if (patientInsightsConfigManager.insightsConfig.showRatings) InsightsToggleStateImpl(
            PatientInsightsService.InsightsFeatureCode.Ratings,
            nameStringId = R.string.insights_settings_ratings_title,
            descriptionStringId = R.string.insights_settings_ratings_description
        ) else null,
        if (patientInsightsConfigManager.insightsConfig.showCoach) InsightsToggleStateImpl(
            PatientInsightsService.InsightsFeatureCode.Coach,
            nameStringId = R.string.insights_settings_coach_title,
            descriptionStringId = R.string.insights_settings_coach_description
        ) else null,
        if (patientInsightsConfigManager.insightsConfig.showSuccessCheck) InsightsToggleStateImpl(
            PatientInsightsService.InsightsFeatureCode.SuccessCheck,
            nameStringId = R.string.insights_settings_hcp_title,
            descriptionStringId = R.string.insights_settings_hcp_description
        ) else null
    )

    /**
     * Starts as Hidden. Only the Idle variant carries the code, network, loading and error fields,
     * so most dialog handlers return early unless the dialog is Idle.
     */
    private val internalDeactivationDialogState = MutableStateFlow<InsightsDeactivationDialogState>(InsightsDeactivationDialogState.Hidden)

    /**
     * One instance is reused for every successful load, so a retry after Error shows the same
     * toggle objects again.
     */
    private val settingsState = object : InsightsSettingsScreenState.Settings {
        override val toggleStates: List<ToggleState>
            get() = internalToggleStates
        
        // Merges the error flows of all toggles into one stream of banners, each already mapped to
        // a message for its feature and direction.
        override val errors: Flow<BannerError> = internalToggleStates.map { it.errors }.merge()

        // Created once with stateIn, which starts one eager collection in viewModelScope. The flow
        // reads false until the config flow emits.
        override val deactivateEnabled: StateFlow<Boolean> =
            patientInsightsConfigManager.deactivateInsightsEnabled
                .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        override val deactivationState: StateFlow<InsightsDeactivationDialogState>
            get() = internalDeactivationDialogState.asStateFlow()
    }

    private val mutableState = MutableStateFlow<InsightsSettingsScreenState>(settingsState)

    val state: StateFlow<InsightsSettingsScreenState> = mutableState.asStateFlow()

    /**
     * Holds the current fetch so that repeated Retry actions while one is still running do not
     * start a second fetch.
     */
    private var loadJob: Job? = null

    init {
        load()
        // A connectivity change updates the dialog only while it is Idle. In any other state, both
        // the copy and the validation do nothing.
        connectionManager.isInternetAvailableFlow().onEach { isNetworkConnected ->
            (internalDeactivationDialogState.value as? InsightsDeactivationDialogState.Idle)
                ?.let { internalDeactivationDialogState.value = it.copy(isNetworkConnected = isNetworkConnected) }
            validateIsDeactivationAvailable()
        }.launchIn(viewModelScope)
    }

    fun onAction(action: InsightsActions) {
        when (action) {
            InsightsActions.Retry -> load()
            InsightsActions.StartDeactivation -> startDeactivation()
            InsightsActions.DismissDeactivation -> dismissDeactivation()
            is InsightsActions.CodeChanged -> onCodeChanged(action.code)
            InsightsActions.Deactivate -> deactivate()
        }
    }

    /**
     * Chooses the banner text from the feature and the error's checked value. For example, Coach
     * with checked true gives insights_settings_error_coach_enable, and with checked false gives
     * insights_settings_error_coach_disable.
     */
    private fun errorMessageId(feature: PatientInsightsService.InsightsFeatureCode, checked: Boolean): Int =
        when (feature) {
            PatientInsightsService.InsightsFeatureCode.Ratings -> {
                if (checked) {
                    R.string.insights_settings_error_ratings_enable
                }
                else {
                    R.string.insights_settings_error_ratings_disable
                }
            }
            PatientInsightsService.InsightsFeatureCode.Coach -> {
                if (checked) {
                    R.string.insights_settings_error_coach_enable
                }
                else {
                    R.string.insights_settings_error_coach_disable
                }
            }
            PatientInsightsService.InsightsFeatureCode.SuccessCheck -> {
                if (checked) {
                    R.string.insights_settings_error_success_check_enable
                }
                else {
                    R.string.insights_settings_error_success_check_disable
                }
            }
        }

    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }

    private fun load() {
        // Returns early only while a load is running, so a job that has finished or failed lets
        // Retry start a new one.
        if (loadJob?.isActive == true) {
            return
        }

        loadJob = viewModelScope.launch {
            try {
                val result = patientInsightsService.getEnabledInsightsFeatures()
                // A toggle starts on only if the service lists its feature. Any feature missing
                // from the result starts off.
                internalToggleStates.forEach { it.initialize(result.contains(it.feature)) }
                // Setting settingsState again takes the screen out of Error after a successful
                // retry.
                mutableState.value = settingsState
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load enabled Insights features", e)
                // Any exception from the fetch or from initializing the toggles replaces the whole
                // screen with Error. Toggles already initialized keep their values.
                mutableState.value = InsightsSettingsScreenState.Error
            }
        }
    }

    private fun startDeactivation() = viewModelScope.launch {
        // Reads connectivity once so the dialog opens with the current network flag. Later changes
        // arrive through the collector started in init.
        val isNetworkConnected = connectionManager.isInternetAvailableFlow().first()
        internalDeactivationDialogState.value = InsightsDeactivationDialogState.Idle(isNetworkConnected = isNetworkConnected)
    }

    private fun dismissDeactivation() {
        (internalDeactivationDialogState.value as? InsightsDeactivationDialogState.Idle)?.let {
            // While a deactivation request is running, dismissing does nothing.
            if (it.isLoading) return
        }

        // Closing the dialog after a successful deactivation also navigates to the navigation_more
        // destination.
        if (internalDeactivationDialogState.value is InsightsDeactivationDialogState.Success) {
            emitEvent(NavigationEvent.Navigate(R.id.navigation_more))
        }

        internalDeactivationDialogState.value = InsightsDeactivationDialogState.Hidden
    }

    private fun onCodeChanged(code: String) {
        // Code edits are ignored unless the dialog is Idle.
        val currentState = internalDeactivationDialogState.value as? InsightsDeactivationDialogState.Idle ?: return
        internalDeactivationDialogState.value = currentState.copy(confirmationCode = code)
        validateIsDeactivationAvailable()
    }

    private fun validateIsDeactivationAvailable() {
        val currentState = internalDeactivationDialogState.value as? InsightsDeactivationDialogState.Idle ?: return
        // Compares the entry, ignoring case, with the confirmation string from the current
        // activity's resources, so a lower-case entry of that string still matches.
        val isDeactivationAvailable = currentState.confirmationCode.equals(
            activityManager.currentActivity.getString(R.string.insightsdeactivation_confirmation_code),
            ignoreCase = true
        )
        // Deactivate is enabled only when all three hold: the code matches, the network is
        // connected and no request is in flight.
        internalDeactivationDialogState.value = currentState.copy(isDeactivationAvailable = isDeactivationAvailable && currentState.isNetworkConnected && !currentState.isLoading)
    }

    private fun deactivate() {
        val currentState = internalDeactivationDialogState.value as? InsightsDeactivationDialogState.Idle ?: return
        // Turns the button off, shows loading and clears any earlier error before the request is
        // sent.
        internalDeactivationDialogState.value = currentState.copy(isDeactivationAvailable = false, isLoading = true, errorMessage = null)
        patientRatingService.deactivateAsync(object : DeactivateReceiver() {
            override fun receive(result: PatientRatingDeactivationResult?) {
                // The result is handled on the main thread whatever thread calls receive, so the
                // dialog state changes there.
                ThreadHelper.postOnMainThread { onDeactivationCompleted(result) }
            }
        })
    }

    private fun onDeactivationCompleted(result: PatientRatingDeactivationResult?) {
        // A result that arrives when the dialog is no longer Idle is dropped.
        val currentState = internalDeactivationDialogState.value as? InsightsDeactivationDialogState.Idle ?: return

        when (result?.status) {
            PatientRatingDeactivationStatus.SUCCESS -> {
                // On success, records the deactivation and removes the cached feature list before
                // showing Success.
                insightsDeactivationHistory.recordInsightsDeactivation()
                insightFeaturesLocalStore.removeCachedInsightFeatures()
                internalDeactivationDialogState.value = InsightsDeactivationDialogState.Success
            }
            PatientRatingDeactivationStatus.DEACTIVATION_ERROR,
            PatientRatingDeactivationStatus.NETWORK_NOT_AVAILABLE,
            PatientRatingDeactivationStatus.HTTP_ERROR,
            PatientRatingDeactivationStatus.DATABASE_ERROR -> {
                // Failure statuses make the dialog editable again with a message for the failure.
                // isDeactivationAvailable stays false until a code edit or a network change runs
                // validation again.
                internalDeactivationDialogState.value = currentState.copy(isLoading = false, errorMessage = activityManager.currentActivity.getString(
                    if (result.status == PatientRatingDeactivationStatus.NETWORK_NOT_AVAILABLE) R.string.all_internet_required
                    else R.string.insightsdeactivation_failed
                ))
            }
            // An unknown or missing result makes the dialog editable again with the generic
            // failure message.
            PatientRatingDeactivationStatus.UNKNOWN, null -> {
                internalDeactivationDialogState.value = currentState.copy(isLoading = false, errorMessage = activityManager.currentActivity.getString(R.string.insightsdeactivation_failed))
            }
        }
    }

    /**
     * Delegates ToggleState to the wrapped ToggleStateImpl and adds the feature code, which load
     * uses to match the service result. It is an inner class so it can reach viewModelScope, the
     * service and errorMessageId.
     */
    inner class InsightsToggleStateImpl private constructor(
        val feature: PatientInsightsService.InsightsFeatureCode,
        private val impl: ToggleStateImpl
    ) : ToggleState by impl {
        /**
         * Turns each raw toggle error into a banner by looking up the feature-specific message for
         * the error's checked value.
         */
        val errors: Flow<BannerError> = impl.errors.map { error -> BannerError(errorMessageId(feature, error.checked)) }

        /**
         * Builds the wrapped toggle in viewModelScope and passes each new value to
         * setInsightsFeatureEnabled for this feature.
         */
        constructor(
            feature: PatientInsightsService.InsightsFeatureCode,
            @StringRes nameStringId: Int,
            @StringRes descriptionStringId: Int
        ) : this(
            feature,
            ToggleStateImpl(viewModelScope, nameStringId, descriptionStringId) { patientInsightsService.setInsightsFeatureEnabled(feature, it) }
        )

        /**
         * Passes the loaded value to the wrapped toggle. It runs for every toggle on each
         * successful load.
         */
        fun initialize(enabled: Boolean) {
            impl.initialize(enabled)
        }
    }

    companion object {
        private const val TAG = "InsightsSettingsViewModel"
    }
}
