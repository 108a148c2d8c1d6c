/*
 * Supplies the InsightFeaturesLocalStore that
 * OptimaUserInterfaceBridgeModule.providesInsightFeaturesLocalStore resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for an InsightFeaturesLocalStore through the static method, which
 * rejects null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvidesInsightFeaturesLocalStoreFactory implements Factory<InsightFeaturesLocalStore> {
  @Override
  public InsightFeaturesLocalStore get() {
    // The module is asked again on each call, so whether callers share one
    // InsightFeaturesLocalStore depends on the module's method, not this factory.
    return providesInsightFeaturesLocalStore();
  }

  public static OptimaUserInterfaceBridgeModule_ProvidesInsightFeaturesLocalStoreFactory create() {
    // Every call returns the same object, which the JVM builds once on first access.
    return InstanceHolder.INSTANCE;
  }

  public static InsightFeaturesLocalStore providesInsightFeaturesLocalStore() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.providesInsightFeaturesLocalStore());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvidesInsightFeaturesLocalStoreFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvidesInsightFeaturesLocalStoreFactory();
  }
}
