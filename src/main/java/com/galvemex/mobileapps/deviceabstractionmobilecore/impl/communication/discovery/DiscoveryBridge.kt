/*
 * Adapts a DeviceDiscoveryService to the bridge discovery API. start and stop call the service,
 * then block the caller on a CountDownLatch until a state-change or failure callback counts it
 * down or the timeout passes. The bridge registers itself with the service only while it has at
 * least one bridge observer, and it moves that registration when the service is replaced. Device
 * callbacks update the shared repository, then notify a copy of the observer list. A ReentrantLock
 * guards the observer list and the last failure reason: the failure callback writes that reason,
 * and start reads it after its wait.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogger
import com.galvemex.mobileapps.deviceabstractionmobilecore.DiscoveryObserverBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DiscoveryStateFailedReasonBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.DeviceDiscoveryService
import com.galvemex.mobilecore.DiscoveredDevice
import com.galvemex.mobilecore.DiscoveryFailedReason
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class DiscoveryBridge(
    private val repository: DiscoveredDeviceRepository
) : com.galvemex.mobileapps.deviceabstractionmobilecore.DiscoveryBridge(),
    DeviceDiscoveryService.DiscoveryStateObserver,
    DeviceDiscoveryService.DiscoveredDeviceListener {

    override val logger: BridgeLogger
        get() = Logger.discovery.common
    private val lock = ReentrantLock()

    /**
     * When the service is replaced and observers exist, the bridge is unregistered from the old
     * service and registered with the new one, so state callbacks keep flowing. Setting null only
     * unregisters.
     */
    private var backingService: DeviceDiscoveryService? = null
        set(value) {
            if (value == null) {
                if (observers.isNotEmpty()) {
                    service?.unregisterObserver(this)
                }
            } else {
                if (observers.isNotEmpty()) {
                    service?.unregisterObserver(this)
                    value.registerObserver(this)
                }
            }
            // The field is assigned last because the service getter reads this field, so the calls
            // above still reach the old service.
            field = value
        }

    internal var service: DeviceDiscoveryService?
        get() = backingService
        set(value) {
            backingService = value
        }

    private var observers = ArrayList<DiscoveryObserverBridge>()

    /**
     * A new latch is created for each start or stop. A state or failure callback counts it down to
     * release the thread waiting in that call.
     */
    private var latch: CountDownLatch = CountDownLatch(1)

    /**
     * Both start and stop wait at most this many seconds.
     */
    private var discoveryStateTimeout = 10L   //In seconds

    /**
     * A null value means no failure has been reported since the last start or state change.
     */
    private var failureReason: DiscoveryFailedReason? = null

    override fun canStart(): Boolean {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Query discovery can start")

        val discoveryService = service
        // require throws IllegalArgumentException when no service has been set. The other public
        // methods check the service the same way.
        require(discoveryService != null)
        return !discoveryService.isDiscoveryRunning
    }

    override fun canStop(): Boolean {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Query discovery can stop")

        val discoveryService = service
        require(discoveryService != null)
        return discoveryService.isDiscoveryRunning
    }

    override fun start(): DiscoveryStateFailedReasonBridge? {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Request to start discovery")

        val discoveryService = service
        require(discoveryService != null)
        lock.withLock {
            failureReason = null
        }
        // The new latch is created before the service is started, so a fast callback counts down
        // this latch and not the one from an earlier call.
        latch = CountDownLatch(1)
        discoveryService.start(this)

        // await returns false only when the 10 seconds pass without a countDown.
        val result = latch.await(discoveryStateTimeout, TimeUnit.SECONDS)
        if (!result) {
            Logger.discovery.log(BridgeLogLevel.ERROR, "Discovery state change timeout")
            return DiscoveryStateFailedReasonBridge.UNKNOWN
        }

        val currentFailureReason = lock.withLock {
            this.failureReason
        }
        // A failure reported before the latch was released becomes a bridge reason. A null result
        // means the state change arrived and discovery started.
        return if (currentFailureReason != null) {
            DiscoveryStateFailedReasonBridge(value = currentFailureReason)
        } else {
            null
        }
    }

    override fun stop() {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Request to stop discovery")

        val discoveryService = service
        require(discoveryService != null)

        latch = CountDownLatch(1)
        discoveryService.stop()

        // A timeout is only logged here, because stop has no result to return.
        val succeeded = latch.await(discoveryStateTimeout, TimeUnit.SECONDS)
        if (!succeeded) {
            Logger.discovery.log(BridgeLogLevel.ERROR, "Failed to stop discovery")
        }
    }

    override fun registerObserver(discoveryObserver: DiscoveryObserverBridge?) {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Request to register observer")

        require(service != null)

        if (discoveryObserver != null) {
            if (observers.contains(discoveryObserver)) {
                Logger.discovery.log(BridgeLogLevel.DEBUG, "Observer is already registered")
                return
            }
            // The first observer makes the bridge start listening to the service. Duplicate
            // observers are ignored by the check above.
            if (observers.isEmpty()) {
                Logger.discovery.log(BridgeLogLevel.DEBUG, "Observers now exist, monitoring for changes")
                service?.registerObserver(this)
            }
            lock.withLock {
                observers.add(discoveryObserver)
            }
            Logger.discovery.log(BridgeLogLevel.DEBUG, "Observer registered")
        } else {
            Logger.discovery.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
        }
    }

    override fun unregisterObserver(discoveryObserver: DiscoveryObserverBridge?) {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Request to unregister observer")

        require(service != null)

        if (discoveryObserver != null) {
            val removed = lock.withLock {
                observers.remove(discoveryObserver)
            }
            if (!removed) {
                Logger.discovery.log(BridgeLogLevel.DEBUG, "Observer is not registered")
                return
            }
            Logger.discovery.log(BridgeLogLevel.DEBUG, "Observer was removed")

            // Removing the last observer stops the bridge from listening, so state callbacks are
            // no longer received.
            if (observers.isEmpty()) {
                Logger.discovery.log(BridgeLogLevel.DEBUG, "No observers left, not monitoring changes")
                service?.unregisterObserver(this)
            }
        } else {
            Logger.discovery.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
        }
    }

    override fun onDeviceButtonPressed(result: DiscoveredDevice) {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Device button pressed: ${result.bluetoothName}")

        // The copy is made under the lock and iterated outside it, so observers can register or
        // unregister during the callback without changing the list being iterated.
        val observers = lock.withLock {
            ArrayList(this.observers)
        }
        observers.forEach { discoveryObserver ->
            discoveryObserver.deviceButtonPressed(DeviceDescriptorBridge(discoveredDevice = result))
        }
    }

    override fun onDeviceDisappeared(result: DiscoveredDevice) {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Device disappeared: ${result.bluetoothName}")
        // The device is removed from the repository before observers are notified, so they already
        // see the updated list.
        repository.discoveredDevices.remove(result)

        val observers = lock.withLock {
            ArrayList(this.observers)
        }
        observers.forEach { discoveryObserver ->
            discoveryObserver.deviceDisappeared(DeviceDescriptorBridge(discoveredDevice = result))
        }
    }

    override fun onDeviceDiscovered(result: DiscoveredDevice) {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Device discovered: ${result.bluetoothName}")

        val observers = lock.withLock {
            ArrayList(this.observers)
        }
        // The device is added before observers are notified, so a lookup from inside the callback
        // finds it.
        repository.discoveredDevices.add(result)
        observers.forEach { discoveryObserver ->
            discoveryObserver.deviceDiscoveredFromBridge(DeviceDescriptorBridge(discoveredDevice = result))
        }
    }

    override fun onDiscoveryFailed(reason: DiscoveryFailedReason) {
        Logger.discovery.log(BridgeLogLevel.ERROR, "Discovery failed with: $reason")
        lock.withLock {
            failureReason = reason
        }
        // The reason is stored before countDown, so start reads it once its await returns.
        latch.countDown()
    }

    override fun onDiscoveryStateChanged(isDiscoveryRunning: Boolean) {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Discovery state to isRunning = $isDiscoveryRunning")
        lock.withLock {
            failureReason = null
        }
        // The old state is the inverse of the new one. For example, true is reported as IDLE to
        // RUNNING, and false as RUNNING to IDLE.
        observers.forEach { discoveryObserver ->
            discoveryObserver.discoveryStateChanged(oldValue = DiscoveryStateBridge(!isDiscoveryRunning),
                newValue = DiscoveryStateBridge(isDiscoveryRunning))
        }
        // Releases whichever start or stop call is waiting.
        latch.countDown()
    }

}
