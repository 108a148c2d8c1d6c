/*
 * Adapts the SDK DiscoveryService to the bridge discovery API. Its asynchronous start and stop
 * become blocking calls, and discovery events are forwarded to registered observers. The service
 * field must be set before any override runs. start and stop block on a CountDownLatch that is
 * counted down by the service-state observer or by a failed start. A shared failureReason, guarded
 * by lock, carries any error back to the waiting caller. Discovered devices are mirrored into the
 * repository, which start clears.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryObserverBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryStateFailedReasonBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.discovery.DiscoveryService
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class DiscoveryBridge(
    private val repository : DiscoveredDeviceRepository,
) : com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryBridge() {
    /**
     * Assigned after construction. Every override that checks it fails through require while it is
     * null.
     */
    internal var service: DiscoveryService? = null

    private val logger = Logger.discovery
    /**
     * start and stop replace this with a fresh one-count latch. onDiscoveryStateChanged and a
     * failed onDiscoveryResult count it down to release the waiting caller.
     */
    private var latch = CountDownLatch(1)
    /**
     * Seconds that start and stop each wait on the latch.
     */
    private var discoveryStateTimeout = 10L
    private var stateToken: ObserverToken? = null
    private val observers = ArrayList<DiscoveryObserverBridge>()
    /**
     * Error from the latest failed start or stop. It is cleared when start begins and by every
     * state change, and read under lock.
     */
    private var failureReason: SMError? = null
    private val lock = ReentrantLock()

    override fun getLogger(): BridgeLogger {
        return logger.common
    }

    override fun canStart(): Boolean {
        logger.log(BridgeLogLevel.DEBUG, "Query discovery can start")
        val service = service
        require(service != null)
        return service.state.value == ServiceState.STOPPED
    }


    override fun canStop(): Boolean {
        logger.log(BridgeLogLevel.DEBUG, "Query discovery can stop")
        val service = service
        require(service != null)
        return service.state.value != ServiceState.STOPPED
    }

    override fun start(): DiscoveryStateFailedReasonBridge? {
        logger.log(BridgeLogLevel.DEBUG, "Request to start discovery")
        val service = service
        require(service != null)
        lock.withLock {
            failureReason = null
        }

        // The previous state subscription is dropped before a new one is registered, so repeated
        // starts do not stack state observers.
        stateToken?.unregister()
        stateToken = service.state.register({ onDiscoveryStateChanged(it != ServiceState.STOPPED) })

        // Devices from an earlier session are cleared before the new scan reports any.
        repository.discoveredDevices.clear()

        latch = CountDownLatch(1)
        service.start(::onDiscoveryEvent, ::onDiscoveryResult)

        // Wait until the state changes or the start fails
        // await returns false only when 10 seconds pass without a countDown; start reports that
        // case as UNKNOWN.
        val result = latch.await(discoveryStateTimeout, TimeUnit.SECONDS)
        if (!result) {
            logger.log(BridgeLogLevel.ERROR, "Discovery state change timeout")
            return DiscoveryStateFailedReasonBridge.UNKNOWN
        }

        // The latch was released either by a state change, which clears failureReason, or by a
        // failed start, which sets it. For example, a DiscoveryFailure with
        // BluetoothAdapterTurnedOff maps to BLUETOOTH_ADAPTER_TURNED_OFF. A null result means
        // success.
        var error: DiscoveryStateFailedReasonBridge? = null
        lock.withLock {
            if (failureReason != null) {
                error = failureReason?.toDiscoveryStateFailedReasonBridge()
            }
        }
        return error
    }


    override fun stop() {
        logger.log(BridgeLogLevel.DEBUG, "Request to stop discovery")
        val service = service
        require(service != null)
        latch = CountDownLatch(1)
        // This completion records success or failure in failureReason. A failure is also logged and
        // releases the latch; otherwise the latch is released by the state observer registered in start.
        service.stop {
            when (it) {
                is AsyncResult.Success<Unit> -> lock.withLock {
                    failureReason = null
                }

                is AsyncResult.Failure<SMError> -> {
                    lock.withLock {
                        failureReason = it.error
                    }
                    logger.log(BridgeLogLevel.ERROR, "Stop discovery failed: ${it.error.description}")
                    latch.countDown()
                }
            }
        }

        // On timeout, stop only logs; the state subscription is still removed below.
        val result = latch.await(discoveryStateTimeout, TimeUnit.SECONDS)
        if (!result) {
            logger.log(BridgeLogLevel.ERROR, "Failed to stop discovery")
        }

        // After this, state changes no longer reach observers or the latch until start registers
        // again.
        stateToken?.unregister()
    }

    override fun registerObserver(discoveryObserver: DiscoveryObserverBridge?) {
        logger.log(BridgeLogLevel.DEBUG, "Request to register observer")
        require(service != null)

        discoveryObserver ?: run {
            logger.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
            return
        }

        // Duplicates are ignored, so each observer is held once.
        if (observers.contains(discoveryObserver)) {
            logger.log(BridgeLogLevel.DEBUG, "Observer is already registered")
            return
        }

        // The size is checked before the add, so this logs only for the first observer.
        if (observers.size == 0) {
            logger.log(BridgeLogLevel.DEBUG, "Observers now exist")
        }

        lock.withLock {
            observers.add(discoveryObserver)
        }

        logger.log(BridgeLogLevel.DEBUG, "Observer registered")
    }

    override fun unregisterObserver(discoveryObserver: DiscoveryObserverBridge?) {
        logger.log(BridgeLogLevel.DEBUG, "Request to unregister observer")
        require(service != null)

        discoveryObserver ?: run {
            logger.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
            return
        }

        // remove returns false when the observer was never added, and that case only logs.
        val removed = lock.withLock { observers.remove(discoveryObserver) }
        if (!removed) {
            logger.log(BridgeLogLevel.DEBUG, "Observer is not registered")
            return
        } else {
            logger.log(BridgeLogLevel.DEBUG, "Observer was removed")
        }

        if (observers.size == 0) {
            logger.log(BridgeLogLevel.DEBUG, "No observers left")
        }
    }

    private fun onDeviceButtonPressed(result: DiscoveredDevice) {
        logger.log(BridgeLogLevel.DEBUG, "Device button pressed: ${result.bluetoothName}")
        val observers = lock.withLock { observers.toList() }
        observers.forEach {
            it.deviceButtonPressed(DeviceDescriptorBridge(result))
        }
    }

    private fun onDeviceDisappeared(result: DiscoveredDevice) {
        logger.log(BridgeLogLevel.DEBUG, "Device disappeared: ${result.bluetoothName}")
        // The device leaves the repository before observers are told it disappeared.
        repository.discoveredDevices.remove(result)
        val observers = lock.withLock { observers.toList() }
        observers.forEach {
            it.deviceDisappeared(DeviceDescriptorBridge(result))
        }
    }

    private fun onDeviceDiscovered(result: DiscoveredDevice) {
        logger.log(BridgeLogLevel.DEBUG, "Device discovered: ${result.bluetoothName}")
        val observers = lock.withLock { observers.toList() }
        // Each observer gets its own new DeviceDescriptorBridge wrapping the SDK device.
        repository.discoveredDevices.add(result)
        observers.forEach {
            it.deviceDiscoveredFromBridge(DeviceDescriptorBridge(result))
        }
    }

    /**
     * Success only logs, and the waiting start is released by the resulting state change. Failure
     * stores the error and counts down the latch itself, so start returns the mapped reason
     * without waiting for the timeout.
     */
    private fun onDiscoveryResult(result: AsyncResult<Unit, SMError>) {
        if (result is AsyncResult.Success) {
            logger.log(BridgeLogLevel.DEBUG, "Discovery started")
        } else if (result is AsyncResult.Failure) {
            logger.log(BridgeLogLevel.DEBUG, "Start discovery failed: ${result.error.description}")
            lock.withLock {
                failureReason = result.error
            }
            latch.countDown()
        }

    }

    private fun onDiscoveryStateChanged(discoveryState: Boolean) {
        logger.log(BridgeLogLevel.DEBUG, "Discovery state to isRunning = $discoveryState")
        lock.withLock {
            failureReason = null
        }
        // Observers receive the previous and new running flags as a pair. For example, starting
        // gives false then true. The flag is true for any state other than STOPPED.
        for (observer in lock.withLock { observers.toList() }) {
            observer.discoveryStateChanged(
                DiscoveryStateBridge(!discoveryState),
                DiscoveryStateBridge(discoveryState)
            )
        }
        latch.countDown()
    }

    /**
     * Devices reported with an error are only logged. They are not added to the repository or
     * passed to observers.
     */
    private fun onDeviceDiscoveredWithError(
        deviceDiscoveredWithError: DiscoveryEvent.DeviceDiscoveredWithError,
    ) {
        logger.log(
            BridgeLogLevel.DEBUG,
            "Device discovered: ${deviceDiscoveredWithError.device?.bluetoothName} with error: ${deviceDiscoveredWithError.discoveredDeviceFailure}"
        )
    }

    private fun onDiscoveryEvent(discoveryEvent: DiscoveryEvent) {
        when (discoveryEvent) {
            is DiscoveryEvent.DeviceButtonPressed -> onDeviceButtonPressed(discoveryEvent.device)
            is DiscoveryEvent.DeviceDisappeared -> discoveryEvent.device?.let {
                onDeviceDisappeared(
                    it
                )
            }

            is DiscoveryEvent.DeviceDiscovered -> onDeviceDiscovered(discoveryEvent.device)
            is DiscoveryEvent.DeviceDiscoveredWithError -> {
                onDeviceDiscoveredWithError(discoveryEvent)
            }
        }
    }

}
