/*
 * Builds the message center screen state by turning two connection-service observer callbacks into
 * flows and reducing them to one of four connection states. That result is combined with the
 * fitting provider's syncing flag, its fitting list and a user-retry flag, and each combination is
 * mapped to a single screen state. After a user-started retry succeeds, a brief success state is
 * shown and the view model then clears the retry flag itself. Starting collection of the state
 * also requests a sync. A separate flow shows an offline error while the internet is unavailable,
 * until the user dismisses it, and tapping a fitting emits a navigation event.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import android.content.Context
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.asyncds.common.getDisplayDate
import com.galvemex.mobileapps.userinterface.asyncds.common.getShortDisplayTitle
import com.galvemex.mobileapps.userinterface.common.ConnectionManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AvailableSidesObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toConnectedSides
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toDisconnectedSides
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.*

@Suppress("ComplexMethod", "LongParameterList")
class MessageCenterComposeViewModel @Inject constructor(
    private val context: Context,
    private val fittingProvider: FittingProvider,
    connectionManager: ConnectionManager,
    private val connectionService: ConnectionService
) : NavigationViewModelBase(),
    BluetoothConnectRequestProvider {

    // The observer is registered when collection starts and unregistered in awaitClose when the
    // collector is cancelled, so each collection gets its own registration.
    private val availableSidesFlow = callbackFlow {
        val observer = AvailableSidesObserver { trySend(it) }
        connectionService.registerAvailableSidesObserverAsync(observer)
        awaitClose { connectionService.unregisterAvailableSidesObserverAsync(observer) }
    }

    private val hiConnectionFlow = callbackFlow {
        val observer = HiConnectionObserver { trySend(it) }
        connectionService.registerHiConnectionObserverAsync(observer)
        awaitClose { connectionService.unregisterHiConnectionObserverAsync(observer) }
    }

    // The order of the checks matters. With no available sides the state is IDLE, whatever the
    // connection reports. Otherwise any disconnected side gives ERROR before connected sides are
    // compared. For example, if both sides are available but only the left is connected and none
    // is disconnected, the state is CONNECTING. combine waits until both flows have emitted, so
    // the state stays IDLE until then.
    private val connectionState = combine(hiConnectionFlow, availableSidesFlow, ::Pair)
        .map { (hiConnection, availableSides) ->
            when {
                availableSides == Sides.NOT_SET -> ConnectionState.IDLE
                hiConnection.toDisconnectedSides() != Sides.NOT_SET -> ConnectionState.ERROR
                hiConnection.toConnectedSides() == availableSides -> ConnectionState.CONNECTED
                else -> ConnectionState.CONNECTING
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ConnectionState.IDLE)

    // Set by retryConnection and cleared only in the CONNECTED branch below. While it is false,
    // CONNECTING and ERROR are both shown as Disconnected.
    private val userRetry = MutableStateFlow(false)

    val state: StateFlow<MessageCenterScreenState> = combine(
        connectionState,
        fittingProvider.isSyncing,
        fittingProvider.fittings.map(::toComposeFittings),
        userRetry
    ) { connectionState, isSync, fittings, userRetry ->
        Inputs(connectionState, isSync, fittings, userRetry)
    }
        .flatMapLatest { (connectionState, isSynchronizing, fittings, userRetry) ->
            when (connectionState) {
                ConnectionState.IDLE -> flowOf(MessageCenterScreenState.Disconnected)
                ConnectionState.CONNECTING -> flowOf(
                    if (userRetry) {
                        MessageCenterScreenState.Reconnecting
                    } else {
                        MessageCenterScreenState.Disconnected
                    }
                )
                ConnectionState.ERROR -> flowOf(
                    if (userRetry) {
                        MessageCenterScreenState.ConnectionError
                    } else {
                        MessageCenterScreenState.Disconnected
                    }
                )
                // flatMapLatest cancels this flow when any input changes, so a change during the
                // delay skips the reset of userRetry.
                ConnectionState.CONNECTED -> flow {
                    if (userRetry) {
                        emit(MessageCenterScreenState.ReconnectSuccess)
                        // Keep the success state shown briefly before switching to connected
                        delay(500.milliseconds)
                        // Writing the flag makes combine emit again, and the next pass takes the
                        // plain Connected path.
                        this@MessageCenterComposeViewModel.userRetry.value = false
                    }

                    emit(MessageCenterScreenState.Connected(fittings, isSynchronizing))
                }
            }
        }
        .onStart {
            // Runs before the combined inputs are collected, so every fresh collection starts with
            // a sync request.
            fittingProvider.requestSync()
        }
        .stateInWhileSubscribed(viewModelScope, MessageCenterScreenState.Disconnected)

    // The spare buffer slot lets tryEmit in dismissOfflineError succeed without suspending.
    private val dismissOfflineErrorEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    // The latest emission from either source wins. Going offline shows the error, and a dismissal
    // hides it until the connectivity flow emits again.
    val showOfflineError: StateFlow<Boolean> = merge(
        connectionManager.isInternetAvailableFlow().map { !it },
        dismissOfflineErrorEvents.map { false }
    )
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    override fun registerObservers() {
        // Nothing to register here
    }

    override fun unregisterObservers() {
        // Nothing to unregister here
    }

    // The connect is requested first, and then the flag makes the following connecting or error
    // states visible as Reconnecting or ConnectionError.
    fun retryConnection() {
        connectionService.connectAsync()
        userRetry.value = true
    }

    fun onClickFitting(fitting: Fitting) {
        emitEvent(MessageDetailsComposeFragment.createNavigationEvent(fitting.id, fitting.displayNumber))
    }

    // singleOrNull gives null when zero or several fittings are APPLIED, and then every fitting
    // goes into the non-applied list. The identity check removes only the chosen element.
    internal fun toComposeFittings(fittings: List<FittingProvider.Fitting>): Fittings {
        val processedFittings = processedFittings(fittings)
        val appliedFitting = processedFittings.singleOrNull {
            it.originalFitting.state == FittingProvider.FittingState.APPLIED
        }
        val nonAppliedFittings = processedFittings.filter { it !== appliedFitting }
        return Fittings(
            appliedFitting?.composeFitting,
            nonAppliedFittings.map { it.composeFitting }.toImmutableList()
        )
    }

    // Newest comes first. With three fittings, the newest gets index 0 and display number 2, and
    // the oldest gets index 2 and display number 0.
    private fun processedFittings(fittings: List<FittingProvider.Fitting>): List<ProcessedFitting> {
        val sortedFittings = fittings.sortedByDescending { it.created }
        return sortedFittings.mapIndexed { index, fitting ->
            ProcessedFitting(toComposeFitting(fitting, index, fittings.lastIndex - index), fitting)
        }
    }

    // Only the newest fitting, at index 0, can be flagged as new, and only while it is PENDING.
    private fun toComposeFitting(
        fitting: FittingProvider.Fitting,
        index: Int,
        displayNumber: Int
    ) = Fitting(
        id = fitting.id,
        displayNumber = displayNumber,
        title = fitting.getShortDisplayTitle(context, displayNumber),
        date = fitting.created.getDisplayDate(context),
        isNewFitting = index == 0 && fitting.state === FittingProvider.FittingState.PENDING
    )

    private enum class ConnectionState {
        IDLE,
        CONNECTING,
        CONNECTED,
        ERROR
    }

    private data class Inputs(
        val connectionState: ConnectionState,
        val isSyncing: Boolean,
        val fittings: Fittings,
        val userRetry: Boolean
    )

    private data class ProcessedFitting(
        val composeFitting: Fitting,
        val originalFitting: FittingProvider.Fitting
    )

    // Pushes a dismissal into the merged showOfflineError flow, which then becomes false.
    fun dismissOfflineError() {
        dismissOfflineErrorEvents.tryEmit(Unit)
    }
}
