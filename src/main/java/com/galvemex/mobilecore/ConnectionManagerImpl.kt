/*
 * Coordinates any number of clients that share one paired device's connection through the platform
 * bridge (mcBridge). Each client asks through requestConnection, refreshConnection,
 * releaseConnection or changeConnectionMode, and every request is posted to one handler thread, so
 * all changes to state happen on that thread. Bridge callbacks to this object as
 * MCConnectionObserver are posted to the same thread. The combined options of all clients live in
 * currentOpenOptions, and the link itself is tracked in currentConnectionState. Each client keeps
 * its own ClientInfo with an interest and a per-client connection state, which drive that client's
 * observer callbacks. Release, failure and disconnect paths all end in cleanupAndReconnect, which
 * removes released clients and then reconnects, changes the mode or disconnects.
 */
package com.galvemex.mobilecore

import android.os.Handler
import android.os.HandlerThread
import java.util.UUID

/**
 * Connection manager is used to handle the connection requests of multiple clients to the same device.
 *
 * It manages the "lifecycle" of a bluetooth connection.
 */
internal class ConnectionManagerImpl(var mobileCoreController: MobileCoreController,
                            val pairedDeviceHandle: String,
                            var descriptor: DeviceDescriptor,
                            var device: DeviceImpl,
                            internal var analyticsLogger: AnalyticsLoggerImpl,
                            internal var logService: LogService) : ConnectionManager, MCConnectionObserver {

    /*****************************************************************************************************
     * # private
     ****************************************************************************************************/
    private val tag = "ConnMan"

    /**
     * One looper thread runs all posted work in order, so two posted blocks never overlap; the
     * lock on clientInfoList only guards against readers outside this thread.
     */
    private val handlerThread = HandlerThread(tag)
    private val handler: Handler

    /**
     * Holds the union of the clients' options that doConnect sends to the platform; set to null
     * again when the last client is removed or a lone client refreshes.
     */
    private var currentOpenOptions: OpenOptions? = null // null, when "no more clients"
    private var currentConnectionState = ConnectionState.Disconnected
    /**
     * Handles start at 1 and only go up under synchronized(this), so a handle is never handed out
     * twice within this manager.
     */
    private var nextClientHandle = 1
    /**
     * Gate for reconnecting after a drop: 0 forces one reconnect whatever autoReconnect says.
     * onConnectSuccess resets it to 1, and each scheduled reconnect adds 1.
     */
    private var reconnectCount = 1L

    /**
     * Mode to apply next, chosen by startConnectionInternal or updateNextConnectionMode and
     * applied by applyNextConnectionMode; null only before the first request.
     */
    private var nextConnectionMode : OpenOptions.ConnectionMode? = null

    private enum class Interest {
        Active, // Client is using the service
        Released, // Client released the connection; it is removed on cleanup
        Overruled, // The connection was dropped by the exclusive connection in another client
        KeptAlive  // The connection is kept alive until the release delay has expired
    }

    /**
     * Per-client record; clientConnectionState is volatile so getClientConnectionState can read it
     * from other threads without the lock.
     */
    private data class ClientInfo(var openOptions: OpenOptions,
                                  val observer: ConnectionManager.ConnectionObserver,
                                  var interest: Interest,
                                  @Volatile var clientConnectionState: ConnectionState)

    /**
     * All changes happen on handlerThread inside this lock; callers' threads read a client's state
     * without it.
     */
    private var clientInfoList: MutableMap<Int, ClientInfo> = java.util.concurrent.ConcurrentHashMap()

    /*****************************************************************************************************
     * # lateinit
     ****************************************************************************************************/
    lateinit var connectionId: String

    /*****************************************************************************************************
     * # init block
     ****************************************************************************************************/
    init {
        // The thread must be started before its looper can be taken for the Handler.
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    /*****************************************************************************************************
     * # Functions
     ****************************************************************************************************/
    fun dispose() {
        logService.info(tag, "quitSafely handlerThread")
        // Messages already due still run, but delayed work such as pending reconnects or release
        // timers whose time has not come is dropped, and later posts do not run.
        handlerThread.quitSafely()
    }

    /**
     * Disconnects all active non-exclusive clients, because an exclusive client requested the connection.
     */
    private fun overruleClients() {
        // The requesting exclusive client is itself exclusive, so this filter leaves it out;
        // clients that are Released, KeptAlive or already Overruled are left out too.
        var nonExclusiveClients = clientInfoList.filter { (_, clientInfo) ->
            clientInfo.interest == Interest.Active && !clientInfo.openOptions.exclusiveClient
        }

        nonExclusiveClients.forEach { (clientHandle, clientInfo) ->
            logService.debug(tag, "disconnect non-exclusive clients (Handle $clientHandle)")

            // Only auto-reconnect clients are kept as Overruled to be revived later; the others
            // become Released and are removed at the next cleanup. The physical link is not
            // dropped here, only the clients' view of it.
            clientInfo.interest = if (clientInfo.openOptions.autoReconnect) Interest.Overruled else Interest.Released

            // Clients still Disconnected, for example while their first connect is pending, get no
            // disconnect callbacks.
            if (clientInfo.clientConnectionState != ConnectionState.Disconnected) {
                clientInfo.clientConnectionState = ConnectionState.Disconnecting
                clientInfo.observer.onDisconnecting(device)
                clientInfo.clientConnectionState = ConnectionState.Disconnected
                clientInfo.observer.onDisconnected(device, DisconnectReason.Overruled)
            }
        }
    }

    /**
     * Activate the previously overruled clients, once no exclusive client is left.
     */
    private fun activateOverruledClients() {
        // Any exclusive client blocks revival, whatever its interest; releaseConnection clears the
        // flag, so a released exclusive client no longer counts.
        var exclusiveClients = clientInfoList.filter { (_, clientInfo) -> clientInfo.openOptions.exclusiveClient }

        // If there is no exclusive client, activate the overruled clients
        if (exclusiveClients.isEmpty()) {

            // No exclusive client left, so the connection is no longer exclusive
            currentOpenOptions!!.exclusiveClient = false

            // Example: A (autoReconnect) is overruled by exclusive B; B releases with delay 0,
            // cleanup removes B, and A is Active again and gets onConnecting then onConnected
            // while the link is still up.
            val overruledClients = clientInfoList.filter { (_, clientInfo) -> clientInfo.interest == Interest.Overruled }
            overruledClients.forEach { (_, clientInfo) ->
                clientInfo.interest = Interest.Active

                // While the link is down or going down, revived clients get no callback now; the
                // later onConnecting and onConnectSuccess callbacks reach them as Active clients.
                if (!isDisconnectingOrDisconnected()) {
                    clientInfo.clientConnectionState = ConnectionState.Connecting
                    clientInfo.observer.onConnecting(device)

                    // When the link is still Connecting, the client only gets onConnecting here,
                    // and onConnectSuccess completes it later.
                    if (isConnected) {
                        clientInfo.clientConnectionState = ConnectionState.Connected
                        clientInfo.observer.onConnected(device)
                    }
                }
            }
        }
    }

    /**
     * The function performs a cleanup on the client info list (remove all Released entries).
     * If more clients exist, the connection is (re)established. In that case, auto-reconnect
     * is taken into account.
     */
    private fun cleanupAndReconnect() {
        // Collected into a separate map first, so entries are not removed while the map is being
        // iterated.
        val releasedClients = clientInfoList.filter { (_, clientInfo) -> clientInfo.interest == Interest.Released }
        releasedClients.keys.forEach {
            clientInfoList.remove(it)
        }

        // Any kept-alive, overruled or active client keeps the link wanted.
        if (clientInfoList.isNotEmpty()) {

            logService.debug(tag, "cleanupAndReconnect, client count: ${clientInfoList.size}")

            // Revived before reconnecting, so overruled clients are Active again and take part in
            // the union and in the connection callbacks.
            activateOverruledClients()

            // While connecting or connected, nothing is reconnected; only the connection mode is
            // brought in line with the remaining clients.
            if (isDisconnectingOrDisconnected()) {

                // Example: after an options change sets reconnectCount to 0, this reconnects even
                // without autoReconnect and the count becomes 1; if that attempt fails and no
                // client wants autoReconnect, the next pass logs "do not reconnect".
                if ((reconnectCount == 0L) || (currentOpenOptions?.autoReconnect == true)) {
                    logService.info(tag, "reconnect, Nbr: $reconnectCount")

                    // Runs one second later on the handler thread, so it must take the lock again;
                    // the state is checked again because clients or the link may have changed in
                    // the meantime.
                    handler.postDelayed({
                        synchronized(clientInfoList) {
                            if (clientInfoList.isNotEmpty() && isDisconnectingOrDisconnected()) {

                                // Rebuilds the combined options from Active clients only, when
                                // they were cleared; kept-alive or overruled clients add nothing
                                // here.
                                if (currentOpenOptions == null) {
                                    // Create union of all active clients
                                    val activeClients = clientInfoList.filter { (_, clientInfo) -> clientInfo.interest == Interest.Active }
                                    activeClients.forEach { (_, clientInfo) ->
                                        currentOpenOptions = currentOpenOptions?.union(clientInfo.openOptions) ?: clientInfo.openOptions
                                    }
                                }

                                // Set before doConnect so that a request arriving meanwhile sees
                                // Connecting and does not start a second connect.
                                currentConnectionState = ConnectionState.Connecting
                                doConnect(currentOpenOptions!!)
                            }
                        }
                    }, 1000)
                    // Counted when the reconnect is scheduled, not when it runs, so a second
                    // cleanup before it runs no longer sees 0.
                    reconnectCount += 1
                } else {
                    logService.info(tag, "do not reconnect")
                }
            } else {
                // The link is up or coming up, so released clients may have been the only ones
                // needing HighThroughput; recompute and apply the mode.
                updateNextConnectionMode()
                applyNextConnectionMode()
            }
        } else {
            logService.debug(tag, "cleanupAndReconnect: no more clients")
            // Clearing the options means the next request starts from that client's options alone.
            currentOpenOptions = null
            // Only a Connecting or Connected link is torn down; the Disconnecting state stops a
            // second disconnect call.
            if (!isDisconnectingOrDisconnected()) {
                logService.info(tag, "cleanupAndReconnect: Disconnect")
                // The side is passed to the bridge as its enum ordinal.
                val fittingSide = descriptor.fittingSide.ordinal.toByte()
                currentConnectionState = ConnectionState.Disconnecting
                mobileCoreController.mcBridge.disconnectDevice(pairedDeviceHandle, fittingSide, false)
            }
        }
    }

    /**
     * Performs the mapping from OpenOptions to MC's OpenOptions and requests the connection from the platform.
     */
    private fun doConnect(openOptions: OpenOptions) {
        // Logs only whether a connection object is present, not its contents.
        logService.debug(tag, "doConnect, connectionObject: ${if (openOptions.connectionObject != null) "true" else "false"}")

        // Levels are converted through DeviceImpl's helpers; without a connection object, null is
        // passed and the flag in MCOpenOptions is false.
        val connectionObject = openOptions.connectionObject?.let {
            MCConnectionObject(it.clientId,
                    it.serverLockTimeOut,
                    it.atomicAccessTimeOut,
                    DeviceImpl.getConfidentialityLevel(it.confidentialityLevel),
                    DeviceImpl.getIntegrityLevel(it.integrityLevel))
        }

        // A new id per attempt ties this da_connect event to the da_closed event that
        // onDisconnected logs for the same connection.
        connectionId = UUID.randomUUID().toString()

        val parameters = java.util.HashMap<String, String>()
        parameters["Status"] = "Started"
        parameters["ConnectionId"] = connectionId
        parameters["Side"] = descriptor.fittingSide.name
        parameters["ProductId"] = descriptor.productId

        analyticsLogger.logEvent("da_connect", parameters)

        val fittingSide = descriptor.fittingSide.ordinal.toByte()
        // Arguments are positional, so their order must match the MCOpenOptions constructor.
        val mcOpenOptions =  MCOpenOptions(
                toMCConnectionMode(openOptions.connectionMode),
                openOptions.totalTimeout,
                openOptions.perConnectTimeout,
                openOptions.forceEncryption,
                connectionObject != null,
                openOptions.exclusiveConnection,
                connectionObject,
                connectionId)

        // Passing this registers the manager as observer, so the bridge's results arrive through
        // the callbacks below, each posted back to the handler thread.
        mobileCoreController.mcBridge.connectDevice(pairedDeviceHandle, fittingSide, mcOpenOptions, this)
    }

    /**
     *  This starts the connection and updates the currentOpenOptions
     * @param clientHandle: The clientHandle identifies this client.
     */
    private fun startConnectionInternal(clientHandle: Int, openOptions: OpenOptions, refresh: Boolean) {
        // The first client's options are copied, so later unions and mode changes do not change
        // that client's own OpenOptions.
        if (currentOpenOptions == null) {
            currentOpenOptions = openOptions.copy()
        }

        // Overruling runs before the options check, so other clients are already told Disconnected
        // when an options change also drops the link.
        if (openOptions.exclusiveClient) {
            overruleClients()
        }

        // OpenOptions changed, do a new connection
        if (!currentOpenOptions!!.includes(openOptions)) {
            // The link must reconnect with the widened options; when it is already Disconnected,
            // the code falls through and connects with the union below.
            currentOpenOptions = currentOpenOptions!!.union(openOptions)

            if (currentConnectionState != ConnectionState.Disconnected) {
                // disconnectDevice() needed, because OpenOptions have changed
                currentConnectionState = ConnectionState.Disconnecting

                // The requesting client is skipped: it was just added as Disconnected and has seen
                // no connect callback yet.
                clientInfoList.filter { it.key != clientHandle && it.value.interest == Interest.Active && it.value.clientConnectionState != ConnectionState.Disconnected }.forEach { (_, clientInfo) ->
                    clientInfo.clientConnectionState = ConnectionState.Disconnecting
                    clientInfo.observer.onDisconnecting(device)
                }
                logService.info(tag, "requestConnection disconnectDevice needed b/o OpenOptions")

                val fittingSide = descriptor.fittingSide.ordinal.toByte()
                // The platform's onDisconnected then runs cleanupAndReconnect, which reconnects
                // with the union because reconnectCount is 0.
                mobileCoreController.mcBridge.disconnectDevice(pairedDeviceHandle, fittingSide, false)

                // Returning here skips the mode and connect steps; the forced reconnect after the
                // disconnect uses the new options.
                reconnectCount = 0
                return
            }
        }

        // Auto-reconnect stays on once any client asked for it, until a PAIRING_LOST failure turns
        // it off.
        currentOpenOptions!!.autoReconnect = openOptions.autoReconnect || currentOpenOptions!!.autoReconnect
        // A HighThroughput request wins at once; any other request keeps the current mode, so a
        // Standard request never lowers a HighThroughput link.
        nextConnectionMode = if (openOptions.connectionMode == OpenOptions.ConnectionMode.HighThroughput) {
            OpenOptions.ConnectionMode.HighThroughput
        } else {
            currentOpenOptions!!.connectionMode
        }
        // Skipped while Connecting; onConnectSuccess calls it again, so the mode is applied once
        // the link is up.
        applyNextConnectionMode()

        // Example: a request during Disconnecting sets reconnectCount to 0, so the coming
        // onDisconnected reconnects even without autoReconnect.
        if (isDisconnecting()) {
            logService.debug(tag, "requestConnection in Disconnecting state: wait for Disconnected")
            reconnectCount = 0
        } else if (isDisconnected()) {
            // Set before connecting, so other requests see Connecting and go to the
            // already-connected branch.
            currentConnectionState = ConnectionState.Connecting
            doConnect(currentOpenOptions!!)
        } else if (!refresh) {
            logService.debug(tag, "requestConnection: already connected/connecting")
            // The new client catches up on the shared link: onConnecting always, and onConnected
            // only if the link is already up.
            clientInfoList[clientHandle]?.let {
                it.clientConnectionState = ConnectionState.Connecting
                it.observer.onConnecting(device)

                if (isConnected) {
                    it.clientConnectionState = ConnectionState.Connected
                    it.observer.onConnected(device)
                }
            }
        }
    }

    /*****************************************************************************************************
     * # Interface functions: ConnectionManager
     ****************************************************************************************************/
    /**
     * For each request, a clientHandle is minted and passed to the caller.
     *
     * Requesting a connection, if a exclusive connection is already in place results in a ConnectionFailureReason.ExclusiveConnection.
     * Requesting an exclusive connection, results in the release of all other client connections.
     */
    override fun requestConnection(options: OpenOptions, observer: ConnectionManager.ConnectionObserver): Int {
        // The handle is minted on the caller's thread, so it can be returned before the posted
        // work runs.
        val clientHandle = synchronized(this) { nextClientHandle++ }

        // Work is posted, so the result comes only through observer callbacks, never before this
        // method returns.
        handler.post {
            synchronized(clientInfoList) {
                // Reject connection, if an exclusive client has already requested the connection
                if (clientInfoList.filter { (_, clientInfo) -> clientInfo.openOptions.exclusiveClient }.isEmpty()) {
                    // New clients start Disconnected and only change through the callbacks, so
                    // early getClientConnectionState calls report Disconnected.
                    clientInfoList[clientHandle] = ClientInfo(options, observer, Interest.Active, ConnectionState.Disconnected)

                    logService.info(tag, "requestConnection (Handle $clientHandle)")

                    // refresh is false, so an already connected link reports onConnecting and
                    // onConnected to this client.
                    startConnectionInternal(clientHandle, options, false)
                } else {
                    logService.error(tag, "requestConnection failed (exclusive connection)")
                    // The rejected client is never added, yet its handle is still returned;
                    // queries on it report Disconnected, and releasing it finds no entry.
                    observer.onConnectionFailed(device, ConnectionFailureReason.ExclusiveConnection)
                }
            }
        }
        // The handle counts up even when the request is later rejected.
        return clientHandle
    }

    override fun refreshConnection(clientHandle: Int, options: OpenOptions) {
        logService.info(tag, "refreshConnection (Handle $clientHandle)")

        handler.post {
            synchronized(clientInfoList) {
                // With no other clients, nothing binds the combined options, so they are rebuilt
                // from this client's options alone.
                val otherClients = clientInfoList.filter { it.key != clientHandle }
                if (otherClients.isEmpty()) {
                    logService.info(tag, "refreshConnection: no other clients")
                    // If we don't have other clients, re-create currentOpenOptions for new connection(refresh)
                    currentOpenOptions = null
                }

                // An unknown handle still reaches startConnectionInternal, and with no other
                // clients its options alone become the combined options.
                clientInfoList[clientHandle]?.let { it.openOptions = options }

                // refresh is true, so a link that is already up sends no new connect callbacks to
                // this client.
                startConnectionInternal(clientHandle, options, true)
            }
        }
    }

    /**
     * Upon releaseConnection(clientHandle, 0), the connection is immediately closed and the client entry removed.
     * This, in turn, can result in a reconnect, if other clients are still active.
     * If the releaseDelay time is non-zero, the client is kept alive and only released once the releaseDelay
     * has expired.
     */
    override fun releaseConnection(clientHandle: Int, releaseDelayMs: Long) {
        logService.info(tag, "releaseConnection (Handle $clientHandle) in $releaseDelayMs ms")

        // Release connection
        handler.post {
            synchronized(clientInfoList) {
                // An unknown or already removed handle skips the notifications, but cleanup still
                // runs for a zero delay.
                clientInfoList[clientHandle]?.let { clientInfo ->

                    // remove exclusive connection
                    clientInfo.openOptions.exclusiveClient = false

                    // KeptAlive clients stay in the list and keep the link and its mode wanted,
                    // yet get no callbacks because they are not Active.
                    clientInfo.interest = if (releaseDelayMs == 0.toLong()) Interest.Released else Interest.KeptAlive

                    // Example: releasing while Connecting yields only
                    // onConnectionFailed(Cancelled); the state is now Disconnected, so the two
                    // checks below send nothing.
                    if (clientInfo.clientConnectionState == ConnectionState.Connecting) {
                        // Connecting clients will fail with ConnectionFailureReason.Cancelled
                        clientInfo.clientConnectionState = ConnectionState.Disconnected
                        clientInfo.observer.onConnectionFailed(device, ConnectionFailureReason.Cancelled)
                    }

                    // A Connected client gets onDisconnecting and then onDisconnected; a client
                    // already Disconnecting only gets onDisconnected.
                    if (clientInfo.clientConnectionState != ConnectionState.Disconnecting &&
                        clientInfo.clientConnectionState != ConnectionState.Disconnected) {
                        clientInfo.clientConnectionState = ConnectionState.Disconnecting
                        clientInfo.observer.onDisconnecting(device)
                    }

                    if (clientInfo.clientConnectionState != ConnectionState.Disconnected) {
                        clientInfo.clientConnectionState = ConnectionState.Disconnected
                        clientInfo.observer.onDisconnected(device, DisconnectReason.LocalTerminated)
                    }
                }

                // A delayed release skips cleanup here, so the link stays up for now.
                if (releaseDelayMs == 0.toLong()) {
                    cleanupAndReconnect()
                }
            }
        }

        // The first post goes to the queue earlier, so the timer block always runs after the
        // client has been marked KeptAlive.
        if (releaseDelayMs != 0.toLong()) {
            // Release the kept alive client after the delay
            handler.postDelayed({
                synchronized(clientInfoList) {
                    // Cleanup runs even when the entry is gone, which keeps the mode and link in
                    // line with the clients left.
                    clientInfoList[clientHandle]?.let { clientInfo -> clientInfo.interest = Interest.Released }
                    cleanupAndReconnect()
                }
            }, releaseDelayMs)
        }
    }

    /**
     * Determines through all active and kept alive clients, if high throughput mode is required (if one client requires
     * high throughput, high throughput is activated).
     */
    private fun updateNextConnectionMode() {
       // Starts at Standard, so Background clients count as Standard here.
       nextConnectionMode = OpenOptions.ConnectionMode.Standard

        // Kept-alive clients still count, so HighThroughput lasts until their delay expires;
        // overruled clients do not count.
        val activeClients = clientInfoList.filter { (_, clientInfo) -> (clientInfo.interest == Interest.Active || clientInfo.interest == Interest.KeptAlive) }
        activeClients.forEach { (_, clientInfo) ->
            if (clientInfo.openOptions.connectionMode == OpenOptions.ConnectionMode.HighThroughput) {
                nextConnectionMode = OpenOptions.ConnectionMode.HighThroughput
            }
        }
    }

    /**
     * Applies the next connection mode, if it differs from the current one and no connection is being established.
     * While connected, the mode is changed on the device. The active clients are notified about the changed options.
     */
    private fun applyNextConnectionMode() {
        // During Connecting nothing is done and nextConnectionMode is kept; onConnectSuccess calls
        // this again and applies it once connected.
        if ((nextConnectionMode != currentOpenOptions?.connectionMode) && !isConnecting()) {
            // if the device is already in a transitional or disconnected state, then just reapply
            // the property on the model object, which will be used for a forthcoming (re)connection
            if (isDisconnectingOrDisconnected()) {
                // While down, only the stored options change; the next doConnect sends the mode.
                logService.info(tag, "applyNextConnectionMode in disconnected state: ${nextConnectionMode?.name}")
            } else if (isConnected) {
                logService.info(tag, "applyNextConnectionMode: ${nextConnectionMode?.name}")
                // Only a Connected link gets the mode change on the device.
                mobileCoreController.mcBridge.changeConnectionMode(pairedDeviceHandle, toMCConnectionMode(nextConnectionMode))
            }

            // Updated in every branch, so the next comparison sees no difference and clients are
            // told once per change.
            currentOpenOptions?.connectionMode = nextConnectionMode

            // Kept-alive and overruled clients are not told about the new options.
            val activeClients = clientInfoList.filter { (_, clientInfo) -> clientInfo.interest == Interest.Active }
            activeClients.forEach { (_, clientInfo) ->
                clientInfo.observer.onOpenOptionsChanged(device, currentOpenOptions!!)
            }
        }
    }

    /**
     * Sets the connection mode requested by the client. Only Standard and HighThroughput are allowed.
     */
    override fun changeConnectionMode(clientHandle: Int, connectionMode: OpenOptions.ConnectionMode) {
        logService.info(tag, "changeConnectionMode (Handle $clientHandle): ${connectionMode.name}")

        // Background is refused on the caller's thread before anything is posted, so the caller
        // gets the AssertionError directly.
        if ((connectionMode != OpenOptions.ConnectionMode.Standard) &&  (connectionMode != OpenOptions.ConnectionMode.HighThroughput)) {
            throw AssertionError("Not allowed to changeConnectionMode to something else than Standard or HighThroughput")
        }

        // An unknown handle changes no options, but the mode is still recomputed from the clients
        // left.
        handler.post {
            synchronized(clientInfoList) {
                // The client's own options are changed, so refreshConnection or a later union sees
                // the new mode.
                clientInfoList[clientHandle]?.let { it.openOptions.connectionMode = connectionMode }
                updateNextConnectionMode()
                applyNextConnectionMode()
            }
        }
    }

    /**
     * Read from the caller's thread without the lock: a caller that holds its own lock while asking
     * must not wait for callbacks that the lock's holder makes into that caller. A null or unknown
     * handle reports Disconnected.
     */
    override fun getClientConnectionState(clientHandle: Int?): ConnectionState {
        // Stays Disconnected for a null handle, so null needs no separate branch.
        var clientConnectionState =  ConnectionState.Disconnected

        clientHandle?.let {
            // ConcurrentHashMap reads and the volatile field let this read run without the lock,
            // while the handler thread changes them.
            clientConnectionState = clientInfoList[clientHandle]?.clientConnectionState ?: ConnectionState.Disconnected
            logService.debug(tag, "getClientConnectionState (Handle $clientHandle): ${clientConnectionState.name}")
        }
        return clientConnectionState
    }

    /**
     * Returns the shared options object itself, not a copy, so later changes on the handler thread
     * are seen through it.
     */
    override val currentlyAppliedOpenOptions: OpenOptions? get() {
        return currentOpenOptions
    }

    /******************************************************************************************************
     * # Internal functions
     *****************************************************************************************************/
    internal val isConnected: Boolean get() {
        return currentConnectionState == ConnectionState.Connected
    }

    internal fun isConnecting(): Boolean {
        return currentConnectionState == ConnectionState.Connecting
    }

    internal fun isDisconnected(): Boolean {
        return currentConnectionState == ConnectionState.Disconnected
    }

    internal fun isDisconnecting(): Boolean {
        return currentConnectionState == ConnectionState.Disconnecting
    }

    /**
     * Most branch choices use this pair, because a link going down cannot take new requests until
     * onDisconnected arrives.
     */
    internal fun isDisconnectingOrDisconnected(): Boolean {
        return  currentConnectionState == ConnectionState.Disconnected || currentConnectionState == ConnectionState.Disconnecting
    }

    /******************************************************************************************************
     * # Implementations: ConnectObserver
     *****************************************************************************************************/
    override fun onConnectFailed(deviceHandle: String?, reason: MCConnectionFailedReason?) {
        handler.post {
            synchronized(clientInfoList) {
                // A null reason is treated as FAILED, both here and in the reason given to
                // clients.
                logService.info(tag, "onConnectFailed, reason: ${getConnectionFailedReason(reason ?: MCConnectionFailedReason.FAILED)}")
                currentConnectionState = ConnectionState.Disconnected

                // Only Active clients are told; kept-alive or overruled clients keep their state.
                val activeClients = clientInfoList.filter { (_, clientInfo) -> clientInfo.interest == Interest.Active }
                activeClients.forEach { (_, clientInfo) ->
                    clientInfo.clientConnectionState = ConnectionState.Disconnected
                    clientInfo.observer.onConnectionFailed(device, getConnectionFailedReason(reason ?: MCConnectionFailedReason.FAILED))
                }

                // Prevent auto-reconnect, if pairing lost
                if (reason == MCConnectionFailedReason.PAIRING_LOST) {
                    // With autoReconnect off, the cleanup below reconnects only if reconnectCount
                    // is 0.
                    currentOpenOptions?.let { it.autoReconnect = false }
                }

                // Cleanup decides whether to schedule a reconnect, using reconnectCount and
                // autoReconnect.
                cleanupAndReconnect()
            }
        }
    }

    override fun onConnecting(deviceHandle: String?) {
        handler.post {
            synchronized(clientInfoList) {
                logService.debug(tag, "onConnecting")
                // Also reached on reconnects the manager starts itself, so every Active client
                // sees each new attempt.
                currentConnectionState = ConnectionState.Connecting

                // Revived overruled clients are Active again by now, so they get this callback
                // too.
                val activeClients = clientInfoList.filter { (_, clientInfo) -> clientInfo.interest == Interest.Active }
                activeClients.forEach { (_, clientInfo) ->
                    clientInfo.clientConnectionState = ConnectionState.Connecting
                    clientInfo.observer.onConnecting(device)
                }
            }
        }
    }

    override fun onConnectSuccess(deviceHandle: String?, mcDiscoveredDevice: MCDiscoveredDevice?) {
        handler.post {
            synchronized(clientInfoList) {
                // Set before the mode step below, so applyNextConnectionMode sees Connected and
                // sends any pending mode to the device.
                currentConnectionState = ConnectionState.Connected
                // A reset to 1 means the next drop reconnects only if autoReconnect is on.
                reconnectCount = 1

                // Update the device descriptor with the discovered device
                mcDiscoveredDevice?.let {
                    // The device's descriptor is replaced with one built from the discovered
                    // device; this manager's own descriptor field is left as it is.
                    device.descriptor = DeviceDescriptorImpl(it)
                }

                // Active clients already Connected get onConnected again.
                val activeClients = clientInfoList.filter { (_, clienInfo) -> clienInfo.interest == Interest.Active }
                activeClients.forEach { (clientHandle, clientInfo) ->
                    logService.info(tag, "onConnectSuccess (Handle $clientHandle)")
                    clientInfo.clientConnectionState = ConnectionState.Connected
                    clientInfo.observer.onConnected(device)
                }

                // Applies a mode change that was held back while Connecting.
                applyNextConnectionMode()
            }
        }
    }

    override fun onDisconnected(deviceHandle: String?, reason: MCDisconnectReason?) {
        handler.post {
            synchronized(clientInfoList) {
                // Set first, so the cleanup below sees the link as down and can reconnect.
                currentConnectionState = ConnectionState.Disconnected

                logService.info(tag, "onDisconnected")

                // log analytics data
                val analyticsData = java.util.HashMap<String, String>()

                // Uses the id from the latest doConnect, pairing this event with its da_connect
                // event.
                analyticsData["ConnectionId"] = connectionId
                // Lost is 1 only for a remote termination.
                analyticsData["Lost"] = if (reason == MCDisconnectReason.REMOTE_TERMINATED) "1" else "0"
                analyticsData["TotalSend_i"] = device.totalSend.toString()
                analyticsData["TotalRecv_i"] = device.totalRecv.toString()

                analyticsLogger.logEvent("da_closed", analyticsData)


                // Notify the active clients which are not disconnected yet
                val remainingClients = clientInfoList.filter { (_, clientInfo) -> clientInfo.interest == Interest.Active && clientInfo.clientConnectionState != ConnectionState.Disconnected }
                // Clients already told Disconnected, such as overruled or released ones, are not
                // told again.
                remainingClients.forEach { (_, clientInfo) ->
                    clientInfo.clientConnectionState = ConnectionState.Disconnected
                    clientInfo.observer.onDisconnected(device, getDisconnectReason(reason))
                }

                // Cleanup decides what comes next: a reconnect, no reconnect, or nothing because
                // no clients are left.
                cleanupAndReconnect()
            }
        }
    }

    /******************************************************************************************************
     * # type mapping
     *****************************************************************************************************/
    private fun getConnectionFailedReason(reason: MCConnectionFailedReason?): ConnectionFailureReason {
        // Maps each bridge failure reason to the public reason one to one.
        val connectionFailedReason: ConnectionFailureReason
        when (reason) {
            MCConnectionFailedReason.FAILED -> connectionFailedReason = ConnectionFailureReason.Failed
            MCConnectionFailedReason.CANCELLED -> connectionFailedReason = ConnectionFailureReason.Cancelled
            MCConnectionFailedReason.INVALID_STATE -> connectionFailedReason = ConnectionFailureReason.InvalidState
            MCConnectionFailedReason.INCOMPATIBLE_PROTOCOL -> connectionFailedReason = ConnectionFailureReason.IncompatibleProtocol
            MCConnectionFailedReason.PAIRING_LOST -> connectionFailedReason = ConnectionFailureReason.PairingLost
            MCConnectionFailedReason.REMOTE_PAIRING_LOST -> connectionFailedReason = ConnectionFailureReason.RemotePairingLost
            MCConnectionFailedReason.BLUETOOTH_ADAPTER_TURNED_OFF -> connectionFailedReason = ConnectionFailureReason.BluetoothAdapterTurnedOff
            MCConnectionFailedReason.INSUFFICIENT_APP_PERMISSIONS -> connectionFailedReason = ConnectionFailureReason.InsufficientAppPermissions
            MCConnectionFailedReason.DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI -> connectionFailedReason = ConnectionFailureReason.DeviceHearingSystemTypeCiBimodalHi
            MCConnectionFailedReason.DEVICE_CROS_IDENTIFICATION_RX_OR_TX -> connectionFailedReason = ConnectionFailureReason.DeviceCrosIdentificationRxOrTx

            // Callers pass FAILED for null, so this branch also gives Failed.
            null -> connectionFailedReason = ConnectionFailureReason.Failed
        }
        return connectionFailedReason
    }

    /**
     * Maps the bridge's disconnect reason for client callbacks.
     */
    private fun getDisconnectReason(reason: MCDisconnectReason?): DisconnectReason {
        val disconnectReason: DisconnectReason
        when (reason) {
            MCDisconnectReason.REMOTE_TERMINATED -> disconnectReason = DisconnectReason.RemoteTerminated
            MCDisconnectReason.LOCAL_TERMINATED -> disconnectReason = DisconnectReason.LocalTerminated
            MCDisconnectReason.OVERRULED -> disconnectReason = DisconnectReason.Overruled

            // A null reason is reported to clients as a remote termination.
            null -> disconnectReason = DisconnectReason.RemoteTerminated
        }
        return disconnectReason
    }

    /**
     * Maps each mode one to one, including Background, which changeConnectionMode refuses but
     * requested options may still carry.
     */
    private fun toMCConnectionMode(mode: OpenOptions.ConnectionMode?) : MCConnectionMode? {
        return when (mode) {
            // Null passes through as null when no mode has been chosen yet.
            null -> null
            OpenOptions.ConnectionMode.Standard -> MCConnectionMode.STANDARD
            OpenOptions.ConnectionMode.HighThroughput -> MCConnectionMode.HIGH_THROUGHPUT
            OpenOptions.ConnectionMode.Background -> MCConnectionMode.BACKGROUND
        }
    }
}
