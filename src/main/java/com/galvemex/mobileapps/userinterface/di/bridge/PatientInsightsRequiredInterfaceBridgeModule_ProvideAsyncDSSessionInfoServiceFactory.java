/*
 * Supplies the AsyncDSSessionInfoService held by the PatientInsightsRequiredInterfaceBridgeModule
 * singleton, with a null check on what that module returns.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PatientInsightsRequiredInterfaceBridgeModule_ProvideAsyncDSSessionInfoServiceFactory implements Factory<AsyncDSSessionInfoService> {
  @Override
  public AsyncDSSessionInfoService get() {
    // Goes through the static method each time, so the caller gets whatever the module returns on
    // that call.
    return provideAsyncDSSessionInfoService();
  }

  public static PatientInsightsRequiredInterfaceBridgeModule_ProvideAsyncDSSessionInfoServiceFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static AsyncDSSessionInfoService provideAsyncDSSessionInfoService() {
    return Preconditions.checkNotNullFromProvides(PatientInsightsRequiredInterfaceBridgeModule.INSTANCE.provideAsyncDSSessionInfoService());
  }

  /**
   * A lazily created single instance; the holder class is initialized only on first use.
   */
  private static final class InstanceHolder {
    static final PatientInsightsRequiredInterfaceBridgeModule_ProvideAsyncDSSessionInfoServiceFactory INSTANCE = new PatientInsightsRequiredInterfaceBridgeModule_ProvideAsyncDSSessionInfoServiceFactory();
  }
}
