/*
 * The SDK's entry point. shared is built on the core's controller: the one the host configured
 * itself, or, after configure, one the SDK configures on a thread of its own when first asked
 * (getLegacyMobileCoreController). It holds the discovery and pairing services, and creates the
 * other services for a set of paired devices (the health and asynchronous remote support services
 * through their factories); dispose stops them and forgets the instance, so the next shared starts
 * afresh.
 */
package com.galvemex.mobilesdk

import android.os.Handler
import android.os.HandlerThread
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.exception.MobileCoreControllerNotConfiguredException
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.asyncremotesupport.AsynchronousRemoteSupportService
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.factories.asyncremotesupport.AsynchronousRemoteSupportServiceFactory
import com.galvemex.mobilesdk.services.factories.health.HealthServiceFactory
import com.galvemex.mobilesdk.services.health.internal.HealthDebugLoggerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.ConfigurationService
import com.galvemex.mobilesdk.services.configuration.internal.ConfigurationServiceImpl
import com.galvemex.mobilesdk.services.common.Service
import com.galvemex.mobilesdk.services.discovery.DiscoveryService
import com.galvemex.mobilesdk.services.discovery.internal.DiscoveryServiceImpl
import com.galvemex.mobilesdk.services.health.HealthService
import com.galvemex.mobilesdk.services.monitoring.MonitoringService
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringServiceImpl
import com.galvemex.mobilesdk.services.pairing.PairingService
import com.galvemex.mobilesdk.services.pairing.internal.PairingServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.BasicRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlStore
import com.galvemex.mobilesdk.services.selffitting.SelfFittingService
import com.galvemex.mobilesdk.services.selffitting.internal.SelfFittingServiceImpl

class GalvemexMobile private constructor(internal val controller: MobileCoreController) {
    private val services = mutableListOf<Service>()

    /** Program names the user gave, kept across services until the devices are unpaired with their data */
    internal val remoteControlStore = RemoteControlStore()

    val discoveryService: DiscoveryService = DiscoveryServiceImpl(controller.deviceDiscoveryService)

    val pairingService: PairingService =
        PairingServiceImpl(controller.pairingService, controller.deviceDiscoveryService) { remoteControlStore.clear() }

    fun getBasicRemoteControlService(devices: Set<PairedDevice>): BasicRemoteControlService =
        BasicRemoteControlServiceImpl(devices, remoteControlStore).also { synchronized(services) { services.add(it) } }

    fun getConfigurationService(devices: Set<PairedDevice>): ConfigurationService =
        ConfigurationServiceImpl(devices).also { synchronized(services) { services.add(it) } }

    /** Throws an SMException when none of the devices is a Unitron device */
    fun getAsynchronousRemoteSupportService(devices: Set<PairedDevice>): AsynchronousRemoteSupportService =
        AsynchronousRemoteSupportServiceFactory.create(devices, host(), scope, emptyList(), nativeConnectionManager) {}
            .also { synchronized(services) { services.add(it) } }

    fun getHealthService(devices: Set<PairedDevice>): HealthService {
        val host = host()
        return HealthServiceFactory.create(
            devices,
            host,
            InfoRepositoryForwardCompatibilityDecorator(host.infoAccessPoint),
            nativeConnectionManager,
            emptyList(),
            scope,
            debugLogger = HealthDebugLoggerAdapter(host.logger),
        ).also { synchronized(services) { services.add(it) } }
    }

    fun getMonitoringService(devices: Set<PairedDevice>): MonitoringService =
        MonitoringServiceImpl(devices, ::host).also { synchronized(services) { services.add(it) } }

    fun getSelfFittingService(devices: Set<PairedDevice>): SelfFittingService =
        SelfFittingServiceImpl(devices).also { synchronized(services) { services.add(it) } }

    fun dispose() {
        // A service whose connections went with a disposed core fails to release them: the instance is forgotten all
        // the same, so the next shared (the next Application's, in one JVM) does not get this one
        try {
            synchronized(services) {
                val failures = services.mapNotNull { runCatching { it.dispose() }.exceptionOrNull() }
                services.clear()
                failures.firstOrNull()?.let { first -> failures.drop(1).forEach(first::addSuppressed); throw first }
            }
        } finally {
            scope.cancel()
            synchronized(GalvemexMobile) { if (instance === this) instance = null }
        }
    }

    /** The services' own work (storage, syncs) runs here until dispose */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val nativeConnectionManager = NativeConnectionManager(controller)

    /** The services that store or send data need what the host gave configure */
    private fun host(): RequiredInterface = synchronized(GalvemexMobile) { requiredInterface }
        ?: throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState("GalvemexMobile is not configured")))

    companion object {
        private var instance: GalvemexMobile? = null
        private var requiredInterface: RequiredInterface? = null
        private var coreThread: HandlerThread? = null

        /** Gives the SDK what it needs to configure the core itself */
        @JvmStatic
        fun configure(requiredInterface: RequiredInterface) = synchronized(this) {
            this.requiredInterface = requiredInterface
        }

        @JvmStatic
        val shared: GalvemexMobile
            get() = synchronized(this) {
                instance ?: GalvemexMobile(legacyController()).also { instance = it }
            }

        internal fun legacyController(): MobileCoreController = synchronized(this) {
            try {
                MobileCoreController.sharedInstance
            } catch (notConfigured: MobileCoreControllerNotConfiguredException) {
                val host = requiredInterface ?: throw IllegalStateException("GalvemexMobile is not configured", notConfigured)
                // The core must not run on the main looper: it gets a thread of its own.
                val thread = coreThread ?: HandlerThread("MobileCore").also { it.start(); coreThread = it }
                MobileCoreController.configure(host.context, Handler(thread.looper), host.infoAccessPoint)
                MobileCoreController.sharedInstance
            }
        }
    }
}

/** The core's controller under this SDK; configures it first where the host did not */
@Suppress("UnusedReceiverParameter")
fun GalvemexMobile.getLegacyMobileCoreController(): MobileCoreController = GalvemexMobile.legacyController()
