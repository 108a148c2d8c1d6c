/*
 * Supplies the Default CoroutineDispatcher from CoroutineModule.provideDefaultDispatcher. The factory keeps
 * the module instance and asks it again on every get().
 */
package com.galvemex.mobileapps.userinterface.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideDefaultDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    // Nothing is cached, so each get() calls the module again and returns Dispatchers.Default.
    return provideDefaultDispatcher(module);
  }

  public static CoroutineModule_ProvideDefaultDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideDefaultDispatcherFactory(module);
  }

  /**
   * Static, so generated components can call the module without a factory;
   * checkNotNullFromProvides throws if the module method returns null.
   */
  public static CoroutineDispatcher provideDefaultDispatcher(CoroutineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultDispatcher());
  }
}
