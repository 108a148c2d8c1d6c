package com.galvemex.mobileapps.userinterface.asyncds.sessionprovider

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.platformabstraction.WebConnectivity
import com.galvemex.mobileapps.platformabstraction.WebConnectivityObserver
import com.galvemex.mobileapps.userinterface.asyncds.common.NetworkConnectivityObserver
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogFragment
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.requiredinterface.ApplyFittingResultReceiver
import com.galvemex.mobileapps.requiredinterface.FittingSession
import com.galvemex.mobileapps.requiredinterface.FittingSessionState
import com.galvemex.mobileapps.requiredinterface.RemoteFittingAvailabilityError
import com.galvemex.mobileapps.requiredinterface.RemoteSupportService

/**
 * Default class for accessing [FittingSession]s and [RemoteFittingAvailabilityError]s. Registered
 * [SessionProvider.SessionObserver]s will be provided the latest changes to the [FittingSession]s
 * and [RemoteFittingAvailabilityError]s caused by updates from the remote support service, demo
 * mode changes, or connectivity changes. Also exposes the ability to mark sessions as read or
 * apply them due to user interactions.
 */
class FittingSessionProvider(
    private var remoteSupportService: RemoteSupportService,
    private val webConnectivity: WebConnectivity,
    private val activityManager: ActivityManager,
    private val demoService: DemoService
) : SessionProvider {

    /**
     * Kept free of duplicates by registerObserver. Observers are notified in the order they
     * registered.
     */
    private val observers = mutableListOf<SessionProvider.SessionObserver>()

    override var fittingSessions: List<FittingSession> = listOf()

    override var availabilityErrors: List<RemoteFittingAvailabilityError> = listOf()

    override fun getFittingSession(id: String): FittingSession? {
        // Null when no session has this id, and also when more than one session shares it.
        return fittingSessions.singleOrNull { it.id == id }
    }

    /**
     * Set once by the first registration and never cleared, even after every observer unregisters.
     */
    private var isProviderInitialized = false

    override fun registerObserver(observer: SessionProvider.SessionObserver) {
        if (!observers.contains(observer)) {
            observers.add(observer)
            // The first observer subscribes the provider to the services and gets its first data
            // from their callbacks. Later observers are handed the cached state at once.
            if (!isProviderInitialized) {
                listenForChanges()
            } else {
                notifyDataSetUpdated(observer)
            }
        }
    }

    override fun unregisterObserver(observer: SessionProvider.SessionObserver) {
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
    }

    override fun hasUnreadSessions(): Boolean =
        fittingSessions.any { it.state == FittingSessionState.PENDING }

    override fun isAdsAvailable(): Boolean {
        return availabilityErrors.none()
    }

    override fun markFittingSessionAsRead(id: String) {
        // Throws IllegalArgumentException until an observer has been registered.
        require(isProviderInitialized)
        remoteSupportService.markFittingReadAsync(id)
    }

    override fun applyFittingSession(id: String, resultReceiver: ApplyFittingResultReceiver) {
        require(isProviderInitialized)
        remoteSupportService.applyFittingAsync(id, resultReceiver)
    }

    override fun fetch() {
        // Results arrive only through remoteSupportSessionObserver, so before the first
        // registration they reach no one.
        remoteSupportService.getSessionsAsync()
    }

    private fun listenForChanges() {
        remoteSupportService.registerObserverAsync(remoteSupportSessionObserver)
        demoService.registerObserverAsync(demoServiceObserver)
        webConnectivity.registerObserver(networkConnectivityObserver)
        isProviderInitialized = true
    }

    /**
     * Anonymous function called when remote support service notifies about changes.
     */
    private val remoteSupportSessionObserver = RemoteSupportSessionObserver(
        onSessionsChanged = { updatedFittingSessions ->
            if (!areSessionListsEqual(updatedFittingSessions, fittingSessions)) {
                // This path covers a same-sized update of a non-empty cache where a known id
                // changed state. Only moves into APPLIED or ACKNOWLEDGED are accepted here. Any
                // other change leaves the cache untouched and notifies nobody. Example: with cache
                // [A PENDING, B PENDING], the update [A APPLIED, B PENDING] is stored and A is
                // reported as newly applied.
                if (cachedDataIsUpdatedFrom(updatedFittingSessions)) {
                    // Specific logic in the FittingSessionProvider to detect transitions to either
                    // the ACKNOWLEDGED or APPLIED state
                    var newlyAppliedSession: FittingSession? = null
                    // If several sessions make the same move in one update, the last one in the
                    // list is reported.
                    var newlyAcknowledgedSession: FittingSession? = null
                    updatedFittingSessions.forEach { session ->
                        when (session.state) {
                            FittingSessionState.APPLIED -> {
                                if (isNewlyAppliedSession(session)) {
                                    newlyAppliedSession = session
                                }
                            }
                            FittingSessionState.ACKNOWLEDGED -> {
                                if (isNewlyAcknowledgedSession(session)) {
                                    newlyAcknowledgedSession = session
                                }
                            }
                            else -> {} // only need to handle ACKNOWLEDGED/APPLIED
                        }
                    }
                    if (newlyAppliedSession != null || newlyAcknowledgedSession != null) {
                        fittingSessions = updatedFittingSessions
                        notifyDataUpdated(newlyAcknowledgedSession, newlyAppliedSession)
                    }
                } else {
                    // Added, removed or reordered sessions, or a first fill of an empty cache,
                    // replace the whole cache.
                    fittingSessions = updatedFittingSessions
                    notifyDataSetUpdated()

                    // Flags that new session data has arrived; if a new message notification
                    // arrived before, the dialog is marked as shown for the current sessions.
                    MessageAvailableDialogFragment.hasNewSessionDataArrived = true
                    if (MessageAvailableDialogFragment.hasNewMessageNotificationArrived) {
                        MessageAvailableDialogFragment.hasNewMessageNotificationArrived = false
                        MessageAvailableDialogFragment
                            .markDialogShownForCurrentSessions(
                                activityManager.getCurrentActivity(),
                                this@FittingSessionProvider
                            )
                    }
                }
            }
        },
        onAvailabilityChanged = { newAvailabilityErrors ->
            if (!areAvailabilityErrorListsEqual(newAvailabilityErrors, availabilityErrors)) {
                // Errors are compared by reference and position, so the same errors in a different
                // order still count as a change.
                availabilityErrors = newAvailabilityErrors
                notifyAvailabilityChanged()
            }
        }
    )

    /**
     * Returns true if the cache is not empty, has the same number of sessions as the newly
     * received data, and at least one received session that is already cached has a changed
     * state. Otherwise, false.
     */
    private fun cachedDataIsUpdatedFrom(
        receivedFittingSessions: List<FittingSession>
    ): Boolean {
        val idsInCache = fittingSessions.map { it.id }
        // Only ids already cached can count as changed. If an id appears twice in the cache,
        // singleOrNull gives null and the session counts as changed. Example: with cache [A, B],
        // the update [A, C] with A unchanged gives false, so the update takes the full-replace
        // path.
        val hasChangedSession = receivedFittingSessions.any { fittingSession ->
            val sessionInCache = fittingSessions.singleOrNull { it.id == fittingSession.id }
            idsInCache.contains(fittingSession.id) &&
                    (sessionInCache == null || sessionInCache.state != fittingSession.state)
        }
        return fittingSessions.isNotEmpty() &&
                fittingSessions.size == receivedFittingSessions.size &&
                hasChangedSession
    }

    /**
     * Determines if two lists of [FittingSession]s contained the same sessions:
     * - same number of [FittingSession]s,
     * - same IDs from the [FittingSession]s,
     * - same states from the [FittingSession]s.
     */
    private fun areSessionListsEqual(
        list1: List<FittingSession>,
        list2: List<FittingSession>
    ) = list1.size == list2.size && list1.zip(list2)
        .all { it.first.id == it.second.id && it.first.state == it.second.state }

    /**
     * Determines if two lists of [RemoteFittingAvailabilityError]s contain the same errors.
     */
    private fun areAvailabilityErrorListsEqual(
        list1: List<RemoteFittingAvailabilityError>,
        list2: List<RemoteFittingAvailabilityError>
    ) = list1.size == list2.size &&
            list1.zip(list2).all { (type1, type2) -> type1 === type2 }

    /**
     * Determines whether a [FittingSession] moved to the APPLIED state, given the previous data
     * cache [fittingSessions]
     */
    private fun isNewlyAppliedSession(session: FittingSession): Boolean {
        // A session absent from the cache never counts as newly applied, even if its state is
        // APPLIED.
        val cachedSession = fittingSessions.firstOrNull { it.id == session.id }
        return cachedSession != null
                && cachedSession.state != FittingSessionState.APPLIED
                && session.state == FittingSessionState.APPLIED
    }

    /**
     * Determines whether a [FittingSession] moved to the ACKNOWLEDGED state, given the previous data
     * cache [fittingSessions]
     */
    private fun isNewlyAcknowledgedSession(session: FittingSession): Boolean {
        // As with APPLIED, a session not yet cached never counts as newly acknowledged.
        val cachedSession = fittingSessions.firstOrNull { it.id == session.id }
        return cachedSession != null
                && cachedSession.state != FittingSessionState.ACKNOWLEDGED
                && session.state == FittingSessionState.ACKNOWLEDGED
    }

    /**
     * Updates the fittingSessions by polling the remote fitting support for new changes.
     */
    private fun refreshCache() {
        // No fetch happens before the service observers are registered.
        if (isProviderInitialized) {
            fetch()
        }
    }

    private fun clearCache() {
        // With an empty cache, the next non-empty update takes the full-replace path, because
        // cachedDataIsUpdatedFrom requires cached sessions.
        fittingSessions = listOf()
        notifyDataSetUpdated()
    }

    /**
     * The event argument is ignored and the current connectivity is read instead. Losing the
     * connection fetches nothing.
     */
    private val networkConnectivityObserver = NetworkConnectivityObserver { _ ->
        if (webConnectivity.isConnectedToInternet) {
            refreshCache()
        }
    }

    /**
     * Any demo mode change discards the cached sessions until the next session update arrives.
     */
    private val demoServiceObserver = DemoServiceObserver { _, _ -> clearCache() }

    /**
     * Notify [SessionProvider.SessionObserver]s that cached session data set has been updated.
     */
    private fun notifyDataSetUpdated() {
        observers.forEach {
            it.onDataSetChanged()
        }
    }

    /**
     * Notify [SessionProvider.SessionObserver]s that the remote support availability has changed.
     */
    private fun notifyAvailabilityChanged() {
        observers.forEach {
            it.onAvailabilityChanged()
        }
    }

    /**
     * Notify a specific [SessionProvider.SessionObserver] that cached session data set has been
     * updated.
     */
    private fun notifyDataSetUpdated(observer: SessionProvider.SessionObserver) {
        observer.onDataSetChanged()
    }

    /**
     * Notifies [SessionProvider.SessionObserver]s that a session has been Acknowledged or Applied.
     */
    private fun notifyDataUpdated(
        newlyAcknowledged: FittingSession?,
        newlyApplied: FittingSession?
    ) {
        // Either argument may be null. From the session callback, at least one is non-null.
        observers.forEach {
            it.onFittingSessionsStateChanged(newlyAcknowledged, newlyApplied)
        }
    }
}
