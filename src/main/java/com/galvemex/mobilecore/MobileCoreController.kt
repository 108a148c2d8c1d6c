package com.galvemex.mobilecore

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.galvemex.mobilecore.exception.MobileCoreControllerNotConfiguredException
import java.util.ArrayList

/**
 * Entry point for the consumer application and hence for the whole mobile core functionality
 */
abstract class MobileCoreController {

    /**
     * Element that holds the configuration of the mobile core, e.g. which hardware device support is active in addition to support of the regular hardware platform
     *  * @property developmentHdSupport: decides if support of a development hardware is active in addition to the regular hardware platform
     */
    data class MobileCoreConfiguration(val developmentHdSupport: Boolean = false)

    /*
     * App-facing APIs:
     */

    /**
     * Entry point to interact with the MobileCore BluetoothAdapter
     */
    abstract val bluetoothAdapterService: BluetoothAdapterService

    /**
     * Entry point to interact with the mobile core device discovery
     */
    abstract val deviceDiscoveryService: DeviceDiscoveryService

    /**
     * Entry point to interact with the mobile core pairing
     */
    abstract val pairingService: PairingService

    /**
     * Entry point to interact with the mobile core analytics logger
     */
    abstract val analyticsLoggerService: AnalyticsLoggerService

    /**
     * Entry point to interact with the mobile core logger
     */
    abstract val logService: LogService

    /**
     * Entry point to interact with the mobile core device serialization
     */
    abstract val deviceSerializer: DeviceSerializer

    /*
     * Implementation-facing APIs:
     */

    /**
     * Handler the mobile core runs on; it must not be bound to the main looper
     */
    internal abstract val handler: Handler

    /**
     * The MCBridge instance
     */
    internal abstract val mcBridge: MCBridge

    internal abstract var discoveredDeviceListener: DeviceDiscoveryService.DiscoveredDeviceListener?

    internal abstract val deviceDiscoveryServiceImpl: DeviceDiscoveryServiceImpl

    internal abstract val pairingServiceImpl: PairingServiceImpl

    internal abstract val analyticsLoggerImpl: AnalyticsLoggerImpl

    internal abstract val pairedDevices: ArrayList<DeviceImpl>

    /*
     * Implementation:
     */

    internal abstract fun addPairedDevice(device: DeviceImpl)

    internal abstract fun cleanUp()


    companion object {

        const val TAG = "MobileCoreController"

        // Null means not configured: sharedInstance then throws, and configure may set it.
        private var sharedInstanceImpl: MobileCoreController? = null

        /**
         * Entry point for the consumer application and hence for the whole mobile core functionality
         */
        @JvmStatic
        val sharedInstance: MobileCoreController
            get() = sharedInstanceImpl ?: throw MobileCoreControllerNotConfiguredException()

        @JvmStatic
        fun configure(context: Context, handler: Handler, infoAccessPoint: InfoAccessPoint) {
            // Uses a new LogServiceImpl and the default configuration, which has
            // developmentHdSupport set to false.
            configure(context, handler, infoAccessPoint, LogServiceImpl())
        }

        @JvmStatic
        fun configure(context: Context, handler: Handler, infoAccessPoint: InfoAccessPoint,
                      configuration: MobileCoreConfiguration) {
            configure(context, handler, infoAccessPoint, LogServiceImpl(), configuration)
        }

        @JvmStatic
        fun configure(context: Context, handler: Handler, infoAccessPoint: InfoAccessPoint,
                      logService: LogService) {
            // Spelled out here, but equal to the data class default.
            configure(context, handler, infoAccessPoint,
                      logService, MobileCoreConfiguration(developmentHdSupport = false))
        }

        @JvmStatic
        fun configure(context: Context, handler: Handler, infoAccessPoint: InfoAccessPoint,
                      logService: LogService, configuration: MobileCoreConfiguration) {

            // configure may succeed only once until dispose clears the instance; a second call
            // throws even with the same arguments.
            if (sharedInstanceImpl != null) {
                val reason = "already configured"
                throw Exception("Failed to configure MobileCoreController, reason: $reason")
            }
            // This is checked before the instance is created, so a rejected handler leaves the
            // controller unconfigured and configure can be retried.
            if (handler.looper == Looper.getMainLooper()) {
                val reason = "handler is on main thread"
                throw Exception("Failed to configure MobileCoreController, reason: $reason")
            }

            // Every configure overload ends here, so both checks apply to all of them.
            sharedInstanceImpl = MobileCoreControllerImpl.get(context, handler, infoAccessPoint,
                                                              logService, configuration)
        }

        @JvmStatic
        fun dispose() {
            // A second dispose, or one before configure, throws rather than doing nothing.
            if (sharedInstanceImpl == null) {
                val reason = "already disposed/not configured"
                throw Exception("Failed to dispose MobileCoreController, reason: $reason")
            }
            try {
                // cleanUp runs before the instance is cleared, so if it throws, the instance stays
                // set and dispose can be called again.
                sharedInstance.cleanUp()
                sharedInstanceImpl = null
            } catch (exception: Exception) {
                val reason = exception.message
                throw Exception("Failed to dispose MobileCoreController, reason: $reason")
            }
        }
    }
}
