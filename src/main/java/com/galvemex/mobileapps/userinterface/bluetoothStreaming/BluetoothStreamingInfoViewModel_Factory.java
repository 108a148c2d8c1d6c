/*
 * Creates BluetoothStreamingInfoViewModel instances from a BluetoothStreamingWorkflowManager and a
 * ConfigurationManager. The create overloads store the two providers, and every get() queries
 * both, workflow manager first, then passes the results to newInstance, which calls the
 * constructor. Nothing is cached, so each get() yields a new view model.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming;

import com.galvemex.mobileapps.application.configuration.ConfigurationManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothStreaming.BluetoothStreamingWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BluetoothStreamingInfoViewModel_Factory implements Factory<BluetoothStreamingInfoViewModel> {
  private final Provider<BluetoothStreamingWorkflowManager> workflowManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public BluetoothStreamingInfoViewModel_Factory(
      Provider<BluetoothStreamingWorkflowManager> workflowManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.workflowManagerProvider = workflowManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public BluetoothStreamingInfoViewModel get() {
    // The argument order mirrors this constructor, workflow manager then configuration manager;
    // the instructions view model factory uses the reverse order, and the distinct types let the
    // compiler catch any swap.
    return newInstance(workflowManagerProvider.get(), configurationManagerProvider.get());
  }

  public static BluetoothStreamingInfoViewModel_Factory create(
      javax.inject.Provider<BluetoothStreamingWorkflowManager> workflowManagerProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider) {
    // Wraps plain javax.inject providers for storage in the dagger.internal.Provider fields.
    return new BluetoothStreamingInfoViewModel_Factory(Providers.asDaggerProvider(workflowManagerProvider), Providers.asDaggerProvider(configurationManagerProvider));
  }

  public static BluetoothStreamingInfoViewModel_Factory create(
      Provider<BluetoothStreamingWorkflowManager> workflowManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new BluetoothStreamingInfoViewModel_Factory(workflowManagerProvider, configurationManagerProvider);
  }

  public static BluetoothStreamingInfoViewModel newInstance(
      BluetoothStreamingWorkflowManager workflowManager, ConfigurationManager configurationManager) {
    return new BluetoothStreamingInfoViewModel(workflowManager, configurationManager);
  }
}
