/*
 * Dagger module that provides configuration managers in three forms: real, demo, and an
 * unqualified default built on both. Real and demo each get a singleton service manager built from
 * a lambda. The real one wraps the started SDK service through an injected factory, and the demo
 * one comes from a demo provider. A manager then wraps each service manager. The default manager
 * hands both qualified service managers to SwitchingServiceManager, so it shares the same
 * singletons as the real and demo managers.
 */
package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.application.demo.configuration.DemoConfigServiceProvider
import com.galvemex.mobileapps.application.services.ServiceManager
import com.galvemex.mobileapps.application.services.ServiceManagerImpl
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import com.galvemex.mobileapps.application.services.SwitchingServiceManager
import com.galvemex.mobileapps.application.util.getStartedMobileSdkService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ConfigurationModule {
    @Provides
    @Singleton
    fun provideDefaultConfigurationManager(
        switchingServiceManagerFactory: SwitchingServiceManager.Factory<ConfigurationProperties, ConfigurationActions>,
        @ServiceType(ServiceTypeValue.Real) realConfigurationServiceManager: ServiceManager<ConfigurationProperties, ConfigurationActions>,
        @ServiceType(ServiceTypeValue.Demo) demoConfigurationServiceManager: ServiceManager<ConfigurationProperties, ConfigurationActions>
    ): ConfigurationManager {
        // Unqualified binding: a plain ConfigurationManager injection gets this one, backed by the
        // same Real and Demo singleton service managers passed to the switching factory.
        return ConfigurationManagerImpl(
            serviceManager = switchingServiceManagerFactory.create(
                realServiceManager = realConfigurationServiceManager,
                demoServiceManager = demoConfigurationServiceManager
            )
        )
    }

    @Provides
    @ServiceType(ServiceTypeValue.Real)
    @Singleton
    fun provideRealConfigurationManager(
        @ServiceType(ServiceTypeValue.Real) realServiceManager: ServiceManager<ConfigurationProperties, ConfigurationActions>
    ): ConfigurationManager {
        // Skips the switching layer, so callers asking for the Real qualifier always talk to the
        // SDK-backed service manager.
        return ConfigurationManagerImpl(serviceManager = realServiceManager)
    }

    @Provides
    @ServiceType(ServiceTypeValue.Real)
    @Singleton
    internal fun provideRealConfigurationServiceManager(
        factory: MobileSdkConfigurationService.Factory
    ): ServiceManager<ConfigurationProperties, ConfigurationActions> {
        // Inside the builder lambda, the SDK configuration service is obtained for the paired
        // devices first, then wrapped by the injected factory.
        return ServiceManagerImpl {
            val configurationService = getStartedMobileSdkService { mobileSdk, pairedDevices ->
                mobileSdk.getConfigurationService(pairedDevices)
            }

            factory.create(configurationService)
        }
    }

    @Provides
    @ServiceType(ServiceTypeValue.Demo)
    @Singleton
    fun provideDemoConfigurationManager(
        @ServiceType(ServiceTypeValue.Demo) demoServiceManager: ServiceManager<ConfigurationProperties, ConfigurationActions>
    ): ConfigurationManager {
        // Demo counterpart of the real manager, bound directly to the demo service manager with no
        // switching.
        return ConfigurationManagerImpl(serviceManager = demoServiceManager)
    }

    @Provides
    @ServiceType(ServiceTypeValue.Demo)
    @Singleton
    fun provideDemoConfigurationServiceManager(
        demoConfigurationServiceProvider: DemoConfigServiceProvider
    ): ServiceManager<ConfigurationProperties, ConfigurationActions> {
        // Each invocation calls get() on the demo provider; no SDK service is requested on this
        // path.
        return ServiceManagerImpl {
            demoConfigurationServiceProvider.get()
        }
    }
}
