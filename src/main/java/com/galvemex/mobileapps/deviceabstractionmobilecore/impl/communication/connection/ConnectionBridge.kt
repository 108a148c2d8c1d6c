/*
 * Adapts a core Device to the bridge connection interface by lazily creating one
 * OpenConnectionBridge per connection and delegating open, state, disconnect-reason and close
 * calls to it. The class also registers itself as that bridge's observer, but only while it has at
 * least one observer of its own, and it passes each state change on to its observer list. A lock
 * guards the shared fields. When a callback reports OPEN, the device it carries is kept for later
 * descriptor and handle queries. A callback marking the connection as ended drops the open bridge,
 * so the next open starts fresh.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogger
import com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionDisconnectReasonBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionObserverBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionStateBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.ObjectRequest
import com.galvemex.mobileapps.deviceabstractionmobilecore.OpenOptionsBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.OpenResultBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery.DeviceDescriptorBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.ConnectionState
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.MobileCoreController

import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

public class ConnectionBridge(private val device: Device) :
        com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionBridge(), OpenConnectionObserver {

    /**
     * Set only from a callback reporting OPEN; until then descriptor queries return null and
     * handle queries fall back to the constructor device.
     */
    private var deviceWithDescriptor: Device? = null
    /**
     * Null until the first open, and null again after a callback signals the connection ended;
     * every delegating method checks it and returns a default when it is absent.
     */
    private var openConnectionBridge: OpenConnectionBridge? = null
    private val lock = ReentrantLock()
    /**
     * Duplicates are rejected in registerObserver, and the list is copied before notifying so
     * observer callbacks run without the lock held.
     */
    private val observers = ArrayList<ConnectionObserverBridge>()

    override fun getLogger(): BridgeLogger {
        return Logger.connection.common
    }

    override fun open(options: OpenOptionsBridge?, requests: ArrayList<ObjectRequest>?): OpenResultBridge {
        // only create a single OpenConnectionBridge and reuse it for every new registered observer
        lock.withLock {

            // Repeated opens reuse the existing bridge; a new one is built only when none existed
            // or the previous connection ended.
            if (openConnectionBridge == null) {
                openConnectionBridge = OpenConnectionBridge(device = device)
            }

            openConnectionBridge?.let {
                // Covers observers added before any bridge existed: registerObserver could not
                // hook this class onto a bridge then, so it is done here.
                if (observers.isNotEmpty()) {
                    Logger.connection.log(BridgeLogLevel.DEBUG, "Observers exist, monitoring for changes")
                    it.registerObserver(observer = this)
                }
            }
        }

        lock.withLock {
            return openConnectionBridge!!.open(options = options, requests = requests)
        }
    }

    override fun getConnectionState(): ConnectionStateBridge {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Connection state requested for ${Device(device)}")
        // Reported as Disconnected when nothing has been opened or the last connection has ended.
        var connectionState = ConnectionStateBridge(from = ConnectionState.Disconnected)
        lock.withLock {
            openConnectionBridge?.let {
                connectionState = it.getConnectionState()
            }
        }
        return connectionState
    }

    override fun getDeviceDescriptor(): DeviceDescriptorBridge? {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Device descriptor requested for ${Device(device)}")

        lock.withLock {
            // Stays null until a callback has reported OPEN for this connection.
            return deviceWithDescriptor?.let {
                DeviceDescriptorBridge(it)
            }
        }
    }

    override fun getPairedDeviceHandle(): PairedDeviceHandleBridge? {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Paired device handle requested for ${Device(device)}")

        // we use device with descriptor if available
        val deviceSerializer = MobileCoreController.sharedInstance.deviceSerializer
        return lock.withLock {
            // Prefers the device from the OPEN callback and otherwise uses the constructor device.
            val d = deviceWithDescriptor ?: device
            try {
                // The serializer's data string becomes UTF-8 bytes for the handle; any exception
                // while serializing yields a null handle instead of propagating.
                val serializedData: ByteArray = deviceSerializer.serialize(d).data.encodeToByteArray()
                PairedDeviceHandleBridge(serializedData)
            } catch (e: Exception) {
                Logger.connection.log(BridgeLogLevel.ERROR, "Serialized handle is invalid")
                null
            }
        }
    }

    override fun getDisconnectReason(): ConnectionDisconnectReasonBridge {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Disconnect reason called for ${Device(device)}")

        // UNDEFINED is returned when no open bridge exists.
        var reason = ConnectionDisconnectReasonBridge.UNDEFINED
        lock.withLock {
            openConnectionBridge?.let {
                reason = it.getDisconnectReason()
            }
        }

        return reason
    }

    override fun close() {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Request to close the connection for ${Device(device)}")

        lock.withLock {
            // The reference is not cleared here; only a callback with connectionEnded set clears
            // it.
            openConnectionBridge?.let {
                it.close()
            }
        }
    }

    override fun registerObserver(observer: ConnectionObserverBridge?) {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Request to add an observer for ${Device(device)}")

        if (observer == null) {
            Logger.connection.log(BridgeLogLevel.ERROR, "No observer provided - ignoring!")
            return
        }

        if (observers.contains(observer)) {
            Logger.connection.log(BridgeLogLevel.DEBUG, "Observer is already registered")
            return
        }

        // Only the change from zero to one observer hooks this class onto the bridge, and if no
        // bridge exists yet, open does it later. The new observer is added after this check so the
        // emptiness test sees the old count.
        lock.withLock {
            // register @this to forward changes to @observers
            openConnectionBridge?.let {
                // start monitoring
                // device should have been opened before!
                if (observers.isEmpty()) {
                    Logger.connection.log(BridgeLogLevel.DEBUG, "Observers now exist, monitoring for changes")
                    it.registerObserver(observer = this)
                }
            }

            observers.add(observer)
        }
    }

    override fun unregisterObserver(observer: ConnectionObserverBridge?) {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Request to remove an observer for ${Device(device)}")

        if (observer == null) {
            Logger.connection.log(BridgeLogLevel.ERROR, "No observer provided - ignoring!")
            return
        }

        var result: Boolean
        lock.withLock {
            // Removal comes first so the emptiness check below sees the updated list.
            result = observers.remove(observer)
        }

        if (!result) {
            Logger.connection.log(BridgeLogLevel.DEBUG, "Observer is not registered")
            return
        }

        lock.withLock {
            openConnectionBridge?.let {
                // Unhooks from the bridge only when the last observer leaves, mirroring
                // registration.
                if (observers.isEmpty()) {
                    Logger.connection.log(BridgeLogLevel.DEBUG, "No observers left, not monitoring changes")
                    it.unregisterObserver(observer = this)
                }
            }
        }
    }

    override fun onConnectingStateChanged(
            connectionState: ConnectionStateBridge,
            device: Device,
            connectionEnded: Boolean
    ) {
        Logger.connection.log(BridgeLogLevel.DEBUG, "onConnectingStateChanged called for ${Device(device)}: ${connectionState.name}")

        // The device parameter shadows the constructor field; on OPEN it is stored as the device
        // carrying a descriptor.
        if (connectionState == ConnectionStateBridge.OPEN) {
            lock.withLock {
                deviceWithDescriptor = device
            }
        }
        // Forward all delegate methods to registered observers
        lock.withLock { ArrayList(observers) }.forEach {
            it.onConnectionStateChanged(connectionState)
        }

        // Dropping the bridge after notifying lets the next open create a new one, and state
        // queries fall back to their defaults until then.
        if (connectionEnded) {
            lock.withLock {
                openConnectionBridge = null
            }
        }
    }
}
