/*
 * Supplies a DelegatedBackgroundWorkerFactory built from a set of androidx WorkerFactory
 * instances; create stores the set provider, and each get() asks it for the set again and passes
 * it to newInstance, so no instance is cached here.
 */
package com.galvemex.mobileapps.userinterface.background.workers.factory;

import androidx.work.WorkerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Set;

public final class DelegatedBackgroundWorkerFactory_Factory implements Factory<DelegatedBackgroundWorkerFactory> {
  private final Provider<Set<WorkerFactory>> workerFactoriesProvider;

  public DelegatedBackgroundWorkerFactory_Factory(
      Provider<Set<WorkerFactory>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public DelegatedBackgroundWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static DelegatedBackgroundWorkerFactory_Factory create(
      javax.inject.Provider<Set<WorkerFactory>> workerFactoriesProvider) {
    // Wraps the javax.inject provider so it fits the dagger.internal.Provider field; the overload
    // below takes a dagger provider as is.
    return new DelegatedBackgroundWorkerFactory_Factory(Providers.asDaggerProvider(workerFactoriesProvider));
  }

  public static DelegatedBackgroundWorkerFactory_Factory create(
      Provider<Set<WorkerFactory>> workerFactoriesProvider) {
    return new DelegatedBackgroundWorkerFactory_Factory(workerFactoriesProvider);
  }

  /**
   * Hands the set to the constructor as received, including when it is empty.
   */
  public static DelegatedBackgroundWorkerFactory newInstance(Set<WorkerFactory> workerFactories) {
    return new DelegatedBackgroundWorkerFactory(workerFactories);
  }
}
