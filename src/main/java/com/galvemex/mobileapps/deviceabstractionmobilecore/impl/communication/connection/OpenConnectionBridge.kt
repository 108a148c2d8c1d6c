package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import android.os.Handler
import android.os.HandlerThread

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel.DEBUG
import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel.ERROR
import com.galvemex.mobileapps.deviceabstractionmobilecore.CommunicationFailureErrorBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.CommunicationFailureReasonBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionDisconnectReasonBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionFailureErrorBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionFailureReasonBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionStateBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.ObjectRequest
import com.galvemex.mobileapps.deviceabstractionmobilecore.OpenErrorBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.OpenOptionsBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.OpenResultBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess.DeviceObjectReaderBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess.ObjectResponse
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.ConnectionManager
import com.galvemex.mobilecore.ConnectionState
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DisconnectReason
import com.galvemex.mobilecore.ObjectResponse
import com.galvemex.mobilecore.OpenOptions

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Opens and observes a connection towards a [Device] and forwards the connection
 * state changes to the registered [OpenConnectionObserver]s.
 */
internal class OpenConnectionBridge(private val device: Device) : ConnectionManager.ConnectionObserver {

    /**
     * We use a countdown latch to keep the function blocked until [onConnected]
     * or [onConnectionFailed] is called.
     */
    private var latch = CountDownLatch(1)

    /**
     * The latch for token check timeout
     */
    private var tokenCheckLatch = CountDownLatch(1)

    /**
     * To ensure atomic access of [CriticalState]
     */
    private val lock = ReentrantLock()

    /**
     * Time before receiving an open connection response, then it is considered as a failure.
     */
    private var timeout = 15_000L

    /**
     * Timeout before checking the Cancellation token.
     */
    private var tokenCheckTimeout = 500L

    /**
     * List of registered observers
     */
    private var observers = ArrayList<OpenConnectionObserver>()

    /**
     *  Backing thread for the [callbackHandler].
     */
    private val thread = HandlerThread("OpenConnectionBridgeCallbacks").apply { start() }

    /**
     * A handler to forward the callbacks to the registered listeners.
     */
    private val callbackHandler = Handler(thread.looper)

    /**
     * The central state of the open connection Bridge
     */
    private var state = CriticalState()

