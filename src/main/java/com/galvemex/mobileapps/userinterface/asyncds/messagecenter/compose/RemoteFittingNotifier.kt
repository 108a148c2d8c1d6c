/*
 * Tells the user about new remote fittings. notifyOnNewRemoteFittings runs the callback whenever a
 * pending fitting has not been notified yet (it suspends for as long as the caller collects).
 * applyNewRemoteFittings gives, for a screen's lifecycle, a flow to collect in the screen's scope:
 * while the screen is started it takes up the new pending fittings and records them as notified; a
 * notifier without such a flow gives null.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow

interface RemoteFittingNotifier {
    suspend fun notifyOnNewRemoteFittings(onNewRemoteFittings: (() -> Unit)?)

    /** The ids of the fittings newly notified, each time there are some; null when there is nothing to collect. */
    fun applyNewRemoteFittings(lifecycle: Lifecycle): Flow<Set<String>>? = null
}
