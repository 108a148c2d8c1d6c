/*
 * Builds a single process-wide controller and tears it down again, wiring a Bluetooth stack
 * adapter, the discovery, pairing, serialization and analytics services, and a native bridge. The
 * companion's get fills every nullable backing field in order and then passes the collaborators to
 * MCBridge.create. Afterwards the public getters either return those fields or throw
 * MobileCoreControllerNotConfiguredException once a field is null. cleanUp has to run before
 * another get can succeed: it refuses while discovery or pairing is active, disposes the services,
 * terminates the bridge and clears the static instance.
 */
package com.galvemex.mobilecore

import android.content.Context
import android.os.Handler
import com.galvemex.mobilecore.exception.MobileCoreControllerNotConfiguredException
import com.galvemex.mobilecore.extensions.asyncCond

internal class MobileCoreControllerImpl : MobileCoreController() {
    companion object {
        private const val TAG = "MobileCoreController"

        /**
         * Runs once, when the companion is first used, so the native library is loaded before any
         * bridge can be created.
         */
        init {
            System.loadLibrary("MobileCoreJni")
        }

        /**
         * Static slot that allows only one live controller; get sets it and only cleanUp clears
         * it.
         */
        private var instance: MobileCoreControllerImpl? = null

        /**
         * Convenience overload that supplies a default log service and a default configuration.
         */
        fun get(context: Context, handler: Handler, infoAccessPoint: InfoAccessPoint): MobileCoreController {
            return get(context, handler, infoAccessPoint, LogServiceImpl(), MobileCoreConfiguration())
        }

        fun get(
            context: Context,
            handler: Handler,
            infoAccessPoint: InfoAccessPoint,
            logService: LogService,
            configuration: MobileCoreConfiguration
        ): MobileCoreController {
            // A second get without an earlier cleanUp logs and throws rather than returning the
            // existing controller.
            if (instance != null) {
                logService.error(TAG, "Cannot create instance of MobileCoreController, reason: instance exist, dispose the existing instance first")
                throw Exception("Cannot create instance of MobileCoreController, reason: instance exist, dispose the existing instance first")
            }
            logService.info(TAG, "Creating new instance of MobileCoreController")
            // A new lock object is made for each controller and is handed only to the Bluetooth
            // stack adapter.
            val lockObject = Any()
            instance = MobileCoreControllerImpl()
            if (instance == null) {
                throw Exception("Exception while creating instance of MobileCoreController")
            }

            instance!!.handlerOrNull = handler
            instance!!.bluetoothStackAdapterImpl = BluetoothStackAdapterImpl(logService, context, lockObject)
            val bluetoothStackAdapterImpl = instance!!.bluetoothStackAdapterImpl!!

            // The stack adapter has to be assigned before this call, because the adapter service
            // is built from it; the other services receive the instance while it is still only
            // partly populated.
            instance!!.bluetoothAdapterServiceOrNull = BluetoothAdapterServiceImpl.get(bluetoothStackAdapterImpl)
            instance!!.deviceDiscoveryServiceOrNull = DeviceDiscoveryServiceImpl.get(instance!!, logService)
            instance!!.pairingServiceOrNull = PairingServiceImpl.get(instance!!, logService)

            instance!!.deviceSerializerOrNull = DeviceSerializerImpl.get(instance!!)

            instance!!.analyticsLoggerServiceOrNull = AnalyticsLoggerServiceImpl.get(instance!!)
            instance!!.analyticsLoggerOrNull = AnalyticsLoggerImpl()

            // logServiceOrNull is set only here, so a service that reads the controller's
            // logService getter while it is being constructed above would get the not-configured
            // exception.
            instance!!.logServiceOrNull = logService

            // The bridge is created last, once analyticsLoggerOrNull is already set, and it gets a
            // callback bound to this instance.
            instance!!.mcBridgeOrNull = MCBridge.create(
                logService,
                instance!!.analyticsLoggerOrNull,
                bluetoothStackAdapterImpl,
                BleDeviceFactoryImpl(logService, context),
                DeviceIdentitySerializerImpl(),
                ExecutorImpl(logService),
                object : SequentialDispatchQueueFactory {
                    // Each requested label gets a fresh platform queue, wrapped so it fits this
                    // module's SequentialDispatchQueue interface.
                    override fun create(label: String): SequentialDispatchQueue {
                        return DispatchQueueImpl(
                            com.galvemex.platformabstraction.threading.SequentialDispatchQueue(label)
                        )
                    }
                },
                infoAccessPoint,
                configuration.developmentHdSupport,
                MCCallbackImpl(instance!!))

            return instance!!
        }
    }

    private var pairingServiceOrNull: PairingServiceImpl? = null
    private var logServiceOrNull: LogService? = null
    private var deviceSerializerOrNull: DeviceSerializerImpl? = null
    private var bluetoothStackAdapterImpl: BluetoothStackAdapterImpl? = null
    private var deviceDiscoveryServiceOrNull: DeviceDiscoveryServiceImpl? = null
    private var bluetoothAdapterServiceOrNull: BluetoothAdapterServiceImpl? = null
    private var mcBridgeOrNull: MCBridge? = null
    private var handlerOrNull: Handler? = null
    private var analyticsLoggerServiceOrNull: AnalyticsLoggerServiceImpl? = null
    private var analyticsLoggerOrNull: AnalyticsLoggerImpl? = null

