/*
 * Binds monitoring for Dagger. Two singleton service managers each build a monitoring service: one
 * wraps the Mobile SDK monitoring service and the other takes a service from the demo provider.
 * Each feeds a MonitoringManagerImpl published under the Real or Demo qualifier. The unqualified
 * default manager wraps both service managers in a switching service manager from the injected
 * factory, so callers get one manager that can move between the real and demo sources. Every
 * binding is a singleton, so the qualified managers and the default manager share the same two
 * service managers.
 */
package com.galvemex.mobileapps.application.monitoring

import com.galvemex.mobileapps.application.demo.monitoring.DemoMonitoringServiceProvider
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
object MonitoringModule {

    // Default monitoring manager

    @Provides
    @Singleton
    fun provideDefaultMonitoringManager(
        switchingServiceManagerFactory: SwitchingServiceManager.Factory<MonitoringProperties, MonitoringActions>,
        @ServiceType(ServiceTypeValue.Real) realMonitoringServiceManager: ServiceManager<MonitoringProperties, MonitoringActions>,
        @ServiceType(ServiceTypeValue.Demo) demoMonitoringServiceManager: ServiceManager<MonitoringProperties, MonitoringActions>,
    ): MonitoringManager {
        // Real goes first and demo second, matching the qualifiers on the parameters above.
        val switchingServiceManager = switchingServiceManagerFactory.create(
            realMonitoringServiceManager,
            demoMonitoringServiceManager,
        )

        return MonitoringManagerImpl(switchingServiceManager)
    }

    // Real monitoring manager

    @Provides
    @Singleton
    @ServiceType(ServiceTypeValue.Real)
    fun provideRealMonitoringManager(
        @ServiceType(ServiceTypeValue.Real) realServiceManager: ServiceManager<MonitoringProperties, MonitoringActions>,
    ): MonitoringManager {
        return MonitoringManagerImpl(realServiceManager)
    }

    @Provides
    @Singleton
    @ServiceType(ServiceTypeValue.Real)
    fun provideRealMonitoringServiceManager(
    ): ServiceManager<MonitoringProperties, MonitoringActions> {
        return ServiceManagerImpl {
            // ServiceManagerImpl gets a lambda, not a finished service, so the SDK service is
            // fetched and started only when ServiceManagerImpl invokes it, not when Dagger builds
            // this binding.
            MobileSdkMonitoringService(getStartedMobileSdkService(GalvemexMobile::getMonitoringService))
        }
    }

    // Demo monitoring manager

    @Provides
    @Singleton
    @ServiceType(ServiceTypeValue.Demo)
    fun provideDemoMonitoringManager(
        @ServiceType(ServiceTypeValue.Demo) demoServiceManager: ServiceManager<MonitoringProperties, MonitoringActions>,
    ): MonitoringManager {
        return MonitoringManagerImpl(demoServiceManager)
    }

    @Provides
    @Singleton
    @ServiceType(ServiceTypeValue.Demo)
    fun provideDemoMonitoringServiceManager(
        demoMonitoringServiceProvider: DemoMonitoringServiceProvider,
    ): ServiceManager<MonitoringProperties, MonitoringActions> {
        // The provider is asked again through get() each time ServiceManagerImpl invokes the
        // lambda, rather than once when this binding is built.
        return ServiceManagerImpl { demoMonitoringServiceProvider.get() }
    }
}
