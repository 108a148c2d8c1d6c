/*
 * Registers in the app's container the platform pieces that the app's registrations and the
 * application layer take, and that the native bootstrapper gave before: logging, analytics, the
 * key-value stores, the application's state, the user's consent, the demo mode's name, the HTTP clients, the web
 * configurator of the patient-insights service (its base URL is a setting: the system property
 * patientinsights.baseUrl, else the string resource patient_insights_base_url), the ratings
 * service, the remote fitting's session info, location services, the devices' descriptors and the core's workflow services. Its
 * postConfigure, once the mobile core's bridge has configured the core, gives the SDK what the host
 * hands it and registers the core's workflow services.
 */
package com.galvemex.mobileapps.userinterface

import com.galvemex.mobileapps.patientinsights.ConfiguredFxWebConfigurator
import com.galvemex.mobileapps.patientinsights.FxWebConfigurator
import com.galvemex.mobileapps.patientinsights.StaticSupportMediaService
import com.galvemex.mobileapps.patientinsights.SupportMediaService
import com.galvemex.mobileapps.platformabstraction.WebConnectivity
import com.galvemex.mobileapps.platformabstraction.webconnectivity.impl.WebConnectivity as AppWebConnectivity
import com.galvemex.platformabstraction.webconnectivity.WebConnectivity as SdkWebConnectivity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.DatalakeLogHandler
import com.galvemex.mobileapps.analytics.InMemoryUserPropertyRepository
import com.galvemex.mobileapps.analytics.NativeAnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.PlatformLoggerAnalyticsDispatcher
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.EnvironmentType
import com.galvemex.mobileapps.application.InfoAccessPoint
import com.galvemex.mobileapps.application.WebSecretConfigurator
import com.galvemex.mobileapps.application.demo.DemoModeNameProvider
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.applicationstaterepository.impl.PersistedConnectedDeviceInfo
import com.galvemex.mobileapps.applicationstaterepository.impl.PersistedUserConsent
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.patientinsights.ConfiguredWebConfigurator
import com.galvemex.mobileapps.patientinsights.KeyValueRatingsStore
import com.galvemex.mobileapps.patientinsights.NativeAsyncDSSessionInfoService
import com.galvemex.mobileapps.patientinsights.NativePatientRatingService
import com.galvemex.mobileapps.patientinsights.NativeSituationProblemTypeMapper
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.patientinsights.SituationProblemTypeMapper
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.userinterface.common.patient.GetSessionGroupIdUseCaseImpl
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.applicationstate.impl.ApplicationStateProvider as AppApplicationStateProvider
import com.galvemex.platformabstraction.applicationstate.ApplicationStateProvider as ApplicationStateProviderSdk
import com.galvemex.mobileapps.platformabstraction.LocationServicesManager
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory
import com.galvemex.mobileapps.platformabstraction.web.impl.HttpClient as AppHttpClient
import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.CoreBluetoothAdapterWorkflowService
import com.galvemex.mobileapps.requiredinterface.CoreDiscoveryWorkflowService
import com.galvemex.mobileapps.requiredinterface.CorePairingWorkflowService
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.userinterface.analytics.OptimaDatalakeManager
import com.galvemex.mobileapps.userinterface.demo.DemoModeNameProviderImpl
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.getLegacyMobileCoreController
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.platformabstraction.storage.EncryptedKeyValueStore
import java.util.UUID
import com.galvemex.platformabstraction.web.HttpClient as HttpClientSdk
import com.galvemex.mobileapps.platformabstraction.HttpClient as BaseHttpClient
import com.galvemex.mobileapps.platformabstraction.location.LocationServicesManager as AndroidLocationServicesManager
import com.galvemex.mobileapps.platformabstraction.logging.impl.PlatformLogger as AndroidPlatformLogger
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore as PreferencesKeyValueStore
import com.galvemex.platformabstraction.logging.Logger as LoggerSdk

/**
 * The one Context here supplies the package name for analytics, both preference files, web
 * connectivity, the base URL's string resource and the context handed to the SDK.
 */
class PlatformConfigurator(private val context: Context) : AbstractContainerConfigurator() {

