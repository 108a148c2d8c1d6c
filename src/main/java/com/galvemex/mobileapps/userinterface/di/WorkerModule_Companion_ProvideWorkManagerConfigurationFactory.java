/*
 * Builds the WorkManager Configuration by resolving a DelegatedBackgroundWorkerFactory and passing
 * it to the static method on WorkerModule.Companion. get() pulls the worker factory from its
 * provider and delegates to provideWorkManagerConfiguration, which rejects a null result. Because
 * the module method is reached through the companion object, no module instance is held or passed.
 */
package com.galvemex.mobileapps.userinterface.di;

import androidx.work.Configuration;

import com.galvemex.mobileapps.userinterface.background.workers.factory.DelegatedBackgroundWorkerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WorkerModule_Companion_ProvideWorkManagerConfigurationFactory implements Factory<Configuration> {
  private final Provider<DelegatedBackgroundWorkerFactory> delegatedBackgroundWorkerFactoryProvider;

  public WorkerModule_Companion_ProvideWorkManagerConfigurationFactory(
      Provider<DelegatedBackgroundWorkerFactory> delegatedBackgroundWorkerFactoryProvider) {
    this.delegatedBackgroundWorkerFactoryProvider = delegatedBackgroundWorkerFactoryProvider;
  }

  @Override
  public Configuration get() {
    return provideWorkManagerConfiguration(delegatedBackgroundWorkerFactoryProvider.get());
  }

  public static WorkerModule_Companion_ProvideWorkManagerConfigurationFactory create(
      javax.inject.Provider<DelegatedBackgroundWorkerFactory> delegatedBackgroundWorkerFactoryProvider) {
    // Wraps a javax.inject provider so that both create overloads end up storing the same
    // dagger.internal.Provider type.
    return new WorkerModule_Companion_ProvideWorkManagerConfigurationFactory(Providers.asDaggerProvider(delegatedBackgroundWorkerFactoryProvider));
  }

  public static WorkerModule_Companion_ProvideWorkManagerConfigurationFactory create(
      Provider<DelegatedBackgroundWorkerFactory> delegatedBackgroundWorkerFactoryProvider) {
    return new WorkerModule_Companion_ProvideWorkManagerConfigurationFactory(delegatedBackgroundWorkerFactoryProvider);
  }

  public static Configuration provideWorkManagerConfiguration(
      DelegatedBackgroundWorkerFactory delegatedBackgroundWorkerFactory) {
    // A null Configuration from the companion method causes an exception here rather than later,
    // during WorkManager setup.
    return Preconditions.checkNotNullFromProvides(WorkerModule.Companion.provideWorkManagerConfiguration(delegatedBackgroundWorkerFactory));
  }
}
