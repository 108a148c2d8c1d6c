/*
 * Builds the support-button configuration from a SupportButtonConfigImpl.Factory. Each instance
 * holds a provider for that factory and is made fresh by create rather than shared. On every get
 * the provider supplies a factory object, which goes to the module's shared INSTANCE, and a null
 * result is rejected.
 */
package com.galvemex.mobileapps.userinterface.di;

import com.galvemex.mobileapps.userinterface.support.SupportButtonConfig;
import com.galvemex.mobileapps.userinterface.support.SupportButtonConfigImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SpecificOptimaModule_ProvideSupportButtonConfigFactory implements Factory<SupportButtonConfig> {
    private final Provider<SupportButtonConfigImpl.Factory> configFactoryProvider;

    public SpecificOptimaModule_ProvideSupportButtonConfigFactory(
            Provider<SupportButtonConfigImpl.Factory> configFactoryProvider) {
        this.configFactoryProvider = configFactoryProvider;
    }

    @Override
    public SupportButtonConfig get() {
        // The provider is queried on each call, not at construction, so the dependency is resolved
        // lazily.
        return provideSupportButtonConfig(configFactoryProvider.get());
    }

    public static SpecificOptimaModule_ProvideSupportButtonConfigFactory create(
            Provider<SupportButtonConfigImpl.Factory> configFactoryProvider) {
        return new SpecificOptimaModule_ProvideSupportButtonConfigFactory(configFactoryProvider);
    }

    public static SupportButtonConfig provideSupportButtonConfig(SupportButtonConfigImpl.Factory configFactory) {
        return Preconditions.checkNotNullFromProvides(SpecificOptimaModule.INSTANCE.provideSupportButtonConfig(configFactory));
    }
}
