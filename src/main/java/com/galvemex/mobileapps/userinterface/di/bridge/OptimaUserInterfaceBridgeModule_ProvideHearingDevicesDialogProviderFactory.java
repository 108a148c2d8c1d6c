/*
 * Supplies the HearingDevicesDialogProvider that
 * OptimaUserInterfaceBridgeModule.provideHearingDevicesDialogProvider resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.HearingDevicesDialogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for a HearingDevicesDialogProvider through the static method, which
 * rejects null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvideHearingDevicesDialogProviderFactory implements Factory<HearingDevicesDialogProvider> {
  @Override
  public HearingDevicesDialogProvider get() {
    // The module is asked again on each call, so whether callers share one
    // HearingDevicesDialogProvider depends on the module's method, not this factory.
    return provideHearingDevicesDialogProvider();
  }

  public static OptimaUserInterfaceBridgeModule_ProvideHearingDevicesDialogProviderFactory create() {
    // Every call returns the same object, which the JVM builds once, the first time InstanceHolder
    // is touched.
    return InstanceHolder.INSTANCE;
  }

  public static HearingDevicesDialogProvider provideHearingDevicesDialogProvider() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.provideHearingDevicesDialogProvider());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvideHearingDevicesDialogProviderFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvideHearingDevicesDialogProviderFactory();
  }
}
