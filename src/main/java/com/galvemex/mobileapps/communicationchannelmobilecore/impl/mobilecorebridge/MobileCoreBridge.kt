/*
 * Implements the platform-facing core bridge and builds every sub-bridge once, when it is
 * constructed. All device-level bridges share one paired-device repository, and discovery and
 * pairing also share one discovered-device repository. activate creates a MobileCoreProxy and
 * passes its SDK services to the three service-backed bridges; deactivate detaches them and
 * terminates the proxy. The two calls must alternate, or require throws IllegalArgumentException.
 * The getters return the same instances whether the bridge is active or not.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.mobilecorebridge

import android.content.Context

import com.galvemex.mobileapps.communicationchannelmobilecore.ActivationStatus
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.communicationchannelmobilecore.ErrorObserver
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.bluetoothadapter.BluetoothAdapterBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection.ConnectionRepositoryBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery.DiscoveredDeviceRepository
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery.DiscoveryBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing.PairingBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.devicechannelaccess.DeviceChannelAccessRepositoryBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess.DeviceObjectNotifierRepositoryBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess.DeviceObjectReaderRepositoryBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess.DeviceObjectWriterRepositoryBridge
import com.galvemex.mobileapps.platformabstraction.PlatformLogger

internal class MobileCoreBridge(
    private val context: Context,
    private val platformLogger: PlatformLogger
) : com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge() {
    /**
     * Non-null exactly while the bridge is active, which makes it the guard that activate and
     * deactivate check.
     */
    private var proxy: MobileCoreProxy? = null

    /**
     * Reported by getStatus; it starts DEACTIVE and becomes ACTIVE only after a successful
     * activate.
     */
    private var status: ActivationStatus = ActivationStatus.DEACTIVE

    private val observers = mutableListOf<ErrorObserver>()

    /**
     * This one instance goes to pairing and to the reader, writer, notifier, connection and
     * channel-access bridges, so they all work on the same paired-device state.
     */
    private val pairedDeviceRepository = PairedDeviceRepository()

    private val bluetoothAdapterBridge = BluetoothAdapterBridge(context)
    /**
     * Shared by discovery and pairing, so pairing sees the devices that discovery found.
     */
    private val discoveredDeviceRepository = DiscoveredDeviceRepository()
    private val discoveryService = DiscoveryBridge(discoveredDeviceRepository)
    private val pairingBridge = PairingBridge(discoveredDeviceRepository, pairedDeviceRepository)
    private val deviceObjectReaderRepositoryBridge = DeviceObjectReaderRepositoryBridge(pairedDeviceRepository)
    private val connectionRepositoryBridge = ConnectionRepositoryBridge(pairedDeviceRepository)
    private val deviceObjectWriterRepositoryBridge = DeviceObjectWriterRepositoryBridge(pairedDeviceRepository)
    private val deviceObjectNotifierRepositoryBridge = DeviceObjectNotifierRepositoryBridge(pairedDeviceRepository)
    private val deviceChannelAccessRepositoryBridge = DeviceChannelAccessRepositoryBridge(pairedDeviceRepository)

    override fun activate() {
        // A second activate without a deactivate in between throws IllegalArgumentException before
        // any new proxy is created.
        require(proxy == null)
        proxy = MobileCoreProxy()

        // The proxy was just assigned, so these safe calls pass the real services, never null.
        bluetoothAdapterBridge.setService(proxy?.bluetoothAdapterService)
        discoveryService.service = proxy?.discoveryService
        pairingBridge.setService(proxy?.pairingService)

        status = ActivationStatus.ACTIVE
        Logger.general.log(BridgeLogLevel.DEBUG, "MobileCore is initialized")
    }

    override fun deactivate() {
        // Calling deactivate while inactive throws IllegalArgumentException.
        require(proxy != null)

        // The services are detached from the bridges before terminate disposes the SDK instances
        // that supplied them.
        bluetoothAdapterBridge.setService(null)
        discoveryService.service = null
        pairingBridge.setService(null)

        proxy?.terminate()

        // The status changes only after terminate returns; if terminate throws, status and proxy
        // stay as they were.
        status = ActivationStatus.DEACTIVE

        proxy = null
        Logger.general.log(BridgeLogLevel.DEBUG, "MobileCore is terminated")
    }

    override fun getStatus(): ActivationStatus {
        return status
    }

    /**
     * The shared global logger is returned, whatever the activation state.
     */
    override fun getLogger(): BridgeLogger {
        return Logger.general.common
    }

    override fun getBluetoothAdapterBridge(): BluetoothAdapterBridge {
        return bluetoothAdapterBridge
    }

    override fun getDiscoveryBridge(): DiscoveryBridge {
        return discoveryService
    }

    override fun getDeviceObjectReaderRepositoryBridge(): DeviceObjectReaderRepositoryBridge {
        return deviceObjectReaderRepositoryBridge
    }

    /**
     * The local PairingBridge class hides the public type of the same name, so the return type is
     * written fully qualified.
     */
    override fun getPairingBridge(): com.galvemex.mobileapps.communicationchannelmobilecore.PairingBridge {
        return pairingBridge as com.galvemex.mobileapps.communicationchannelmobilecore.PairingBridge
    }

    override fun getConnectionRepositoryBridge(): ConnectionRepositoryBridge {
        return connectionRepositoryBridge
    }

    override fun getDeviceObjectWriterRepositoryBridge(): DeviceObjectWriterRepositoryBridge {
        return deviceObjectWriterRepositoryBridge
    }

    override fun getDeviceObjectNotifierRepositoryBridge(): DeviceObjectNotifierRepositoryBridge {
        return deviceObjectNotifierRepositoryBridge
    }

    override fun getDeviceChannelAccessRepositoryBridge(): DeviceChannelAccessRepositoryBridge {
        return deviceChannelAccessRepositoryBridge
    }

    /**
     * The parameter is nullable only to match the overridden signature; passing null throws
     * IllegalArgumentException.
     */
    override fun registerObserver(observer: ErrorObserver?) {
        require(observer != null)

        Logger.general.log(BridgeLogLevel.DEBUG, "Request to register an observer")

        // contains uses equals, so an observer equal to one already in the list is ignored and
        // never added twice.
        if (observers.contains(observer)) {
            Logger.general.log(BridgeLogLevel.DEBUG, "Observer is already registered")
            return
        }

        observers.add(observer)
        Logger.general.log(BridgeLogLevel.DEBUG, "Observer registered")
    }

    override fun unregisterObserver(observer: ErrorObserver?) {
        require(observer != null)

        // remove returns false when the observer was not in the list, and the list then stays
        // unchanged.
        if (!observers.remove(observer)) {
            Logger.general.log(BridgeLogLevel.DEBUG, "Observer is not registered")
        }

        Logger.general.log(BridgeLogLevel.DEBUG, "Observer unregistered")
    }
}