    /**
     * Mutated only inside the block that addPairedDevice passes to asyncCond; an entry already
     * present by equals is not added again.
     */
    internal override val pairedDevices: ArrayList<DeviceImpl> = arrayListOf()

    /**
     * Every getter below follows one rule: it throws when its backing field is null, which means
     * before get has filled it or after cleanUp has cleared it.
     */
    override val bluetoothAdapterService: BluetoothAdapterService
        get() = bluetoothAdapterServiceOrNull ?: throw MobileCoreControllerNotConfiguredException()

    override val deviceDiscoveryService: DeviceDiscoveryService
        get() = deviceDiscoveryServiceOrNull ?: throw MobileCoreControllerNotConfiguredException()

    override val pairingService: PairingService
        get() = pairingServiceOrNull ?: throw MobileCoreControllerNotConfiguredException()

    override val deviceSerializer: DeviceSerializer
        get() = deviceSerializerOrNull ?: throw MobileCoreControllerNotConfiguredException()

    override val analyticsLoggerService: AnalyticsLoggerService
        get() = analyticsLoggerServiceOrNull ?: throw MobileCoreControllerNotConfiguredException()

    internal override val mcBridge: MCBridge
        get() = mcBridgeOrNull ?: throw MobileCoreControllerNotConfiguredException()

    internal override val analyticsLoggerImpl: AnalyticsLoggerImpl
        get() = analyticsLoggerOrNull ?: throw MobileCoreControllerNotConfiguredException()

    override val logService: LogService
        get() = logServiceOrNull ?: throw MobileCoreControllerNotConfiguredException()

    /**
     * Returns the same object as deviceDiscoveryService, typed as the implementation for internal
     * callers.
     */
    internal override val deviceDiscoveryServiceImpl: DeviceDiscoveryServiceImpl
        get() = deviceDiscoveryServiceOrNull ?: throw MobileCoreControllerNotConfiguredException()

    /**
     * Returns the same object as pairingService, typed as the implementation.
     */
    internal override val pairingServiceImpl: PairingServiceImpl
        get() = pairingServiceOrNull ?: throw MobileCoreControllerNotConfiguredException()

    internal override val handler: Handler
        get() = handlerOrNull ?: throw MobileCoreControllerNotConfiguredException()

    /**
     * The log line is written before the work is queued, so it can appear even if the add runs
     * later.
     */
    internal override fun addPairedDevice(device: DeviceImpl) {
        logServiceOrNull?.info(TAG, "pairedDevices.add")
        asyncCond(handler) {
            run {
                // The check and the add run together in one block, so the duplicate test sees the
                // list as it is when the block runs.
                if (!pairedDevices.contains(device)) {
                    pairedDevices.add(device)
                }
            }
        }
    }

    internal override var discoveredDeviceListener: DeviceDiscoveryService.DiscoveredDeviceListener? = null

    /**
     * Both validations run first, so if either one throws, nothing has been disposed and the
     * instance stays registered.
     */
    internal override fun cleanUp() {
        validateDeviceDiscoveryServiceCanBeDisposed()
        validatePairingServiceCanBeDisposed()

        pairingServiceOrNull?.dispose()
        pairingServiceOrNull = null

        deviceDiscoveryServiceOrNull?.dispose()
        deviceDiscoveryServiceOrNull = null

        discoveredDeviceListener = null

        bluetoothAdapterServiceOrNull?.dispose()
        bluetoothAdapterServiceOrNull = null

        // The stack adapter is only dropped here, not disposed.
        bluetoothStackAdapterImpl = null

        deviceSerializerOrNull?.dispose()
        deviceSerializerOrNull = null

        analyticsLoggerServiceOrNull?.dispose()
        analyticsLoggerServiceOrNull = null

        analyticsLoggerOrNull = null

        // The bridge is terminated only after the services that were built around it have been
        // disposed.
        mcBridgeOrNull?.terminate()
        mcBridgeOrNull = null

        handlerOrNull = null

        // Clearing the static slot last is what allows a later get to create a new controller.
        instance = null
    }

    private fun validateDeviceDiscoveryServiceCanBeDisposed() {
        deviceDiscoveryServiceOrNull?.let {
            if (it.isDiscoveryRunning) {
                throw Exception("Cannot dispose DeviceDiscoveryService, reason: discovery is running")
            }
        }
    }

    private fun validatePairingServiceCanBeDisposed() {
        pairingServiceOrNull?.let {
            if (it.isPairingInProcess()) {
                throw Exception("Cannot dispose DeviceDiscoveryService, reason: pairing in progress")
            }
        }
    }

    /**
     * Adapts the platform's sequential queue to the SequentialDispatchQueue interface that the
     * bridge expects.
     */
    class DispatchQueueImpl(private val queue: com.galvemex.platformabstraction.threading.SequentialDispatchQueue) :
        SequentialDispatchQueue {

        /**
         * The null assertion runs when the queue executes the wrapper, not at enqueue time, so a
         * null operation fails only when it is executed.
         */
        override fun enqueue(operation: Operation?) {
            queue.enqueue(object : com.galvemex.platformabstraction.threading.Operation {
                override fun execute() {
                    operation!!.execute()
                }
            })
        }

        override fun shutdown() {
            queue.shutdown()
        }

    }
}
