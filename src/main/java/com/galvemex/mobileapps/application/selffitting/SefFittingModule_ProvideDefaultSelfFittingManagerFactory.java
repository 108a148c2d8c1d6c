/*
 * Supplies the self fitting manager, which the SefFittingModule singleton builds without any
 * inputs. With no dependencies, the factory holds no state and is created once and shared.
 */
package com.galvemex.mobileapps.application.selffitting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SefFittingModule_ProvideDefaultSelfFittingManagerFactory implements Factory<SelfFittingManager> {
  @Override
  public SelfFittingManager get() {
    return provideDefaultSelfFittingManager();
  }

  public static SefFittingModule_ProvideDefaultSelfFittingManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelfFittingManager provideDefaultSelfFittingManager() {
    return Preconditions.checkNotNullFromProvides(SefFittingModule.INSTANCE.provideDefaultSelfFittingManager());
  }

  private static final class InstanceHolder {
    static final SefFittingModule_ProvideDefaultSelfFittingManagerFactory INSTANCE = new SefFittingModule_ProvideDefaultSelfFittingManagerFactory();
  }
}
