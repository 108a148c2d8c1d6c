/*
 * Dagger's factory for AsyncDsModule.provideInitialDemoFittings, written in generated form (Dagger
 * writes no module factories here): each get asks the module for a new list.
 */
package com.galvemex.mobileapps.userinterface.asyncds.di;

import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class AsyncDsModule_ProvideInitialDemoFittingsFactory implements Factory<List<FittingProvider.Fitting>> {
  private final AsyncDsModule module;

  public AsyncDsModule_ProvideInitialDemoFittingsFactory(AsyncDsModule module) {
    this.module = module;
  }

  @Override
  public List<FittingProvider.Fitting> get() {
    return provideInitialDemoFittings(module);
  }

  public static AsyncDsModule_ProvideInitialDemoFittingsFactory create(AsyncDsModule module) {
    return new AsyncDsModule_ProvideInitialDemoFittingsFactory(module);
  }

  public static List<FittingProvider.Fitting> provideInitialDemoFittings(AsyncDsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitialDemoFittings());
  }
}
