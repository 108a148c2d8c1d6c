/*
 * Supplies EMonitoringWorkerFactory objects to Dagger, each wrapping one
 * EMonitoringPostingWorker.Factory taken from the stored provider. The provider is resolved on
 * every get rather than at construction. The two create overloads differ only in whether the
 * provider is a javax.inject one, which is first wrapped by Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.platform;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMonitoringWorkerFactory_Factory implements Factory<EMonitoringWorkerFactory> {
  private final Provider<EMonitoringPostingWorker.Factory> eMonitoringPostingWorkerFactoryProvider;

  public EMonitoringWorkerFactory_Factory(Provider<EMonitoringPostingWorker.Factory> eMonitoringPostingWorkerFactoryProvider) {
    this.eMonitoringPostingWorkerFactoryProvider = eMonitoringPostingWorkerFactoryProvider;
  }

  @Override
  public EMonitoringWorkerFactory get() {
    return newInstance(eMonitoringPostingWorkerFactoryProvider.get());
  }

  public static EMonitoringWorkerFactory_Factory create(
      javax.inject.Provider<EMonitoringPostingWorker.Factory> eMonitoringPostingWorkerFactoryProvider) {
    return new EMonitoringWorkerFactory_Factory(Providers.asDaggerProvider(eMonitoringPostingWorkerFactoryProvider));
  }

  public static EMonitoringWorkerFactory_Factory create(
      Provider<EMonitoringPostingWorker.Factory> eMonitoringPostingWorkerFactoryProvider) {
    return new EMonitoringWorkerFactory_Factory(eMonitoringPostingWorkerFactoryProvider);
  }

  /**
   * Bypasses the provider entirely, so a caller that already holds a posting-worker factory can
   * build the object directly.
   */
  public static EMonitoringWorkerFactory newInstance(
      EMonitoringPostingWorker.Factory eMonitoringPostingWorkerFactory) {
    return new EMonitoringWorkerFactory(eMonitoringPostingWorkerFactory);
  }
}