    /**
     * Opens a connection towards the device and reads all SAM objects from [requests].
     * Fails with an [IllegalArgumentException] if a client handle is already set.
     * This is a blocking call therefore it should be called from a background thread.
     *
     * @return [OpenResultBridge]
     */
    fun open(options: OpenOptionsBridge?, requests: ArrayList<ObjectRequest>?): OpenResultBridge {

        val logger = Logger.connection
        logger.log(DEBUG, "Opening connection for: ${Device(device)}")

        val connectionState = ConnectionState.Disconnected
        lock.withLock {
            // The message block runs only when a handle is already held, so the `!!` inside it
            // never sees null. A second open() without close() throws IllegalArgumentException
            // before any new connection is requested.
            require(state.clientHandle == null) {
                val clientState = device.getClientConnectionState(state.clientHandle!!)
                logger.log(DEBUG, "Client handle is already set, connection state is: ${clientState.name}")
            }
        }
        logger.log(DEBUG, "Connection state is: ${connectionState.name}")

        when (options) {
            null -> {
                logger.log(ERROR, "Open options missing")
                // A missing options object ends the call as Cancelled before any connection is
                // requested, so no handle is stored.
                return asResult(connectionError = ConnectionFailureReason.Cancelled, errorMessage = "Open options missing")
            }
            else -> {
                val mobileCoreOpenOptions = OpenOptions(options)

                // Check if we got early-bonded
                var isEarlyBonded = false
                lock.withLock {
                    // The failure and latch resets and the request share one lock hold. A failure
                    // recorded by onConnectionFailed on another thread therefore cannot land before
                    // the reset and be wiped by it, and an answer to an earlier open does not end
                    // this one's wait.
                    state.connectionFailureReason = Result.success(Unit)
                    latch = CountDownLatch(1)
                    val clientHandle = device.requestConnection(mobileCoreOpenOptions, this)

                    val clientState = device.getClientConnectionState(clientHandle)
                    logger.log(DEBUG, "Request made, waiting for state change (currently: ${clientState.name})")

                    // The handle is stored only after the request returns. Until then,
                    // getConnectionState() reports Disconnected.
                    state.clientHandle = clientHandle
                }
                lock.withLock {
                    val handle = state.clientHandle
                    // A state of Connecting right after the request marks the connection as
                    // early-bonded. From then on the wait loop ends as soon as the state leaves
                    // Connecting, whether it moves to Connected or not.
                    isEarlyBonded = handle != null &&
                            device.getClientConnectionState(handle) == ConnectionState.Connecting
                }

                // Start of the main wait loop.
                // The loop regularly checks the cancellation token while waiting for the
                // connection timeout.
                var i = 0L
                // i advances only when the token wait times out. With the defaults, the token is
                // checked at most 30 times (15000 / 500) before the loop gives up.
                while (i < timeout) {
                    // A null handle reads as Disconnected. The callbacks clear the handle on
                    // failure or disconnect, so an early-bonded open leaves the loop at once in
                    // that case.
                    var currentState = ConnectionState.Disconnected

                    lock.withLock {
                        val clientHandle = state.clientHandle
                        if (clientHandle != null) {
                            currentState = device.getClientConnectionState(clientHandle)
                        }
                    }

                    if (currentState == ConnectionState.Connected
                            || (isEarlyBonded && currentState != ConnectionState.Connecting)) {
                        break
                    }

                    if (!tokenCheckLatch.await(tokenCheckTimeout, TimeUnit.MILLISECONDS)) {
                        // Early bonding is re-checked on every tick until seen, so a connection
                        // that only reaches Connecting later still uses the early exit.
                        if (!isEarlyBonded) {
                            lock.withLock {
                                val clientHandle = state.clientHandle
                                if (clientHandle != null) {
                                    isEarlyBonded = device.getClientConnectionState(clientHandle) == ConnectionState.Connecting
                                }
                            }
                        }
                        i += tokenCheckTimeout

                        logger.log(DEBUG, "Check cancellation token")
                        // Check if there was cancel operation requested
                        val cancellationToken = options.cancellationToken()
                        if (cancellationToken.isCancellationRequested()) {
                            lock.withLock {
                                val clientHandle = state.clientHandle
                                if (clientHandle != null) {
                                    // The handle is released and cleared before Cancelled is
                                    // returned, so the device does not keep the requested
                                    // connection and a later open() or close() starts afresh.
                                    device.releaseConnection(clientHandle, 0L)
                                    state.clientHandle = null
                                }
                            }
                            logger.log(DEBUG, "Cancel requested")
                            return asResult(connectionError = ConnectionFailureReason.Cancelled,
                                    errorMessage = "Cancel requested")
                        }
                    }
                }

                /**
                 * Wait a short 2 seconds for a response to the open request. If at the end of
                 * the timeout there has not yet been a response, check the current state and
                 * handle it accordingly.
                 */
                if (!latch.await(2, TimeUnit.SECONDS)) {
                    var currentState = ConnectionState.Disconnected
                    lock.withLock {
                        val clientHandle = state.clientHandle
                        if (clientHandle != null) {
                            currentState = device.getClientConnectionState(clientHandle)
                        }
                    }
                    // Timeout is reported only when the loop ran its full length. After an
                    // early-bonded exit with no callback, control falls through to the stored
                    // failure reason instead.
                    if (i >= timeout && currentState != ConnectionState.Connected) {
                        lock.withLock {
                            val clientHandle = state.clientHandle
                            if (clientHandle != null) {
                                device.releaseConnection(clientHandle, 0L)
                                // The handle is cleared so that a later close() is a no-op instead
                                // of releasing it a second time.
                                state.clientHandle = null
                            }
                        }
                        logger.log(ERROR, "Connection timeout")
                        return asResult(connectionError = ConnectionFailureReason.Failed,
                                errorMessage = "Timeout waiting for connection state to change")
                    }
                }

                // Determine how to proceed from the stored connection result.
                when (val connectionException = state.connectionFailureReason.exceptionOrNull()) {
                    null -> {
                        logger.log(DEBUG, "Connection with ${Device(device)} established")
                    }
                    else -> {
                        // Only onConnectionFailed stores a failure, always as a
                        // ConnectionFailedException, so this branch maps every recorded connection
                        // failure to its reason.
                        if (connectionException is ConnectionFailedException) {
                            return asResult(connectionError = connectionException.reason,
                                    errorMessage = connectionException.reason.name)
                        }
                    }
                }

                // Null and empty requests both succeed with an empty response list. asResult needs
                // non-null responses when there is no error.
                if (requests.isNullOrEmpty()) {
                    logger.log(DEBUG, "No SAM Objects to read, all done!")
                    return asResult(responses = ArrayList())
                } else {
                    logger.log(DEBUG, "Requesting to read Object with ids: ${requests.map { it.objectId }}")
                    val objectReader = DeviceObjectReaderBridge(device)
                    val result = objectReader.readObjects(requests)
                    return when (val exception = result.exceptionOrNull()) {
                        null -> {
                            val res = result.getOrThrow()
                            logger.log(DEBUG, "Reading finished successfully, all done!")
                            asResult(responses = res)
                        }
                        else -> {
                            // Any exception other than CommunicationFailedException is reported as
                            // CommunicationFailed.
                            val reason = (exception as? CommunicationFailedException)?.reason
                                    ?: CommunicationFailureReason.CommunicationFailed
                            logger.log(ERROR, "Reading failed with error: ${reason.name}")
                            asResult(communicationError = reason, errorMessage = reason.name)
                        }
                    }
                }
            }
        }
    }