    /**
     * Builds most pieces here and registers the instances, so pieces that share a dependency share
     * the very object: one platform logger, one analytics dispatcher, one key-value store and one
     * SDK HTTP client. Three types are registered by class instead of by instance.
     */
    override fun configure(containerRegistrar: ContainerRegistrar) = with(containerRegistrar) {
        // This one logger, tagged LOG_TAG, is both registered and handed to the analytics
        // dispatcher below.
        val platformLogger = AndroidPlatformLogger(LoggerSdk(LOG_TAG))
        registerSingletonInstance(platformLogger, PlatformLogger::class.java)
        // An anonymous subclass with no overrides, so the factory's own behaviour is what gets
        // registered.
        registerSingletonInstance(object : SequentialDispatchQueueFactory() {}, SequentialDispatchQueueFactory::class.java)
        // Kept in a local so the analytics logger below is built on the same dispatcher that is
        // registered.
        val dispatcher = PlatformLoggerAnalyticsDispatcher(platformLogger)
        registerSingletonInstance(dispatcher, AnalyticsDispatcher::class.java)
        // The analytics logger gets that dispatcher, a new in-memory user property repository and
        // the app's package name.
        registerSingletonInstance(
            NativeAnalyticsLogger(dispatcher, InMemoryUserPropertyRepository(), context.packageName),
            AnalyticsLogger::class.java,
        )

        // MODE_PRIVATE keeps the file to this app. This one store backs connected device info,
        // user consent and the ratings store, so all of them write into the key_value_store file.
        val keyValueStore = PreferencesKeyValueStore(context.getSharedPreferences(KEY_VALUE_STORE, Context.MODE_PRIVATE))
        registerSingletonInstance(keyValueStore, KeyValueStore::class.java)
        registerSingletonInstance(PersistedConnectedDeviceInfo(keyValueStore), ConnectedDeviceInfo::class.java)
        registerSingletonInstance(PersistedUserConsent(keyValueStore), UserConsent::class.java)
        // The encrypted store uses a preference file of its own and is registered under its own
        // class, apart from the KeyValueStore binding.
        registerSingletonInstance(
            EncryptedKeyValueStore(context.getSharedPreferences(ENCRYPTED_KEY_VALUE_STORE, Context.MODE_PRIVATE)),
            EncryptedKeyValueStore::class.java,
        )
        registerSingletonInstance(AppApplicationStateProvider(ApplicationStateProviderSdk()), ApplicationStateProvider::class.java)
        // EmulationDatasetService declares no members, so an empty anonymous subclass is enough to
        // register it.
        registerSingletonInstance(object : EmulationDatasetService() {}, EmulationDatasetService::class.java)
        // These three are registered by class rather than by instance;
        // PairedDevicesDescriptorService, for one, takes a PairingManager that is not built here.
        registerSingleton(DemoModeNameProviderImpl::class.java, DemoModeNameProvider::class.java)
        registerSingleton(AndroidLocationServicesManager::class.java, LocationServicesManager::class.java)
        registerSingleton(PairedDevicesDescriptorService::class.java, DeviceDescriptorService::class.java)

        // One SDK client serves both bindings: it is registered as itself and also wrapped as the
        // app's HttpClient.
        val httpClientSdk = HttpClientSdk()
        registerSingletonInstance(httpClientSdk, HttpClientSdk::class.java)
        registerSingletonInstance(AppHttpClient(httpClientSdk), BaseHttpClient::class.java)
        // Ratings go into the same key-value store as consent and device info.
        val ratingsStore = KeyValueRatingsStore(keyValueStore)
        registerSingletonInstance(ratingsStore, RatingsStore::class.java)
        registerSingletonInstance(NativeSituationProblemTypeMapper(), SituationProblemTypeMapper::class.java)
        registerSingletonInstance(AppWebConnectivity(SdkWebConnectivity(context)), WebConnectivity::class.java)
        registerSingletonInstance(StaticSupportMediaService(), SupportMediaService::class.java)
    }

