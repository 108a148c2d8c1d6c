/*
 * Holds every device-abstraction bridge for the whole lifetime of this object and links three of
 * them to the services of a MobileCoreProxy that exists only between activate and deactivate. The
 * getters always return the same bridge instances, whether the core is active or not. The reader,
 * connection, writer, notifier and channel-access bridges share one PairedDeviceRepository, while
 * discovery and pairing share one DiscoveredDeviceRepository. Calls must alternate: activate, then
 * deactivate, then activate again, and require enforces that order. Error observers are kept in a
 * list without duplicates.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.mobilecorebridge

import android.content.Context
import com.galvemex.mobileapps.deviceabstractionmobilecore.ActivationStatus
import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel.DEBUG
import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogger
import com.galvemex.mobileapps.deviceabstractionmobilecore.ErrorObserver
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.bluetoothadapter.BluetoothAdapterBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection.ConnectionRepositoryBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery.DiscoveredDeviceRepository
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery.DiscoveryBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.pairing.PairingBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.devicechannelaccess.DeviceChannelAccessRepositoryBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess.DeviceObjectNotifierRepositoryBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess.DeviceObjectReaderRepositoryBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess.DeviceObjectWriterRepositoryBridge

internal class MobileCoreBridge(
    private val context: Context
) : com.galvemex.mobileapps.deviceabstractionmobilecore.MobileCoreBridge() {

    /**
     * ACTIVE exactly while proxy is non-null, since both are set together in activate and
     * deactivate.
     */
    private var status: ActivationStatus = ActivationStatus.DEACTIVE

    private var proxy: MobileCoreProxy? = null
    private val observers: ArrayList<ErrorObserver> = arrayListOf()

    /**
     * One instance is passed to five bridges below, so they all read and change the same
     * paired-device state.
     */
    private val pairedDeviceRepository = PairedDeviceRepository()

    private val bluetoothAdapterBridge = BluetoothAdapterBridge()

    /**
     * Shared by discoveryBridge and pairingBridge, so devices found by discovery are the ones
     * pairing works with.
     */
    private val discoveredDeviceRepository = DiscoveredDeviceRepository()
    private val discoveryBridge = DiscoveryBridge(discoveredDeviceRepository)
    private val pairingBridge = PairingBridge(discoveredDeviceRepository)
    private val deviceObjectReaderRepositoryBridge =
        DeviceObjectReaderRepositoryBridge(pairedDeviceRepository)
    private val connectionRepositoryBridge = ConnectionRepositoryBridge(pairedDeviceRepository)

    private val deviceObjectWriterRepositoryBridge =
        DeviceObjectWriterRepositoryBridge(pairedDeviceRepository)
    private val deviceObjectNotifierRepositoryBridge =
        DeviceObjectNotifierRepositoryBridge(pairedDeviceRepository)
    private val deviceChannelAccessRepositoryBridge =
        DeviceChannelAccessRepositoryBridge(pairedDeviceRepository)

    /**
     * Calling this while already active fails with IllegalArgumentException before a second proxy,
     * and a second controller configuration, is created. Only the Bluetooth adapter, discovery and
     * pairing bridges receive services here.
     */
    override fun activate() {
        require(proxy == null)
        val proxy = MobileCoreProxy(context)
        this.proxy = proxy
        bluetoothAdapterBridge.service = this.proxy?.bluetoothAdapterService
        discoveryBridge.service = this.proxy?.discoveryService
        pairingBridge.service = this.proxy?.pairingService
        status = ActivationStatus.ACTIVE
        Logger.general.log(DEBUG, "MobileCore is initialized")
    }

    /**
     * Calling this when not active fails with IllegalArgumentException. The bridges drop their
     * service references before the proxy disposes the controller.
     */
    override fun deactivate() {
        require(proxy != null)
        bluetoothAdapterBridge.service = null
        discoveryBridge.service = null
        pairingBridge.service = null
        proxy?.terminate()
        status = ActivationStatus.DEACTIVE
        // Clearing the proxy is what lets the require in activate pass on the next activation.
        proxy = null
        Logger.general.log(DEBUG, "MobileCore is terminated")
    }

    override fun getStatus(): ActivationStatus = status

    override fun getLogger(): BridgeLogger = Logger.general.common

    override fun getBluetoothAdapterBridge(): BluetoothAdapterBridge = bluetoothAdapterBridge

    override fun getDiscoveryBridge(): DiscoveryBridge = discoveryBridge

    override fun getDeviceObjectReaderRepositoryBridge(): DeviceObjectReaderRepositoryBridge =
        deviceObjectReaderRepositoryBridge

    override fun getPairingBridge(): com.galvemex.mobileapps.deviceabstractionmobilecore.PairingBridge =
        pairingBridge

    override fun getConnectionRepositoryBridge(): ConnectionRepositoryBridge = connectionRepositoryBridge

    override fun getDeviceObjectWriterRepositoryBridge(): DeviceObjectWriterRepositoryBridge =
        deviceObjectWriterRepositoryBridge

    override fun getDeviceObjectNotifierRepositoryBridge(): DeviceObjectNotifierRepositoryBridge =
        deviceObjectNotifierRepositoryBridge

    override fun getDeviceChannelAccessRepositoryBridge(): DeviceChannelAccessRepositoryBridge =
        deviceChannelAccessRepositoryBridge

    /**
     * Null is rejected with IllegalArgumentException. contains compares with equals, so
     * registering an equal observer twice only logs and returns.
     */
    override fun registerObserver(observer: ErrorObserver?) {
        require(observer != null)
        Logger.general.log(DEBUG, "Request to register an observer")
        if (observers.contains(observer)) {
            Logger.general.log(DEBUG, "Observer is already registered")
            return
        }
        observers.add(observer)
        Logger.general.log(DEBUG, "Observer registered")
    }

    /**
     * An observer that was never registered is only logged; no error is raised and the list stays
     * unchanged.
     */
    override fun unregisterObserver(observer: ErrorObserver?) {
        require(observer != null)
        if (!observers.remove(observer)) {
            Logger.general.log(DEBUG, "Observer is not registered")
        }
        Logger.general.log(DEBUG, "Observer unregistered")
    }
}
