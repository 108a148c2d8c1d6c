/*
 * Maps the fitting list from a FittingProvider to the set of pending fitting ids, compares it with
 * the ids already marked as notified, and runs a callback whenever some pending id has not been
 * notified yet. pendingFittingIds starts in GlobalScope as soon as the object is built, so it
 * keeps collecting from the provider for the life of the process. needToNotify is built only on
 * first use, inside notifyOnNewRemoteFittings. Subclasses may override notifiedFittingIds to
 * supply that state themselves.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Base remote fitting notifier class to be extended to provide remote fitting notifications.
 *
 *  @param fittingProvider Service to provide current and unacknowledged remote fittings.
 */
abstract class BaseRemoteFittingNotifier(
    fittingProvider: FittingProvider
) : RemoteFittingNotifier {

    /**
     * Ids of pending remote fittings that the user has already been notified about.
     */
    protected open val notifiedFittingIds: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())

    /**
     * Ids for all unacknowledged pending remote fittings.
     */
    internal val pendingFittingIds = fittingProvider.fittings
        .map { getPendingIds(it) }
        .stateIn(GlobalScope, SharingStarted.Eagerly, emptySet())

    /**
     * Calculates the set of unacknowledged pending fitting ids.
     *
     * @param fittings All fittings.
     * @return Unacknowledged pending fitting ids.
     */
    internal fun getPendingIds(fittings: List<FittingProvider.Fitting>): Set<String> =
        fittings
            .filter { it.state == FittingProvider.FittingState.PENDING }
            .map { it.id }
            .toSet()

    /**
     * Flow containing whether there are any unacknowledged pending remote fittings that
     * have not yet notified the user (since start of the application).
     */
    private val needToNotify: StateFlow<Boolean> by lazy {
        // Set difference, e.g. pending {a, b} minus notified {a} leaves {b}, so true; no pending
        // ids, or all of them notified, gives false.
        combine(notifiedFittingIds, pendingFittingIds) { notified, pending ->
            (pending - notified).isNotEmpty()
        }.stateIn(GlobalScope, SharingStarted.Eagerly, false)
    }

    override suspend fun notifyOnNewRemoteFittings(onNewRemoteFittings: (() -> Unit)?) {
        // A StateFlow collect never completes, so this suspends until the caller's coroutine is
        // cancelled; equal values are not re-emitted, so the callback runs at start if true and
        // again only after a change back to true.
        needToNotify.collect {
            // With a null callback the flow is still collected but nothing is invoked.
            if (it && onNewRemoteFittings != null) {
                // Display a notification to the user
                onNewRemoteFittings.invoke()
            }
        }
    }
}
