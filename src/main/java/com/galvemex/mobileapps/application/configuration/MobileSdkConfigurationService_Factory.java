/*
 * Builds MobileSdkConfigurationService instances from one ConfigurationService supplied by the
 * caller plus four dependencies drawn from providers. It does not implement Factory, since its
 * get() takes that ConfigurationService as an argument. get() resolves the logger, the
 * dispatch-queue factory, the analytics dispatcher and the analytics logger, then hands everything
 * to newInstance, which calls the constructor directly. The create overloads differ only in
 * whether the providers must first be wrapped as Dagger providers.
 */
package com.galvemex.mobileapps.application.configuration;

import com.galvemex.mobileapps.analytics.AnalyticsDispatcher;
import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory;
import com.galvemex.mobilesdk.services.configuration.ConfigurationService;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MobileSdkConfigurationService_Factory {
    /**
     * The four providers are resolved on every get(), so each new service receives whatever those
     * providers return at that moment.
     */
    private final Provider<PlatformLogger> platformLoggerProvider;

    private final Provider<SequentialDispatchQueueFactory> sequentialDispatchQueueFactoryProvider;

    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

    private final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public MobileSdkConfigurationService_Factory(Provider<PlatformLogger> platformLoggerProvider, Provider<SequentialDispatchQueueFactory> sequentialDispatchQueueFactoryProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        this.platformLoggerProvider = platformLoggerProvider;
        this.sequentialDispatchQueueFactoryProvider = sequentialDispatchQueueFactoryProvider;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    /**
     * configurationService comes straight from the caller, while the other four arguments are
     * resolved from the providers in constructor order.
     */
    public MobileSdkConfigurationService get(ConfigurationService configurationService) {
        return newInstance(configurationService, platformLoggerProvider.get(), sequentialDispatchQueueFactoryProvider.get(), analyticsDispatcherProvider.get(), analyticsLoggerProvider.get());
    }

    public static MobileSdkConfigurationService_Factory create(javax.inject.Provider<PlatformLogger> platformLoggerProvider, javax.inject.Provider<SequentialDispatchQueueFactory> sequentialDispatchQueueFactoryProvider, javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider, javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
        // Each javax.inject provider is adapted one by one; Dagger providers take the overload
        // below unchanged.
        return new MobileSdkConfigurationService_Factory(Providers.asDaggerProvider(platformLoggerProvider), Providers.asDaggerProvider(sequentialDispatchQueueFactoryProvider), Providers.asDaggerProvider(analyticsDispatcherProvider), Providers.asDaggerProvider(analyticsLoggerProvider));
    }

    public static MobileSdkConfigurationService_Factory create(Provider<PlatformLogger> platformLoggerProvider, Provider<SequentialDispatchQueueFactory> sequentialDispatchQueueFactoryProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        return new MobileSdkConfigurationService_Factory(platformLoggerProvider, sequentialDispatchQueueFactoryProvider, analyticsDispatcherProvider, analyticsLoggerProvider);
    }

    public static MobileSdkConfigurationService newInstance(ConfigurationService configurationService, PlatformLogger platformLogger, SequentialDispatchQueueFactory sequentialDispatchQueueFactory, AnalyticsDispatcher analyticsDispatcher, AnalyticsLogger analyticsLogger) {
        // Unlike the provide methods in the module factories, this applies no null check, because
        // a constructor call always yields an object.
        return new MobileSdkConfigurationService(configurationService, platformLogger, sequentialDispatchQueueFactory, analyticsDispatcher, analyticsLogger);
    }
}
