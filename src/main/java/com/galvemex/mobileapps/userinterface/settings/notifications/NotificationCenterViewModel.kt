/*
 * Drives the notification-center settings screen: it loads whether coach notifications are on,
 * exposes a toggle for them and derives two advice banners. Construction calls load(), which reads
 * the current setting from the coach service, seeds the toggle and switches the exposed state
 * between the screen content and an error state whose retry reruns the load. The toggle's
 * availability and both banners come from the same three inputs: insights activation, the locally
 * stored coach flag and demo mode. The toggle is built with a callback that passes each new value
 * to the coach service's setter.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications

import android.os.Build
import android.util.Log
import androidx.core.os.bundleOf
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionCheckHelper
import com.galvemex.mobileapps.userinterface.common.utility.ToggleState
import com.galvemex.mobileapps.userinterface.common.utility.ToggleStateImpl
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "NotificationCenterViewModel"

class NotificationCenterViewModel @Inject constructor(
    internal val coachMessagesService: CoachMessagesService,
    private val insightsStatusChecker: InsightsStatusChecker,
    private val insightFeaturesLocalStore: InsightFeaturesLocalStore,
    permissionCheckHelper: PermissionCheckHelper,
    demoService: DemoService
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    private var loadJob: Job? = null

    private val demoModeStateFlow = demoService.isDemoModeEnabledStateFlow(viewModelScope)

    /**
     * Computed once at construction and true only on Android 13 (TIRAMISU) or newer without
     * notification permission, so granting the permission later does not change it during this
     * view model's life.
     */
    internal val isNotificationPermissionMissing =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionCheckHelper.isNotificationPermissionGranted()

    /**
     * Delegates to a ToggleStateImpl but overrides enabled, checked and onCheckedChanged so that
     * the coach toggle is gated by availability.
     */
    private inner class CoachNotificationsToggleStateImpl private constructor(
        private val impl: ToggleStateImpl
    ) : ToggleState by impl {

        constructor() : this(
            ToggleStateImpl(
                viewModelScope,
                R.string.notification_center_coach_title,
                R.string.notification_center_coach_description
            ) { isEnabled ->
                coachMessagesService.setCoachNotificationsEnabled(isEnabled)
            }
        )

        // Available when insights are activated and the coach flag is stored as true, or when demo
        // mode is on; a null from either source counts as not set. Example: insights true, coach
        // null, demo false gives false.
        override val enabled: StateFlow<Boolean> = combine(
            insightsStatusChecker.isInsightsActivated(),
            insightFeaturesLocalStore.isCoachEnabled(),
            demoModeStateFlow
        ) { insightsActivated, coachEnabled, isDemoModeEnabled ->
            (insightsActivated == true && coachEnabled == true) || isDemoModeEnabled
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            false
        )

        // Shows unchecked whenever the toggle is unavailable, even if the wrapped toggle holds
        // true: enabled false with impl checked true gives false.
        override val checked: StateFlow<Boolean> =
            combine(
                enabled,
                impl.checked
            ) { enabled, checked ->
                enabled && checked
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                false
            )

        // Keeps only the message string id of each wrapped error for the banner.
        val errors: Flow<BannerError> = impl.errors.map { error ->
            BannerError(error.messageStringId)
        }

        fun initialize(coachNotificationsEnabled: Boolean) {
            impl.initialize(coachNotificationsEnabled)
        }

        // Toggling is ignored while the coach notifications are unavailable
        override fun onCheckedChanged(isChecked: Boolean) {
            // Reads the cached value of enabled, which stays at its initial false until enabled or
            // checked is first collected, so changes made before then are dropped.
            if (enabled.value) {
                impl.onCheckedChanged(isChecked)
            }
        }
    }

    /**
     * Declared after demoModeStateFlow because the inner class reads it while its own properties
     * initialize, and initializers run in declaration order.
     */
    private val coachNotificationsToggleStateImpl = CoachNotificationsToggleStateImpl()

    private val notificationCenterState = object : NotificationCenterScreenState.NotificationCenter {

        override val errors = coachNotificationsToggleStateImpl.errors

        override val coachNotificationsToggleState: ToggleState
            get() = coachNotificationsToggleStateImpl


        // The getter builds a new combined StateFlow on every access. Advice appears only when the
        // permission is missing and the coach would be available.
        override val showEnableNotificationAdvice: StateFlow<Boolean>
            get() = combine(
                insightsStatusChecker.isInsightsActivated(),
                insightFeaturesLocalStore.isCoachEnabled(),
                demoModeStateFlow
            ) { insightsActivated, coachEnabled, isDemoModeEnabled ->
                if (isNotificationPermissionMissing) {
                    // && binds tighter than ||, so demo mode alone is enough.
                    insightsActivated == true && coachEnabled == true || isDemoModeEnabled
                } else {
                    false
                }
            }.stateInWhileSubscribed(
                scope = viewModelScope,
                default = false
            )

        // Suggests turning on the coach when insights are on but the coach flag is false or null,
        // outside demo mode.
        override val showEnableCoachAdvice: StateFlow<Boolean>
            get() = combine(
                insightsStatusChecker.isInsightsActivated(),
                insightFeaturesLocalStore.isCoachEnabled(),
                demoModeStateFlow
            ) { insightsActivated, coachEnabled, isDemoModeEnabled ->
                insightsActivated == true && coachEnabled != true && !isDemoModeEnabled
            }.stateInWhileSubscribed(
                scope = viewModelScope,
                default = false
            )
    }

    private val errorState = object : NotificationCenterScreenState.Error {
        override fun retry() {
            load()
        }
    }

    /**
     * Starts in the content state, so content shows before loading finishes; a failed load
     * replaces it with errorState.
     */
    private val mutableState = MutableStateFlow<NotificationCenterScreenState>(notificationCenterState)

    val state: StateFlow<NotificationCenterScreenState> = mutableState.asStateFlow()

    init {
        load()
    }

    override fun registerObservers() {

    }

    override fun unregisterObservers() {

    }

    private fun load() {
        // Skips the call while a load is running, so repeated retries never start parallel loads.
        if (loadJob?.isActive == true) {
            return
        }

        loadJob = viewModelScope.launch {
            try {
                // If reading the setting throws, the toggle stays uninitialized and the error
                // state is shown; a later successful retry restores the content state.
                coachNotificationsToggleStateImpl.initialize(coachNotificationsEnabled = coachMessagesService.getCoachNotificationsEnabled())
                mutableState.value = notificationCenterState
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load Coach notification status", e)
                mutableState.value = errorState
            }
        }
    }

    /**
     * Opens insights settings with isInMoreScreen set to true.
     */
    fun navigateToInsightsSettings() {
        emitEvent(
            NavigationEvent.NavigateWithBundle(
                destinationId = R.id.navigation_insights_settings,
                destinationBundle = bundleOf("isInMoreScreen" to true)
            )
        )
    }
}
