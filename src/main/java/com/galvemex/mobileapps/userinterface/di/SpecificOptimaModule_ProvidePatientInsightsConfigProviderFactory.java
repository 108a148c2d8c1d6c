/*
 * Supplies PatientInsightsConfigProvider from SpecificOptimaModule.INSTANCE, which needs no
 * inputs. The factory has no state, so create always returns one shared instance. That instance
 * lives in a nested class that the JVM initialises on first use.
 */
package com.galvemex.mobileapps.userinterface.di;

import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecificOptimaModule_ProvidePatientInsightsConfigProviderFactory implements Factory<PatientInsightsConfigProvider> {
  @Override
  public PatientInsightsConfigProvider get() {
    return providePatientInsightsConfigProvider();
  }

  public static SpecificOptimaModule_ProvidePatientInsightsConfigProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PatientInsightsConfigProvider providePatientInsightsConfigProvider() {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SpecificOptimaModule.INSTANCE.providePatientInsightsConfigProvider());
  }

  private static final class InstanceHolder {
    static final SpecificOptimaModule_ProvidePatientInsightsConfigProviderFactory INSTANCE = new SpecificOptimaModule_ProvidePatientInsightsConfigProviderFactory();
  }
}
