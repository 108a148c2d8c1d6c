/*
 * Supplies the insights configuration to Dagger: get and the static method both call the module's
 * shared INSTANCE and reject a null result, and the stateless factory is reused as one shared
 * instance.
 */
package com.galvemex.mobileapps.userinterface.di;

import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecificOptimaModule_ProvideInsightsConfigFactory implements Factory<InsightsConfig> {
    @Override
    public InsightsConfig get() {
        return provideInsightsConfig();
    }

    public static SpecificOptimaModule_ProvideInsightsConfigFactory create() {
        return SpecificOptimaModule_ProvideInsightsConfigFactory.InstanceHolder.INSTANCE;
    }

    public static InsightsConfig provideInsightsConfig() {
        // A null from the module raises an error here instead of reaching the injection site.
        return Preconditions.checkNotNullFromProvides(SpecificOptimaModule.INSTANCE.provideInsightsConfig());
    }

    private static final class InstanceHolder {
        static final SpecificOptimaModule_ProvideInsightsConfigFactory INSTANCE = new SpecificOptimaModule_ProvideInsightsConfigFactory();
    }
}
