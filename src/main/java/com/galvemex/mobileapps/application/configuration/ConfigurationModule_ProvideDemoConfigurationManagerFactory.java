/*
 * Supplies a ConfigurationManager backed only by the demo configuration ServiceManager. get()
 * resolves that service manager and passes it through the static provide method to
 * ConfigurationModule.INSTANCE, which rejects a null result.
 */
package com.galvemex.mobileapps.application.configuration;

import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConfigurationModule_ProvideDemoConfigurationManagerFactory implements Factory<ConfigurationManager> {
    private final Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> demoServiceManagerProvider;

    public ConfigurationModule_ProvideDemoConfigurationManagerFactory(Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> demoServiceManagerProvider) {
        this.demoServiceManagerProvider = demoServiceManagerProvider;
    }

    @Override
    public ConfigurationManager get() {
        // A demo service manager is requested from the provider on each call, and no result is
        // cached here.
        return provideDemoConfigurationManager(demoServiceManagerProvider.get());
    }

    public static ConfigurationModule_ProvideDemoConfigurationManagerFactory create(javax.inject.Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> demoServiceManagerProvider) {
        // Wraps a javax.inject provider so the stored field is always a Dagger provider.
        return new ConfigurationModule_ProvideDemoConfigurationManagerFactory(Providers.asDaggerProvider(demoServiceManagerProvider));
    }

    public static ConfigurationModule_ProvideDemoConfigurationManagerFactory create(Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> demoServiceManagerProvider) {
        return new ConfigurationModule_ProvideDemoConfigurationManagerFactory(demoServiceManagerProvider);
    }

    public static ConfigurationManager provideDemoConfigurationManager(ServiceManager<ConfigurationProperties, ConfigurationActions> demoServiceManager) {
        // Throws NullPointerException if the module returns null, rather than passing the null on.
        return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.provideDemoConfigurationManager(demoServiceManager));
    }
}
