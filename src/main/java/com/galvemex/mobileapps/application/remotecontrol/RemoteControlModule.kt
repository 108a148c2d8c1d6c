/*
 * Binds remote control for Dagger in the same shape as the monitoring bindings. A real service
 * manager starts the SDK's basic remote control service and a demo service manager pulls services
 * from the demo provider. Each backs a RemoteControlManagerImpl under the Real or Demo qualifier.
 * The unqualified default manager combines both through the switching factory, so it can move
 * between sources while sharing the same singleton service managers as the qualified managers.
 */
package com.galvemex.mobileapps.application.remotecontrol

import com.galvemex.mobileapps.application.demo.remotecontrol.DemoRemoteControlServiceProvider
import com.galvemex.mobileapps.application.services.ServiceManager
import com.galvemex.mobileapps.application.services.ServiceManagerImpl
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import com.galvemex.mobileapps.application.services.SwitchingServiceManager
import com.galvemex.mobileapps.application.util.getStartedMobileSdkService
import com.galvemex.mobilesdk.GalvemexMobile
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object RemoteControlModule {

    // Default remote control manager

    @Provides
    @Singleton
    fun provideDefaultRemoteControlManager(
        switchingServiceManagerFactory: SwitchingServiceManager.Factory<RemoteControlProperties, RemoteControlActions>,
        @ServiceType(ServiceTypeValue.Real) realRemoteControlServiceManager: ServiceManager<RemoteControlProperties, RemoteControlActions>,
        @ServiceType(ServiceTypeValue.Demo) demoRemoteControlServiceManager: ServiceManager<RemoteControlProperties, RemoteControlActions>,
    ): RemoteControlManager {
        // Real goes first and demo second, matching the qualifiers on the parameters above.
        val switchingServiceManager = switchingServiceManagerFactory.create(
            realRemoteControlServiceManager,
            demoRemoteControlServiceManager,
        )

        // Callers that inject the unqualified RemoteControlManager get this switching-backed
        // instance. The Real or Demo qualified managers below are each fixed to one source.
        return RemoteControlManagerImpl(switchingServiceManager)
    }

    // Real remote control manager

    @Provides
    @Singleton
    @ServiceType(ServiceTypeValue.Real)
    fun provideRealRemoteControlManager(
        @ServiceType(ServiceTypeValue.Real) realServiceManager: ServiceManager<RemoteControlProperties, RemoteControlActions>,
    ): RemoteControlManager {
        return RemoteControlManagerImpl(realServiceManager)
    }

    @Provides
    @Singleton
    @ServiceType(ServiceTypeValue.Real)
    fun provideRealRemoteControlServiceManager(
    ): ServiceManager<RemoteControlProperties, RemoteControlActions> {
        return ServiceManagerImpl {
            // Uses the basic remote control service from the SDK. Like the monitoring binding, it
            // is fetched and started only when ServiceManagerImpl invokes this lambda.
            MobileSdkRemoteControlService(
                getStartedMobileSdkService(GalvemexMobile::getBasicRemoteControlService),
            )
        }
    }

    // Demo remote control manager

    @Provides
    @Singleton
    @ServiceType(ServiceTypeValue.Demo)
    fun provideDemoRemoteControlManager(
        @ServiceType(ServiceTypeValue.Demo) demoServiceManager: ServiceManager<RemoteControlProperties, RemoteControlActions>,
    ): RemoteControlManager {
        return RemoteControlManagerImpl(demoServiceManager)
    }

    @Provides
    @Singleton
    @ServiceType(ServiceTypeValue.Demo)
    fun provideDemoRemoteControlServiceManager(
        demoRemoteControlServiceProvider: DemoRemoteControlServiceProvider,
    ): ServiceManager<RemoteControlProperties, RemoteControlActions> {
        // The demo provider is asked again through get() each time ServiceManagerImpl invokes the
        // lambda.
        return ServiceManagerImpl { demoRemoteControlServiceProvider.get() }
    }
}