    /**
     * Runs after configure and resolves both what configure registered and types it does not
     * register (WebSecretConfigurator, RemoteControlManager, DemoService, InfoAccessPoint,
     * DatalakeLogHandler). Each !! throws NullPointerException if its type is not registered. The
     * SDK is configured before GalvemexMobile.shared and the core's services are read.
     */
    override fun postConfigure(containerResolver: ContainerResolver, containerRegistrar: ContainerRegistrar) {
        // One environment, PRODUCTION, picks the API key and goes into both web configurators.
        val environment = EnvironmentType.PRODUCTION
        val apiKey = containerResolver.resolve(WebSecretConfigurator::class.java)!!.getApiKey(environment)
        // Kept in a local because the patient rating service below is built on this same instance.
        val webConfigurator = ConfiguredWebConfigurator(patientInsightsBaseUrl(), apiKey, environment)
        containerRegistrar.registerSingletonInstance(webConfigurator, WebConfigurator::class.java)
        // The Fx configurator is handed the WebSecretConfigurator itself rather than the key read
        // above, and it reads the base URL again through patientInsightsBaseUrl.
        containerRegistrar.registerSingletonInstance(
            ConfiguredFxWebConfigurator(patientInsightsBaseUrl(), containerResolver.resolve(WebSecretConfigurator::class.java)!!, environment),
            FxWebConfigurator::class.java,
        )
        // Its HTTP client and ratings store are the instances that configure registered.
        containerRegistrar.registerSingletonInstance(
            NativePatientRatingService(
                containerResolver.resolve(BaseHttpClient::class.java)!!,
                webConfigurator,
                containerResolver.resolve(RatingsStore::class.java)!!,
            ),
            PatientRatingService::class.java,
        )
        // The lambda resolves RemoteControlManager and builds a new use case each time it runs,
        // not now, so the session group id is read afresh on every call.
        containerRegistrar.registerSingletonInstance(
            NativeAsyncDSSessionInfoService {
                GetSessionGroupIdUseCaseImpl(containerResolver.resolve(RemoteControlManager::class.java)!!).getSessionGroupID()
            },
            AsyncDSSessionInfoService::class.java,
        )

        // The native core connects the emulated devices of the demo dataset while demo mode is on, which
        // makes them the last connected devices; with demo mode off, none is. Each start of the app has
        // emulated devices of its own (handles of their own), so a start with demo mode already on tells
        // the demo state holders too. Told on the main thread, after the demo mode flag has reached them.
        val emulatedDevices = "$EMULATED_DEVICE_HANDLE${UUID.randomUUID()}-"
        // The cast holds for the PersistedConnectedDeviceInfo that configure registered; any other
        // ConnectedDeviceInfo would throw ClassCastException. setLastConnectedDeviceHandle is
        // called on it as that class.
        val connectedDeviceInfo = containerResolver.resolve(ConnectedDeviceInfo::class.java) as PersistedConnectedDeviceInfo
        val mainHandler = Handler(Looper.getMainLooper())
        containerResolver.resolve(DemoService::class.java)!!.registerObserverAsync(object : DemoServiceObserver() {
            override fun onDemoModeEnabledChanged(enabled: Boolean) {
                mainHandler.post {
                    // For each Side entry, say one named X, enabled gives emulated-<uuid>-X, with
                    // the same UUID for the whole start. Disabled sets the handle to an empty
                    // string.
                    Side.entries.forEach { connectedDeviceInfo.setLastConnectedDeviceHandle(it, if (enabled) "$emulatedDevices${it.name}" else "") }
                }
            }
        })

        // Configures the SDK with the required interface built below; the reads of
        // GalvemexMobile.shared that follow come after it.
        GalvemexMobile.configure(requiredInterface(containerResolver))
        val core = GalvemexMobile.shared.getLegacyMobileCoreController()
        // One discovery workflow, built over the SDK's discovery service and the legacy core's
        // device discovery, is both registered and handed to the pairing workflow.
        val discovery = CoreDiscoveryWorkflowService(GalvemexMobile.shared.discoveryService, core.deviceDiscoveryService)
        containerRegistrar.registerSingletonInstance(discovery, DiscoveryWorkflowServiceAsync::class.java)
        containerRegistrar.registerSingletonInstance(
            CorePairingWorkflowService(GalvemexMobile.shared.pairingService, discovery),
            PairingWorkflowServiceAsync::class.java,
        )
        containerRegistrar.registerSingletonInstance(
            CoreBluetoothAdapterWorkflowService(core.bluetoothAdapterService),
            BluetoothAdapterWorkflowServiceAsync::class.java,
        )
    }

    /**
     * The system property wins, and the string resource gives the URL only when the property is
     * unset. Setting patientinsights.baseUrl before postConfigure therefore changes the URL of
     * both web configurators.
     */
    private fun patientInsightsBaseUrl(): String =
        System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.patient_insights_base_url)

    /**
     * Resolves InfoAccessPoint and DatalakeLogHandler once, when the object is built; UserConsent
     * is resolved again on each consent check.
     */
    private fun requiredInterface(resolver: ContainerResolver) = object : RequiredInterface {
        override val context: Context = this@PlatformConfigurator.context
        override val infoAccessPoint: InfoAccessPoint = resolver.resolve(InfoAccessPoint::class.java)!!
        override val handler = Handler(Looper.getMainLooper())
        override val logger = object : Logger {
            override fun debug(tag: String, message: String) {
                // This logger has only debug messages, and they go straight to Logcat with the
                // caller's tag.
                Log.d(tag, message)
            }
        }
        // The as cast throws ClassCastException unless the registered DatalakeLogHandler is an
        // OptimaDatalakeManager, which then also serves as the SDK's analytics logger.
        override val analyticsLogger = resolver.resolve(DatalakeLogHandler::class.java) as OptimaDatalakeManager

        // Consent counts as granted whenever the user has not opted out.
        override fun isAnalyticsConsentGranted() = !resolver.resolve(UserConsent::class.java)!!.isOptOutEnabled
    }

    companion object {
        /**
         * Public, unlike the other constants, so code outside this class can name the property.
         */
        const val BASE_URL_PROPERTY = "patientinsights.baseUrl"
        private const val EMULATED_DEVICE_HANDLE = "emulated-"
        private const val LOG_TAG = "Galvemex"
        /**
         * Names of the two SharedPreferences files opened in configure.
         */
        private const val KEY_VALUE_STORE = "key_value_store"
        private const val ENCRYPTED_KEY_VALUE_STORE = "encrypted_key_value_store"
    }
}