    /**
     * @return The current connection state
     */
    fun getConnectionState() : ConnectionStateBridge {
        Logger.connection.log(DEBUG, "Connection state requested for ${Device(device)}")

        var state = ConnectionState.Disconnected
        lock.withLock {
            // `this.` is needed because the local `state` shadows the property.
            val clientHandle = this.state.clientHandle
            if (clientHandle != null) {
                state = device.getClientConnectionState(clientHandle)
            }
        }

        Logger.connection.log(DEBUG, "Returning state of ${state.name}")
        return ConnectionStateBridge(state)
    }

    /**
     * @return The disconnect reason of the last disconnect
     */
    fun getDisconnectReason(): ConnectionDisconnectReasonBridge {
        Logger.connection.log(DEBUG, "Disconnect reason called for ${Device(device)}")

        val disconnectReason: ConnectionDisconnectReasonBridge
        val reasonName: String
        lock.withLock {
            disconnectReason = ConnectionDisconnectReasonBridge(state.disconnectReason)
            // The reason is null before any disconnect and after each onConnected, which is logged
            // as "<not specified>".
            reasonName = state.disconnectReason?.name ?: "<not specified>"
        }
        Logger.connection.log(DEBUG, "Returning DisconnectReason of: $reasonName")
        return disconnectReason
    }

    /**
     * Closes the connection towards the device
     */
    fun close() {
        Logger.connection.log(DEBUG, "Request to close the connection for ${Device(device)}")

        lock.withLock {
            state.let {
                // If connection is opened
                if (it.clientHandle != null) {
                    // The handle is cleared after release, so repeated close() calls only log.
                    device.releaseConnection(it.clientHandle!!, 0L)
                    it.clientHandle = null
                } else {
                    Logger.connection.log(DEBUG, "Connection is not opened, ignoring the request")
                }
            }
        }

    }

    /**
     * Registers a connection Observer. If the observer was already registered, then
     * this function is a no-op.
     */
    fun registerObserver(observer: OpenConnectionObserver) {
        Logger.connection.log(DEBUG, "Request to add an observer for ${Device(device)}")
        // Adding the same observer twice is ignored, so it is never notified twice per event.
        if (observers.contains(observer)) {
            Logger.connection.log(DEBUG, "Observer is already registered")
        } else {
            lock.withLock {
                observers.add(observer)
            }
            Logger.connection.log(DEBUG, "Request to add an observer for ${Device(device)}")
        }
    }

    /**
     * Removes a previously registered observer. If the observer was not registered,
     * then this function is a no-op.
     */
    fun unregisterObserver(observer: OpenConnectionObserver) {
        Logger.connection.log(DEBUG, "Request to remove an observer for ${Device(device)}")
        val removed: Boolean
        lock.withLock {
            // remove() returns false for an unknown observer, which only logs.
            removed = observers.remove(observer)
        }
        if (!removed) {
            Logger.connection.log(DEBUG, "Observer is not registered")
        } else {
            Logger.connection.log(DEBUG, "Observer was removed")
        }
    }


    /** start region: ConnectionObserver */

    override fun onConnected(device: Device) {
        Logger.connection.log(DEBUG, "onConnected called for ${Device(device)}")
        lock.withLock {
            // Clearing the reason on connect means getDisconnectReason() only reports a disconnect
            // that happened after the latest connect.
            state.disconnectReason = null
        }
        // The latch is counted down before observers are posted, so open() does not wait for
        // observer dispatch.
        latch.countDown()
        // Observers are called on the handler thread, in the order events are posted. Each event
        // goes to a copy of the list taken under the lock, so an observer that registers or
        // unregisters meanwhile does not disturb the dispatch.
        callbackHandler.post {
            lock.withLock { ArrayList(observers) }.forEach { it.onConnectingStateChanged(ConnectionStateBridge.OPEN, device, false) }
        }
    }

