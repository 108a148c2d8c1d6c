/*
 * Supplies the main CoroutineScope binding from CoroutineModule.provideMainCoroutineScope, feeding
 * it a CoroutineDispatcher drawn from the stored provider. The module instance is kept because the
 * provide method is an instance method, not a static one.
 */
package com.galvemex.mobileapps.userinterface.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule_ProvideMainCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineModule module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CoroutineModule_ProvideMainCoroutineScopeFactory(CoroutineModule module,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Each call fetches the dispatcher and calls the module afresh; any sharing of one scope must
    // come from the module method or from scoping outside this factory.
    return provideMainCoroutineScope(module, dispatcherProvider.get());
  }

  public static CoroutineModule_ProvideMainCoroutineScopeFactory create(CoroutineModule module,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutineModule_ProvideMainCoroutineScopeFactory(module, Providers.asDaggerProvider(dispatcherProvider));
  }

  public static CoroutineModule_ProvideMainCoroutineScopeFactory create(CoroutineModule module,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutineModule_ProvideMainCoroutineScopeFactory(module, dispatcherProvider);
  }

  public static CoroutineScope provideMainCoroutineScope(CoroutineModule instance,
      CoroutineDispatcher dispatcher) {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainCoroutineScope(dispatcher));
  }
}
