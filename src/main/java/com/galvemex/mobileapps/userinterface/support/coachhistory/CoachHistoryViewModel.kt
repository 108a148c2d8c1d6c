/*
 * Backs the coach history: each start loads the history from the coach messages service (loading
 * while it runs, loadFailed when it could not be read, until a reload succeeds) and marks the
 * messages as seen, which clears the support tab's dot. Tapping a message logs that it was opened
 * from the history and opens it.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import android.util.Log
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Exposes three read-only flows that the history screen collects; only loadCoachHistory writes
 * them, and it runs on each start and on each reload tap.
 */
class CoachHistoryViewModel @Inject constructor(
    private val coachMessagesService: CoachMessagesService,
    private val analyticsLogger: AnalyticsLogger,
) : NavigationViewModelBase(), EmptyPermissionProvider {

    private val mutableCoachMessagesList = MutableStateFlow<List<CoachMessageListItem>>(emptyList())
    val coachMessagesList: StateFlow<List<CoachMessageListItem>> = mutableCoachMessagesList.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    private val mutableLoadFailed = MutableStateFlow(false)
    val loadFailed: StateFlow<Boolean> = mutableLoadFailed.asStateFlow()

    /**
     * Nothing is observed: the history is pulled on start and on reload.
     */
    override fun registerObservers() {}

    override fun unregisterObservers() {}

    override fun start() {
        super.start()
        loadCoachHistory()
    }

    fun onReloadCoachHistoryClicked() = loadCoachHistory()

    private fun loadCoachHistory() {
        viewModelScope.launch {
            mutableLoading.value = true
            @Suppress("TooGenericExceptionCaught")
            try {
                // The list is replaced only on success; after a failure the previous list is kept,
                // though the screen shows the error instead.
                mutableCoachMessagesList.value = coachMessagesService.getCoachHistory()
                mutableLoadFailed.value = false
                // Marking as seen has its own catch, so its failure neither flags the load as
                // failed nor discards the loaded list.
                try {
                    coachMessagesService.setCoachMessagesAsSeen()
                } catch (e: Exception) {
                    Log.e(TAG, "Coach messages not marked as seen", e)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Coach history not loaded", e)
                mutableLoadFailed.value = true
            } finally {
                // Clears loading on success and on failure alike, so the spinner cannot stay up
                // after an exception.
                mutableLoading.value = false
            }
        }
    }

    fun onCoachMessageClicked(item: CoachMessageListItem) {
        val builder = analyticsLogger.makeEventBuilder()
        // The navigation source coach_history tells this opening apart in the event from openings
        // elsewhere.
        builder.withString(Parameter.navigationSource, "coach_history")
        analyticsLogger.logEvent(Event.openedCoachMessage, builder)
        // The navigation event carries the whole message, so the message screen needs no further
        // lookup to show it.
        emitEvent(CoachMessageFragment.createNavigationEvent(item.coachMessage))
    }

    private companion object {
        const val TAG = "CoachHistoryViewModel"
    }
}
