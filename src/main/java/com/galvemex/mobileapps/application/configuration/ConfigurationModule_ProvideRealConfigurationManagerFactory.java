/*
 * Supplies a ConfigurationManager backed by the real configuration ServiceManager, mirroring the
 * demo variant. get() resolves the service manager, and the static provide method forwards it to
 * ConfigurationModule.INSTANCE and rejects null.
 */
package com.galvemex.mobileapps.application.configuration;

import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConfigurationModule_ProvideRealConfigurationManagerFactory implements Factory<ConfigurationManager> {
    private final Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> realServiceManagerProvider;

    public ConfigurationModule_ProvideRealConfigurationManagerFactory(Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> realServiceManagerProvider) {
        this.realServiceManagerProvider = realServiceManagerProvider;
    }

    @Override
    public ConfigurationManager get() {
        // Fetches the service manager anew on every call and keeps no reference to the manager it
        // returns.
        return provideRealConfigurationManager(realServiceManagerProvider.get());
    }

    public static ConfigurationModule_ProvideRealConfigurationManagerFactory create(javax.inject.Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> realServiceManagerProvider) {
        // Converts a javax.inject provider; a Dagger provider reaches the overload below and is
        // kept as is.
        return new ConfigurationModule_ProvideRealConfigurationManagerFactory(Providers.asDaggerProvider(realServiceManagerProvider));
    }

    public static ConfigurationModule_ProvideRealConfigurationManagerFactory create(Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> realServiceManagerProvider) {
        return new ConfigurationModule_ProvideRealConfigurationManagerFactory(realServiceManagerProvider);
    }

    public static ConfigurationManager provideRealConfigurationManager(ServiceManager<ConfigurationProperties, ConfigurationActions> realServiceManager) {
        // A null from the module raises NullPointerException here, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.provideRealConfigurationManager(realServiceManager));
    }
}
