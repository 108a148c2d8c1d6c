/*
 * Supplies the default CoroutineScope binding by calling
 * CoroutineModule.provideDefaultCoroutineScope with a CoroutineDispatcher taken from a provider.
 * The factory holds the module instance and the dispatcher provider. get resolves the dispatcher
 * and forwards both to the static helper. The javax.inject create overload wraps its argument with
 * Providers.asDaggerProvider before storing it.
 */
package com.galvemex.mobileapps.userinterface.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule_ProvideDefaultCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineModule module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CoroutineModule_ProvideDefaultCoroutineScopeFactory(CoroutineModule module,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // The module method runs on every call, so whether callers share one scope depends on that
    // method or on scoping applied around this factory.
    return provideDefaultCoroutineScope(module, dispatcherProvider.get());
  }

  public static CoroutineModule_ProvideDefaultCoroutineScopeFactory create(CoroutineModule module,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutineModule_ProvideDefaultCoroutineScopeFactory(module, Providers.asDaggerProvider(dispatcherProvider));
  }

  public static CoroutineModule_ProvideDefaultCoroutineScopeFactory create(CoroutineModule module,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutineModule_ProvideDefaultCoroutineScopeFactory(module, dispatcherProvider);
  }

  public static CoroutineScope provideDefaultCoroutineScope(CoroutineModule instance,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultCoroutineScope(dispatcher));
  }
}
