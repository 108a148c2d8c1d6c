/*
 * Access to the remote support's fitting sessions and availability errors, kept in a cache that
 * registered SessionObservers hear about: a whole new data set, sessions newly acknowledged or
 * applied, and availability changes. Sessions are marked read or applied through it.
 */
package com.galvemex.mobileapps.userinterface.asyncds.sessionprovider

import com.galvemex.mobileapps.requiredinterface.ApplyFittingResultReceiver
import com.galvemex.mobileapps.requiredinterface.FittingSession
import com.galvemex.mobileapps.requiredinterface.RemoteFittingAvailabilityError

interface SessionProvider {
    val fittingSessions: List<FittingSession>

    val availabilityErrors: List<RemoteFittingAvailabilityError>

    fun getFittingSession(id: String): FittingSession?

    fun registerObserver(observer: SessionObserver)

    fun unregisterObserver(observer: SessionObserver)

    fun hasUnreadSessions(): Boolean

    fun isAdsAvailable(): Boolean

    fun markFittingSessionAsRead(id: String)

    fun applyFittingSession(id: String, resultReceiver: ApplyFittingResultReceiver)

    fun fetch()

    interface SessionObserver {
        fun onDataSetChanged()

        fun onFittingSessionsStateChanged(newlyAcknowledgedSession: FittingSession?, newlyAppliedSession: FittingSession?)

        fun onAvailabilityChanged()
    }
}
