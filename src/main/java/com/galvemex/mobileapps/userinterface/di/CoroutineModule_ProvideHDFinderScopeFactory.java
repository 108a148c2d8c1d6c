/*
 * Provides the CoroutineScope bound for HDFinder use, built by
 * CoroutineModule.provideHDFinderScope from a CoroutineDispatcher. get fetches the dispatcher from
 * its provider. The static helper then calls the module and checks the result.
 */
package com.galvemex.mobileapps.userinterface.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule_ProvideHDFinderScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineModule module;

  /**
   * The binding this provider points to decides which dispatcher arrives here; this class does not
   * choose it.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CoroutineModule_ProvideHDFinderScopeFactory(CoroutineModule module,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideHDFinderScope(module, dispatcherProvider.get());
  }

  public static CoroutineModule_ProvideHDFinderScopeFactory create(CoroutineModule module,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutineModule_ProvideHDFinderScopeFactory(module, Providers.asDaggerProvider(dispatcherProvider));
  }

  public static CoroutineModule_ProvideHDFinderScopeFactory create(CoroutineModule module,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutineModule_ProvideHDFinderScopeFactory(module, dispatcherProvider);
  }

  public static CoroutineScope provideHDFinderScope(CoroutineModule instance,
      CoroutineDispatcher dispatcher) {
    // If the module method returns a null scope, checkNotNullFromProvides throws a
    // NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideHDFinderScope(dispatcher));
  }
}
