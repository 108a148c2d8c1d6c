/*
 * Provides the More screen configuration to Dagger with no inputs; each get call asks the module's
 * shared INSTANCE again, so whether callers share one config depends on that module method.
 */
package com.galvemex.mobileapps.userinterface.di;

import com.galvemex.mobileapps.userinterface.more.MoreScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecificOptimaModule_ProvideMoreScreenConfigFactory implements Factory<MoreScreenConfig> {
    @Override
    public MoreScreenConfig get() {
        return provideMoreScreenConfig();
    }

    public static SpecificOptimaModule_ProvideMoreScreenConfigFactory create() {
        // InstanceHolder is loaded only on first use, so the single stateless factory is built
        // lazily without locking.
        return SpecificOptimaModule_ProvideMoreScreenConfigFactory.InstanceHolder.INSTANCE;
    }

    public static MoreScreenConfig provideMoreScreenConfig() {
        return Preconditions.checkNotNullFromProvides(SpecificOptimaModule.INSTANCE.provideMoreScreenConfig());
    }

    private static final class InstanceHolder {
        static final SpecificOptimaModule_ProvideMoreScreenConfigFactory INSTANCE = new SpecificOptimaModule_ProvideMoreScreenConfigFactory();
    }
}
