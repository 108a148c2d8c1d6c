/*
 * Injects the eagerSingletons and lazyWorkerConfiguration fields of an Application instance for
 * Dagger. injectMembers wraps each provider in DoubleCheck.lazy, so neither value is built during
 * injection. Each is created on its first get, and that same object is returned on later calls.
 */
package com.galvemex.mobileapps.userinterface;

import androidx.work.Configuration;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<Application.EagerSingletons> eagerSingletonsProvider;

  private final Provider<Configuration> workerConfigurationProvider;

  public Application_MembersInjector(Provider<Application.EagerSingletons> eagerSingletonsProvider,
      Provider<Configuration> workerConfigurationProvider) {
    this.eagerSingletonsProvider = eagerSingletonsProvider;
    this.workerConfigurationProvider = workerConfigurationProvider;
  }

  public static MembersInjector<Application> create(
      Provider<Application.EagerSingletons> eagerSingletonsProvider,
      Provider<Configuration> workerConfigurationProvider) {
    return new Application_MembersInjector(eagerSingletonsProvider, workerConfigurationProvider);
  }

  public static MembersInjector<Application> create(
      javax.inject.Provider<Application.EagerSingletons> eagerSingletonsProvider,
      javax.inject.Provider<Configuration> workerConfigurationProvider) {
    return new Application_MembersInjector(Providers.asDaggerProvider(eagerSingletonsProvider), Providers.asDaggerProvider(workerConfigurationProvider));
  }

  @Override
  public void injectMembers(Application instance) {
    // Injection only stores the Lazy wrappers. Each provider is called on the first get, so
    // building the eager singletons is postponed until the Application reads the field.
    injectEagerSingletons(instance, DoubleCheck.lazy(eagerSingletonsProvider));
    injectLazyWorkerConfiguration(instance, DoubleCheck.lazy(workerConfigurationProvider));
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.Application.eagerSingletons")
  public static void injectEagerSingletons(Application instance,
      Lazy<Application.EagerSingletons> eagerSingletons) {
    // Assigns the field directly, so eagerSingletons and lazyWorkerConfiguration must stay visible
    // to this package in Application.
    instance.eagerSingletons = eagerSingletons;
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.Application.lazyWorkerConfiguration")
  public static void injectLazyWorkerConfiguration(Application instance,
      Lazy<Configuration> lazyWorkerConfiguration) {
    instance.lazyWorkerConfiguration = lazyWorkerConfiguration;
  }
}
