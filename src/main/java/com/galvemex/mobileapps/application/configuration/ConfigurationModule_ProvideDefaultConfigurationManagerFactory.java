/*
 * Supplies the default ConfigurationManager, built from a SwitchingServiceManager factory together
 * with both a real and a demo configuration ServiceManager. get() resolves all three providers and
 * passes the results to the static provide method. That method calls the shared
 * ConfigurationModule.INSTANCE and refuses a null result. No module instance is stored, because
 * the module is reached through that singleton. The two create overloads differ only in whether
 * each incoming provider must be wrapped as a Dagger provider first.
 */
package com.galvemex.mobileapps.application.configuration;

import com.galvemex.mobileapps.application.services.ServiceManager;
import com.galvemex.mobileapps.application.services.SwitchingServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConfigurationModule_ProvideDefaultConfigurationManagerFactory implements Factory<ConfigurationManager> {
    /**
     * Supplies the switching factory, which is passed as the first argument to
     * ConfigurationModule.provideDefaultConfigurationManager.
     */
    private final Provider<SwitchingServiceManager.Factory<ConfigurationProperties, ConfigurationActions>> switchingServiceManagerFactoryProvider;

    private final Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> realConfigurationServiceManagerProvider;

    /**
     * Both service-manager providers share one type, so only their position tells real from demo;
     * swapping them would still compile but would reverse their roles in the module call.
     */
    private final Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> demoConfigurationServiceManagerProvider;

    public ConfigurationModule_ProvideDefaultConfigurationManagerFactory(Provider<SwitchingServiceManager.Factory<ConfigurationProperties, ConfigurationActions>> switchingServiceManagerFactoryProvider, Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> realConfigurationServiceManagerProvider, Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> demoConfigurationServiceManagerProvider) {
        this.switchingServiceManagerFactoryProvider = switchingServiceManagerFactoryProvider;
        this.realConfigurationServiceManagerProvider = realConfigurationServiceManagerProvider;
        this.demoConfigurationServiceManagerProvider = demoConfigurationServiceManagerProvider;
    }

    @Override
    public ConfigurationManager get() {
        // Resolves the providers in argument order on every call, so each call may receive new
        // service managers and yields a new manager; nothing is cached here.
        return provideDefaultConfigurationManager(switchingServiceManagerFactoryProvider.get(), realConfigurationServiceManagerProvider.get(), demoConfigurationServiceManagerProvider.get());
    }

    public static ConfigurationModule_ProvideDefaultConfigurationManagerFactory create(javax.inject.Provider<SwitchingServiceManager.Factory<ConfigurationProperties, ConfigurationActions>> switchingServiceManagerFactoryProvider, javax.inject.Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> realConfigurationServiceManagerProvider, javax.inject.Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> demoConfigurationServiceManagerProvider) {
        // Every javax.inject provider is adapted individually; passing Dagger providers selects
        // the overload below instead.
        return new ConfigurationModule_ProvideDefaultConfigurationManagerFactory(Providers.asDaggerProvider(switchingServiceManagerFactoryProvider), Providers.asDaggerProvider(realConfigurationServiceManagerProvider), Providers.asDaggerProvider(demoConfigurationServiceManagerProvider));
    }

    public static ConfigurationModule_ProvideDefaultConfigurationManagerFactory create(Provider<SwitchingServiceManager.Factory<ConfigurationProperties, ConfigurationActions>> switchingServiceManagerFactoryProvider, Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> realConfigurationServiceManagerProvider, Provider<ServiceManager<ConfigurationProperties, ConfigurationActions>> demoConfigurationServiceManagerProvider) {
        return new ConfigurationModule_ProvideDefaultConfigurationManagerFactory(switchingServiceManagerFactoryProvider, realConfigurationServiceManagerProvider, demoConfigurationServiceManagerProvider);
    }

    public static ConfigurationManager provideDefaultConfigurationManager(SwitchingServiceManager.Factory<ConfigurationProperties, ConfigurationActions> switchingServiceManagerFactory, ServiceManager<ConfigurationProperties, ConfigurationActions> realConfigurationServiceManager, ServiceManager<ConfigurationProperties, ConfigurationActions> demoConfigurationServiceManager) {
        // Calls the singleton module and throws NullPointerException if it returns null.
        return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.provideDefaultConfigurationManager(switchingServiceManagerFactory, realConfigurationServiceManager, demoConfigurationServiceManager));
    }
}
