/*
 * Provides the IO CoroutineScope binding. get asks the stored provider for a CoroutineDispatcher
 * and passes it, with the held CoroutineModule, to provideIoCoroutineScope. Both create overloads
 * end in the same constructor; the javax.inject one first adapts its provider with
 * Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule_ProvideIoCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineModule module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CoroutineModule_ProvideIoCoroutineScopeFactory(CoroutineModule module,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Nothing is cached, so each call resolves the dispatcher and invokes the module method again.
    return provideIoCoroutineScope(module, dispatcherProvider.get());
  }

  public static CoroutineModule_ProvideIoCoroutineScopeFactory create(CoroutineModule module,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutineModule_ProvideIoCoroutineScopeFactory(module, Providers.asDaggerProvider(dispatcherProvider));
  }

  public static CoroutineModule_ProvideIoCoroutineScopeFactory create(CoroutineModule module,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutineModule_ProvideIoCoroutineScopeFactory(module, dispatcherProvider);
  }

  public static CoroutineScope provideIoCoroutineScope(CoroutineModule instance,
      CoroutineDispatcher dispatcher) {
    // Throws a NullPointerException when the module returns null, so this binding never yields a
    // null scope.
    return Preconditions.checkNotNullFromProvides(instance.provideIoCoroutineScope(dispatcher));
  }
}
