/*
 * Holds the toolbar, bottom menu and tab state shared by navigation screens, exposed both as
 * data-binding properties and as flows. Destination data arrives through updateBindingVariables,
 * and each property setter notifies its BR id so bound views refresh. Demo mode and pending
 * fittings are merged into uiState, while the dots for the more and support tabs come straight
 * from service flows. Opening a coach message sends a tab id over selectedTabEvent. A message
 * without a direct tab also navigates to coach history and emits an event carrying the message.
 * Every open is then logged to analytics.
 */
package com.galvemex.mobileapps.userinterface.home

import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.anyPendingFittings
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase as BaseNavigationViewModel
import com.galvemex.mobileapps.userinterface.notification.ResponseType
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageFragment
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageItem
import com.galvemex.mobileapps.userinterface.support.coachhistory.directNavigationActionValues
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

abstract class NavigationViewModelBase(
    private val demoService: DemoService,
    private val appModeManager: AppModeManager,
    insightsStatusChecker: InsightsStatusChecker,
    coachMessagesService: CoachMessagesService,
    private val analyticsLogger: AnalyticsLogger,
    fittingProvider: FittingProvider,
) : BaseNavigationViewModel(), BluetoothConnectRequestProvider {

    /**
     * The setter is private and notifies data binding through its BR id, the same pattern as the
     * other bindable properties below.
     */
    @get:Bindable
    var menuActionButtonResourceId = R.drawable.all_edit_pressed
        private set(value) {
            field = value
            notifyPropertyChanged(BR.menuActionButtonResourceId)
        }

    private val anyPendingFittings = fittingProvider.anyPendingFittings

    /**
     * A cold flow: the DemoService observer is registered only while something collects it, for
     * example through uiState, and awaitClose unregisters it when collection stops.
     * trySendBlocking blocks the callback thread when the buffer is full instead of dropping a
     * value.
     */
    private val _isDemoModeEnabled = callbackFlow {
        val observer = DemoServiceObserver { isDemoModeEnabled, _ -> trySendBlocking(isDemoModeEnabled) }
        demoService.registerObserverAsync(observer)
        awaitClose {
            demoService.unregisterObserverAsync(observer)
        }
    }

    /**
     * combine emits only after both sources have produced a value, then again whenever either
     * changes; for example, demo true with no pending fittings gives NavigationUiState(demo =
     * true, anyPendingFittings = false).
     */
    val uiState = combine(_isDemoModeEnabled, anyPendingFittings) { isDemoModeEnabled, anyPendingFittings ->
        NavigationUiState(demo = isDemoModeEnabled, anyPendingFittings = anyPendingFittings)
    }

    /**
     * A rendezvous channel: each send suspends until a receiver takes the value, so a tab
     * selection is delivered once to one receiver and is never replayed.
     */
    private val _selectedTabEvent = Channel<Int>()

    val selectedTabEvent: ReceiveChannel<Int> = _selectedTabEvent

    private var menuActionButtonOnClickHandler: (() -> Unit)? = null

    @get:Bindable
    var nameResourceId = R.string.about_title
        private set(value) {
            field = value
            notifyPropertyChanged(BR.nameResourceId)
        }

    @Bindable
    var actionButtonVisibility = View.INVISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.actionButtonVisibility)
        }

    @Bindable
    var bottomMenuVisibility: Int = View.VISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.bottomMenuVisibility)
        }

    @Bindable
    var backButtonVisibility: Int = View.VISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.backButtonVisibility)
        }

    @Bindable
    var toolbarVisibility: Int = View.VISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.toolbarVisibility)
        }
    override fun getPermissionList(): Map<PermissionUse, MissingPermissionAction> =
        super.getPermissionList()

    val showMoreDot = insightsStatusChecker.showInsightsDot

    val showSupportDot = coachMessagesService.anyUnseenMessagesStateFlow

    fun getAppMode(): StateFlow<AppMode> = appModeManager.appModeStateFlow

    /**
     * Delegates to backPressed so the subclass decides what back means; the returned flag is
     * ignored.
     */
    fun onBackButtonClicked(view: View) {
        backPressed()
    }

    fun onMenuActionButtonClicked(view: View) {
        // A click does nothing while no handler is set.
        menuActionButtonOnClickHandler?.invoke()
    }

    /**
     * Maps each flag to a view visibility. The toolbar and bottom menu collapse with GONE, while
     * the back and action buttons use INVISIBLE and keep their space. For example, a destination
     * with a toolbar but no back button gives toolbarVisibility VISIBLE and backButtonVisibility
     * INVISIBLE.
     */
    fun updateBindingVariables(navigationObject: NavigationObject) {
        toolbarVisibility = if (navigationObject.toolbarVisibility) View.VISIBLE else View.GONE
        bottomMenuVisibility = if (navigationObject.bottomMenuVisibility) View.VISIBLE else View.GONE
        backButtonVisibility = if (navigationObject.backButtonVisibility) View.VISIBLE else View.INVISIBLE
        actionButtonVisibility = if (navigationObject.actionButtonVisibility) View.VISIBLE else View.INVISIBLE
        nameResourceId = navigationObject.nameResourceId
    }

    /**
     * Handles opening a coach message
     * @param coachMessage The coach message item to open
     */
    fun openCoachMessage(coachMessage: CoachMessageItem) {
        // Navigation runs in a launched coroutine, so the analytics event may be logged before the
        // tab event has been received.
        navigateToDestination(coachMessage)
        logCoachNotificationOpened()
    }

    /**
     * Checks if the coach message should directly navigate to a specific tab
     * @param coachMessage The coach message to check
     * @return true if it should directly navigate to a tab, false if it should navigate to support
     */
    private fun isDirectNavigation(coachMessage: CoachMessageItem): Boolean =
        // Only navigate directly for navigation prompt responses with supported action values
        coachMessage.responseType == ResponseType.NavigationPromptResponse &&
                directNavigationActionValues.contains(coachMessage.actionValue)

    /**
     * Navigates to the appropriate destination based on the coach message
     * @param coachMessage The coach message containing navigation information
     */
    private fun navigateToDestination(coachMessage: CoachMessageItem) {
        // Launched in viewModelScope because send suspends until the UI receives the value; if the
        // scope is cancelled first, the pending navigation is dropped.
        viewModelScope.launch {
            if (isDirectNavigation(coachMessage)) {
                // Navigate directly to the specified tab
                val selectedTabId = getNavigationIdFromActionValue(coachMessage.actionValue)
                // Only the tab id is sent here; no destination inside the tab is navigated to and
                // no message event is emitted.
                _selectedTabEvent.send(selectedTabId)
            } else {
                // Navigate to support and then to coach history fragment
                _selectedTabEvent.send(R.id.mobile_navigation_support)
                // This runs only after the support tab selection has been received, because the
                // send above suspends until then. The navigate call and then the message event
                // follow in that order.
                navigate(R.id.navigation_coach_history)
                emitEvent(CoachMessageFragment.createNavigationEvent(coachMessage))
            }
        }
    }

    /**
     * Logs an analytics event when a coach notification is opened
     */
    private fun logCoachNotificationOpened() {
        // Every open is tagged with the navigation source coach_notification, whichever
        // destination the message leads to.
        val eventParametersBuilder = analyticsLogger.makeEventBuilder()
        eventParametersBuilder.withString(
            Parameter.navigationSource,
            "coach_notification"
        )
        analyticsLogger.logEvent(Event.openedCoachMessage, eventParametersBuilder)
    }

    /**
     * Gets the navigation destination id based on the action value
     * @param actionValue The action value from the coach message
     * @return The navigation id corresponding to the action value
     */
    private fun getNavigationIdFromActionValue(actionValue: String?): Int =
        when (actionValue) {
            "Support" -> R.id.mobile_navigation_support
            "Devices" -> R.id.mobile_navigation_devices
            // Default case if the action value is not recognized
            else -> R.id.mobile_navigation
        }
}