    override fun onConnecting(device: Device) {
        Logger.connection.log(DEBUG, "onConnecting called for ${Device(device)}")
        callbackHandler.post {
            lock.withLock { ArrayList(observers) }.forEach { it.onConnectingStateChanged(ConnectionStateBridge.OPENING, device, false) }
        }
    }

    override fun onConnectionFailed(device: Device, reason: ConnectionFailureReason) {
        Logger.connection.log(DEBUG, "onConnectionFailed called for ${Device(device)} with reason ${reason.name}")
        var lastClientHandle: Int? = null
        lock.withLock {
            // The handle is taken and cleared under the lock, so open(), close() and
            // getConnectionState() treat the connection as gone from here on.
            lastClientHandle = state.clientHandle
            state.connectionFailureReason = Result.failure(ConnectionFailedException(reason))
            state.clientHandle = null
        }
        callbackHandler.post {
            // The release runs later on the callback thread, outside the lock and outside this
            // callback. It is posted before the observer notification, so it runs first.
            lastClientHandle?.let { i -> device.releaseConnection(i, 0L) }
        }
        callbackHandler.post {
            // CLOSED is sent with true, as in onDisconnected. The open, opening and closing events
            // send false.
            lock.withLock { ArrayList(observers) }.forEach { it.onConnectingStateChanged(ConnectionStateBridge.CLOSED, device, true) }
        }
        // The latch is counted down only after the failure is stored, so open() sees the reason
        // once it wakes.
        latch.countDown()
    }

    override fun onDisconnected(device: Device, reason: DisconnectReason) {
        Logger.connection.log(DEBUG, "onDisconnected called for ${Device(device)}")
        var lastClientHandle: Int? = null
        lock.withLock {
            // Same capture, clear and deferred release as in onConnectionFailed. The latch is not
            // touched here.
            lastClientHandle = state.clientHandle
            state.disconnectReason = reason
            state.clientHandle = null
        }
        callbackHandler.post {
            lastClientHandle?.let { i -> device.releaseConnection(i, 0L) }
        }
        callbackHandler.post {
            lock.withLock { ArrayList(observers) }.forEach { it.onConnectingStateChanged(ConnectionStateBridge.CLOSED, device, true) }
        }
    }

    override fun onDisconnecting(device: Device) {
        Logger.connection.log(DEBUG, "onDisconnecting called for ${Device(device)}")
        callbackHandler.post {
            lock.withLock { ArrayList(observers) }.forEach { it.onConnectingStateChanged(ConnectionStateBridge.CLOSING, device, false) }
        }
    }

    /**
     * Option changes are only logged and are not forwarded to observers.
     */
    override fun onOpenOptionsChanged(device: Device, openOptions: OpenOptions) {
        Logger.connection.log(DEBUG, "onOpenOptionsChanged called for ${Device(device)}")
    }

    /** end region: ConnectionObserver */

    /**
     * Wraps either the given error or the read responses into an [OpenResultBridge].
     * An error takes precedence over the responses.
     */
    private fun asResult(
        responses: List<ObjectResponse>? = null,
        communicationError: CommunicationFailureReason? = null,
        connectionError: ConnectionFailureReason? = null,
        errorMessage: String = "<unknown>"
    ): OpenResultBridge {
        // A communication error wins over a connection error, which wins over responses. Passing
        // none of them throws IllegalArgumentException.
        return when {
            communicationError != null -> {
                OpenResultBridge(null, OpenErrorBridge(CommunicationFailureErrorBridge(
                        CommunicationFailureReasonBridge(communicationError), errorMessage), null))
            }
            connectionError != null -> {
                OpenResultBridge(null, OpenErrorBridge(null, ConnectionFailureErrorBridge(
                        ConnectionFailureReasonBridge(connectionError), errorMessage)))
            }
            // Each response is wrapped in the bridge ObjectResponse. An empty list still gives a
            // success result.
            responses != null -> OpenResultBridge(ArrayList(responses.map { ObjectResponse(it) }), null)
            else -> throw IllegalArgumentException("Expected either error or responses")
        }
    }

    /**
     * This struct is used to store all the state variables together so that it's easier
     * to keep track if they are in a valid state at all times.
     */
    private data class CriticalState(
            /**
             * Stores the result if connection is successful or contains an
             * exception which states the reason of failure.
             *
             * This is reset on calling [open] and set in [onConnectionFailed].
             */
            var connectionFailureReason: Result<Unit> = Result.success(Unit),

            /**
             * Stores the reason why device was disconnected.
             *
             * This is set in [onDisconnected] and cleared in [onConnected].
             */
            var disconnectReason: DisconnectReason? = null,

            /**
             * To store the current clientHandle.
             */
            var clientHandle: Int? = null)

}
