/*
 * Ties remote fitting handling to a fragment's lifecycle. Building it through the Feature factory
 * starts two coroutines in the fragment's lifecycleScope. One collects the notifier's flow of new
 * remote fittings. The other waits, each time the fragment is started, until every present side is
 * connected, then requests a silent synchronization. Connection state comes from a callbackFlow
 * that registers an observer while collected and unregisters it when collection stops.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.HiConnectionObserver
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Applies new remote fittings for the given fragment and requests a remote fitting
 * synchronization once all present hearing devices are connected.
 */
class AdsIntegration @AssistedInject constructor(
        internal val remoteFittingNotifier: RemoteFittingNotifier,
        internal val fittingProvider: FittingProvider,
        private val connectionService: ConnectionService,
        @Assisted val fragment: Fragment
) {
    /**
     * Both jobs are started here and their handles are not kept; they end only with the fragment's
     * lifecycleScope.
     */
    init {
        notifyOnNewRemoteFittings()
        requestSyncWhenConnected()
    }

    @AssistedFactory
    interface Feature {
        /**
         * Takes the fragment whose lifecycle scopes both jobs; the other dependencies come from
         * injection.
         */
        fun install(fragment: Fragment): AdsIntegration
    }

    private fun requestSyncWhenConnected(): Job = fragment.lifecycleScope.launch {
        // The block is cancelled on stop and restarted on each later start, so a sync is requested
        // again after every return to started once devices are connected.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            waitForAllDevicesConnected()
            fittingProvider.requestSync()
        }
    }

    private fun notifyOnNewRemoteFittings(): Job = fragment.lifecycleScope.launch {
        // When this returns null, nothing is collected; otherwise its flow is collected in the
        // fragment's lifecycleScope.
        remoteFittingNotifier.applyNewRemoteFittings(fragment.lifecycle)
                ?.launchIn(fragment.lifecycleScope)
    }
    private val allDevicesConnected: Flow<Boolean> = callbackFlow {
        val hiConnectionObserver = object : HiConnectionObserver() {
            override fun onConnectionStateChanged(
                    leftConnectionState: ConnectionState?,
                    rightConnectionState: ConnectionState?,
                    connectCanExecute: Boolean
            ) {
                val connectedIfPresent = listOf(leftConnectionState, rightConnectionState)
                        .all { it.isConnectedIfPresent() }

                // trySendBlocking waits on the observer's calling thread if the channel buffer is
                // full, instead of dropping a state.
                this@callbackFlow.trySendBlocking(connectedIfPresent)
            }
        }
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
        // Keeps the flow open until its collector is cancelled, then removes the observer so it
        // does not outlive collection.
        awaitClose { connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver) }
    }

    internal suspend fun waitForAllDevicesConnected() {
        // Returns on the first true value, which ends collection and so unregisters the observer;
        // for example, left CONNECTED and right null gives true.
        allDevicesConnected.first { it }
    }

    // A missing device counts as connected.
    internal fun ConnectionState?.isConnectedIfPresent() = when (this) {
        null -> true
        // NOT_PAIRED passes too, so left CONNECTED and right NOT_PAIRED counts as all connected.
        ConnectionState.CONNECTED, ConnectionState.NOT_PAIRED -> true
        else -> false
    }
}
