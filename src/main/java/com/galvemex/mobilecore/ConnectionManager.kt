package com.galvemex.mobilecore

/**
 * Clients are identified by the positive handle from requestConnection. A negative return is an
 * error code, not a handle, and must not be passed to the other calls.
 */
interface ConnectionManager {
    /**
     * Several clients may share one device connection. onOpenOptionsChanged can therefore arrive
     * even though this client changed nothing, because another client requested or refreshed
     * different options.
     */
    interface ConnectionObserver {
        /** A connection is being established */
        fun onConnecting(device: Device)

        /** A connection was established and is ready to use */
        fun onConnected(device: Device)

        /** A connection is going to be closed */
        fun onDisconnecting(device: Device)

        /** A connection was closed */
        fun onDisconnected(device: Device, reason: DisconnectReason)

        /** A connection could not be established */
        fun onConnectionFailed(device: Device, reason: ConnectionFailureReason)

        /** A connection requirement (e.g an option) was changed. This happens when another client changes the options */
        fun onOpenOptionsChanged(device: Device, openOptions: OpenOptions)
    }

    /**
     * These are the options in force for the device after combining all clients' requests with a
     * logical AND. An option is on only if every client asked for it, so it can differ from what
     * this client requested.
     */
    val currentlyAppliedOpenOptions: OpenOptions?

    /*
     * Requests a connection with the device.
     *
     * The requested options will be saved until all clients end their connections,
     * then these options will be final.
     *
     * Clients will be informed if options change over time by observer call having a
     * new OpenOptions object to display.
     *
     * @method requestConnection
     *
     * @param options  Options for this connection. If multiple connections are opened
     *                 on the same device, a logical AND will be applied on these options.
     *
     * @param observer Observer to deal with connection events, comm errors
     *                 and resource handling.
     *
     * @returns Returns a positive integer as client handle, negative numbers are error codes.
     */
    fun requestConnection(options: OpenOptions, observer: ConnectionObserver): Int

    /** See requestConnection(..). All requested options will be set according to the new ones. */
    fun refreshConnection(clientHandle: Int, options: OpenOptions)

    /**
     * Returns the connection state of a client.
     *
     * @param clientHandle Identifier to a connected client. 0 = default client on the device
     *
     * @returns Current connection state of the client
     */
    fun getClientConnectionState(clientHandle: Int?): ConnectionState

    /**
     * Sets the new connection mode and reconnect.
     *
     * @param clientHandle Identifier to a connected client. 0 = default client on the device
     *
     * @param connectionMode  Connection mode for this connection. If multiple connections are opened
     *                 on the same device, a logical AND will be applied on these options.
     *
     */
    fun changeConnectionMode(clientHandle: Int, connectionMode: OpenOptions.ConnectionMode)

    /**
     * clientHandle Identifier to a connected client. 0 = default client on the device
     * releaseDelayMs Number of milliseconds to wait before really disconnecting.
     *                 Shorter calls will be performed in common.
     *
     */
    fun releaseConnection(clientHandle: Int, releaseDelayMs: Long)
}
