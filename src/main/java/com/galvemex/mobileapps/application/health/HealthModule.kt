/*
 * Dagger bindings that build health managers for a real service backed by the SDK and for a demo
 * service, plus a default manager that switches between them. Real and demo bindings share the
 * same types, so the ServiceType qualifier tells them apart. Every binding is a singleton, so the
 * service manager given to a mode-specific HealthManager is the same instance that the default
 * switching manager also wraps. HealthManagerWrapper bindings exist only for the real and demo
 * managers, each wrapping the HealthManager of its own mode.
 */
package com.galvemex.mobileapps.application.health

import com.galvemex.mobileapps.application.demo.health.DemoHealthServiceProvider
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapperImpl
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
object HealthModule {

    @Provides
    @Singleton
    fun provideDefaultHealthManager(
        switchingServiceManagerFactory: SwitchingServiceManager.Factory<HealthProperties, HealthActions>,
        @ServiceType(ServiceTypeValue.Real) realHealthServiceManager: ServiceManager<HealthProperties, HealthActions>,
        @ServiceType(ServiceTypeValue.Demo) demoHealthServiceManager: ServiceManager<HealthProperties, HealthActions>,
    ): HealthManager {
        // The default, unqualified HealthManager delegates to a switching service manager built
        // from both the real and demo service managers.
        return HealthManagerImpl(
            switchingServiceManagerFactory.create(realHealthServiceManager, demoHealthServiceManager)
        )
    }

    @Provides
    @ServiceType(ServiceTypeValue.Real)
    @Singleton
    fun provideRealHealthManager(
        @ServiceType(ServiceTypeValue.Real) realServiceManager: ServiceManager<HealthProperties, HealthActions>
    ): HealthManager {
        return HealthManagerImpl(realServiceManager)
    }

    @Provides
    @ServiceType(ServiceTypeValue.Real)
    @Singleton
    fun provideRealHealthServiceManager(): ServiceManager<HealthProperties, HealthActions> {
        // Only a lambda is handed over here, so the SDK health service is fetched and wrapped in
        // MobileSdkHealthService when that lambda runs, not when this binding is provided.
        return ServiceManagerImpl {
            MobileSdkHealthService(
                getStartedMobileSdkService(GalvemexMobile::getHealthService)
            )
        }
    }

    @Provides
    @ServiceType(ServiceTypeValue.Real)
    @Singleton
    fun provideRealHealthManagerWrapper(
        @ServiceType(ServiceTypeValue.Real) realHealthManager: HealthManager
    ): HealthManagerWrapper {
        return HealthManagerWrapperImpl(realHealthManager)
    }

    @Provides
    @ServiceType(ServiceTypeValue.Demo)
    @Singleton
    fun provideDemoHealthManager(
        @ServiceType(ServiceTypeValue.Demo) demoServiceManager: ServiceManager<HealthProperties, HealthActions>
    ): HealthManager {
        return HealthManagerImpl(demoServiceManager)
    }

    @Provides
    @ServiceType(ServiceTypeValue.Demo)
    @Singleton
    fun provideDemoHealthServiceManager(
        demoHealthServiceProvider: DemoHealthServiceProvider
    ): ServiceManager<HealthProperties, HealthActions> {
        // As with the real binding, the demo service is created by DemoHealthServiceProvider only
        // when the lambda is invoked.
        return ServiceManagerImpl {
            demoHealthServiceProvider.createService()
        }
    }

    @Provides
    @ServiceType(ServiceTypeValue.Demo)
    @Singleton
    fun provideDemoHealthManagerWrapper(
        @ServiceType(ServiceTypeValue.Demo) demoHealthManager: HealthManager
    ): HealthManagerWrapper {
        return HealthManagerWrapperImpl(demoHealthManager)
    }
}
