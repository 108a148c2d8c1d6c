/*
 * The device managers behind the application services, for the app's reflective container (which
 * builds a class from its constructor): each is built as its Dagger module builds the default
 * manager (the real SDK service, or the demo service while demo mode is on), from what the
 * container holds.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.configuration.ConfigurationModule
import com.galvemex.mobileapps.application.configuration.MobileSdkConfigurationService
import com.galvemex.mobileapps.application.demo.DemoModeStateHolder
import com.galvemex.mobileapps.application.demo.configuration.DemoConfigServiceProvider
import com.galvemex.mobileapps.application.demo.monitoring.DemoMonitoringServiceProvider
import com.galvemex.mobileapps.application.demo.pairing.DemoPairingManager
import com.galvemex.mobileapps.application.demo.remotecontrol.DemoRemoteControlServiceProvider
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.application.monitoring.MonitoringModule
import com.galvemex.mobileapps.application.pairing.MobileSdkPairingManager
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.application.pairing.PairingManagerImpl
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlModule
import com.galvemex.mobileapps.application.services.SwitchingServiceManager
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory
import com.galvemex.mobilesdk.services.configuration.ConfigurationService

/**
 * The delegate is built once, when the container constructs this class, and every
 * RemoteControlManager call is forwarded to it. The factory receives demoService, followed by the
 * real and the demo service managers. Two instances built by the container would hold two separate
 * managers.
 */
class ContainerRemoteControlManager(demoService: DemoService, demoProvider: DemoRemoteControlServiceProvider) :
    RemoteControlManager by RemoteControlModule.provideDefaultRemoteControlManager(
        SwitchingServiceManager.Factory(demoService),
        RemoteControlModule.provideRealRemoteControlServiceManager(),
        RemoteControlModule.provideDemoRemoteControlServiceManager(demoProvider),
    )

/**
 * Built like ContainerRemoteControlManager, from the monitoring module's real and demo managers
 * and a SwitchingServiceManager.Factory of its own over demoService.
 */
class ContainerMonitoringManager(demoService: DemoService, demoProvider: DemoMonitoringServiceProvider) :
    MonitoringManager by MonitoringModule.provideDefaultMonitoringManager(
        SwitchingServiceManager.Factory(demoService),
        MonitoringModule.provideRealMonitoringServiceManager(),
        MonitoringModule.provideDemoMonitoringServiceManager(demoProvider),
    )

/**
 * The container supplies all six parameters. The last four are not used directly; they are only
 * passed on, through the factory below, to each MobileSdkConfigurationService it creates.
 */
class ContainerConfigurationManager(
    demoService: DemoService,
    demoProvider: DemoConfigServiceProvider,
    platformLogger: PlatformLogger,
    sequentialDispatchQueueFactory: SequentialDispatchQueueFactory,
    analyticsDispatcher: AnalyticsDispatcher,
    analyticsLogger: AnalyticsLogger,
) : ConfigurationManager by ConfigurationModule.provideDefaultConfigurationManager(
    SwitchingServiceManager.Factory(demoService),
    ConfigurationModule.provideRealConfigurationServiceManager(object : MobileSdkConfigurationService.Factory {
        /**
         * Wraps each SDK ConfigurationService handed to create in a new
         * MobileSdkConfigurationService. Every wrapper shares the same logger, dispatch queue
         * factory and analytics objects that this instance received.
         */
        override fun create(configurationService: ConfigurationService) = MobileSdkConfigurationService(
            configurationService, platformLogger, sequentialDispatchQueueFactory, analyticsDispatcher, analyticsLogger,
        )
    }),
    ConfigurationModule.provideDemoConfigurationServiceManager(demoProvider),
)

/**
 * Unlike the three managers above, this one goes through no module. PairingManagerImpl gets
 * demoService, a new SDK-backed pairing manager and a new demo one built from stateHolderFactory,
 * and the instance delegates every PairingManager call to it.
 */
class ContainerPairingManager(demoService: DemoService, stateHolderFactory: DemoModeStateHolder.Factory) :
    PairingManager by PairingManagerImpl(demoService, MobileSdkPairingManager(), DemoPairingManager(stateHolderFactory))
