/*
 * Supplies ProgramNameTranslationManager instances to Dagger. Each get call asks the Context
 * provider once and hands that Context to the manager's constructor through newInstance. The
 * create overloads accept either a Dagger or a javax.inject provider.
 */
package com.galvemex.mobileapps.userinterface.common.programhelper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProgramNameTranslationManager_Factory implements Factory<ProgramNameTranslationManager> {
  private final Provider<Context> contextProvider;

  public ProgramNameTranslationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgramNameTranslationManager get() {
    // A new manager is created per call, so any state it keeps is not shared unless Dagger scopes
    // the binding.
    return newInstance(contextProvider.get());
  }

  public static ProgramNameTranslationManager_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject provider is wrapped with Providers.asDaggerProvider before it is stored.
    return new ProgramNameTranslationManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static ProgramNameTranslationManager_Factory create(Provider<Context> contextProvider) {
    return new ProgramNameTranslationManager_Factory(contextProvider);
  }

  public static ProgramNameTranslationManager newInstance(Context context) {
    return new ProgramNameTranslationManager(context);
  }
}
