/*
 * Creates BluetoothStreamingInstructionsViewModel instances from a ConfigurationManager and a
 * BluetoothStreamingWorkflowManager. Either create overload stores the two providers. Each get()
 * then queries the configuration manager provider before the workflow manager provider and passes
 * both to newInstance, which calls the constructor, so a new view model is made per call.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming;

import com.galvemex.mobileapps.application.configuration.ConfigurationManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothStreaming.BluetoothStreamingWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BluetoothStreamingInstructionsViewModel_Factory implements Factory<BluetoothStreamingInstructionsViewModel> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<BluetoothStreamingWorkflowManager> workflowManagerProvider;

  public BluetoothStreamingInstructionsViewModel_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<BluetoothStreamingWorkflowManager> workflowManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.workflowManagerProvider = workflowManagerProvider;
  }

  @Override
  public BluetoothStreamingInstructionsViewModel get() {
    // The configuration manager comes first here, the reverse of the info view model factory; the
    // order has to match this constructor, and since the two types differ, a swap would not
    // compile.
    return newInstance(configurationManagerProvider.get(), workflowManagerProvider.get());
  }

  public static BluetoothStreamingInstructionsViewModel_Factory create(
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<BluetoothStreamingWorkflowManager> workflowManagerProvider) {
    // Wraps each javax.inject provider for storage in the dagger.internal.Provider fields.
    return new BluetoothStreamingInstructionsViewModel_Factory(Providers.asDaggerProvider(configurationManagerProvider), Providers.asDaggerProvider(workflowManagerProvider));
  }

  public static BluetoothStreamingInstructionsViewModel_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<BluetoothStreamingWorkflowManager> workflowManagerProvider) {
    return new BluetoothStreamingInstructionsViewModel_Factory(configurationManagerProvider, workflowManagerProvider);
  }

  public static BluetoothStreamingInstructionsViewModel newInstance(
      ConfigurationManager configurationManager, BluetoothStreamingWorkflowManager workflowManager) {
    return new BluetoothStreamingInstructionsViewModel(configurationManager, workflowManager);
  }
}
