/*
 * Builds PairingEnableBluetoothViewModel instances for Dagger from four providers held as final
 * fields. Each get() asks every provider for one value, in constructor parameter order, and passes
 * them to newInstance, which calls the constructor. Nothing is cached, so every get() yields a new
 * view model, while the dependencies inside it are whatever the providers return. The create
 * overloads differ only in whether the providers arrive as javax.inject or Dagger types.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.enablebluetooth;

import android.content.Context;

import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingEnableBluetoothViewModel_Factory implements Factory<PairingEnableBluetoothViewModel>{
  private final Provider<BluetoothAdapterWorkflowManager> bluetoothAdapterWorkflowManagerProvider;

  private final Provider<DemoService> demoServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider;

  public PairingEnableBluetoothViewModel_Factory(
      Provider<BluetoothAdapterWorkflowManager> bluetoothAdapterWorkflowManagerProvider,
      Provider<DemoService> demoServiceProvider, Provider<Context> contextProvider,
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider) {
    this.bluetoothAdapterWorkflowManagerProvider = bluetoothAdapterWorkflowManagerProvider;
    this.demoServiceProvider = demoServiceProvider;
    this.contextProvider = contextProvider;
    this.onboardingWorkflowManagerBaseProvider = onboardingWorkflowManagerBaseProvider;
  }

  @Override
  public PairingEnableBluetoothViewModel get() {
    // Providers are queried left to right: Bluetooth adapter manager, demo service, context,
    // onboarding manager. If one of them throws, the later ones are never asked and no view model
    // is built.
    return newInstance(bluetoothAdapterWorkflowManagerProvider.get(), demoServiceProvider.get(), contextProvider.get(), onboardingWorkflowManagerBaseProvider.get());
  }

  public static PairingEnableBluetoothViewModel_Factory create(
      javax.inject.Provider<BluetoothAdapterWorkflowManager> bluetoothAdapterWorkflowManagerProvider,
      javax.inject.Provider<DemoService> demoServiceProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the fields always hold
    // Dagger Provider instances, whichever overload is used.
    return new PairingEnableBluetoothViewModel_Factory(Providers.asDaggerProvider(bluetoothAdapterWorkflowManagerProvider), Providers.asDaggerProvider(demoServiceProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(onboardingWorkflowManagerBaseProvider));
  }

  public static PairingEnableBluetoothViewModel_Factory create(
      Provider<BluetoothAdapterWorkflowManager> bluetoothAdapterWorkflowManagerProvider,
      Provider<DemoService> demoServiceProvider, Provider<Context> contextProvider,
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider) {
    // Passes the Dagger providers straight through, with no wrapping.
    return new PairingEnableBluetoothViewModel_Factory(bluetoothAdapterWorkflowManagerProvider, demoServiceProvider, contextProvider, onboardingWorkflowManagerBaseProvider);
  }

  /**
   * Lets code that already has the four values build the view model without any providers. get()
   * also routes through here, so both paths construct the view model the same way.
   */
  public static PairingEnableBluetoothViewModel newInstance(
      BluetoothAdapterWorkflowManager bluetoothAdapterWorkflowManager, DemoService demoService,
      Context context, OnboardingWorkflowManagerBase onboardingWorkflowManagerBase) {
    return new PairingEnableBluetoothViewModel(bluetoothAdapterWorkflowManager, demoService, context, onboardingWorkflowManagerBase);
  }
}
