/*
 * Supplies the process-wide LifecycleOwner from ApplicationModule.provideLifecycleOwner. The factory
 * keeps the module instance and asks it again on every get().
 */
package com.galvemex.mobileapps.userinterface.di;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLifecycleOwnerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return provideLifecycleOwner(module);
  }

  public static ApplicationModule_ProvideLifecycleOwnerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLifecycleOwnerFactory(module);
  }

  public static LifecycleOwner provideLifecycleOwner(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleOwner());
  }
}
