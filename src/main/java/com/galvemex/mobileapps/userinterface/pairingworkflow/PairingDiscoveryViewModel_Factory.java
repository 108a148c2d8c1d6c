/*
 * Builds PairingDiscoveryViewModel instances for Dagger. It holds one provider per constructor
 * dependency and pulls a fresh value from each every time get is called. The static create
 * overloads wrap the dependencies into a factory; the javax.inject variant first adapts each
 * provider through Providers.asDaggerProvider. newInstance is the single place that calls the view
 * model constructor, so get and any direct caller share the same argument order. No instance is
 * cached here, so whether repeated get calls share managers depends on how each provider is
 * scoped.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import android.content.Context;

import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingDiscoveryViewModel_Factory implements Factory<PairingDiscoveryViewModel> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<PairingWorkflowManager> pairingWorkflowManagerProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  /**
   * The Context is requested through a provider like the other dependencies, so the binding, not
   * this factory, decides which Context arrives.
   */
  private final Provider<Context> contextProvider;

  public PairingDiscoveryViewModel_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<PlatformLogger> platformLoggerProvider, Provider<Context> contextProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.pairingWorkflowManagerProvider = pairingWorkflowManagerProvider;
    this.platformLoggerProvider = platformLoggerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the providers in declaration order: activity manager, workflow manager, logger, then
   * context. A provider that throws stops construction before any view model exists.
   */
  @Override
  public PairingDiscoveryViewModel get() {
    return newInstance(activityManagerProvider.get(), pairingWorkflowManagerProvider.get(), platformLoggerProvider.get(), contextProvider.get());
  }

  public static PairingDiscoveryViewModel_Factory create(
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new PairingDiscoveryViewModel_Factory(Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(pairingWorkflowManagerProvider), Providers.asDaggerProvider(platformLoggerProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static PairingDiscoveryViewModel_Factory create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<PlatformLogger> platformLoggerProvider, Provider<Context> contextProvider) {
    return new PairingDiscoveryViewModel_Factory(activityManagerProvider, pairingWorkflowManagerProvider, platformLoggerProvider, contextProvider);
  }

  public static PairingDiscoveryViewModel newInstance(ActivityManager activityManager,
      PairingWorkflowManager pairingWorkflowManager, PlatformLogger platformLogger, Context context) {
    return new PairingDiscoveryViewModel(activityManager, pairingWorkflowManager, platformLogger, context);
  }
}
