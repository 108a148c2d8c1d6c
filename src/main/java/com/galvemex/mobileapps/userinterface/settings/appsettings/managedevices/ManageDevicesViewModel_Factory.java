/*
 * Creates ManageDevicesViewModel instances from ten collaborators, from an ActivityManager to a
 * VolumeControlStorage. One provider per collaborator is stored at construction. get asks each
 * provider for a value and hands the ten results to newInstance, which calls the view model
 * constructor in the same order. The class holds no other state and caches nothing, so every get
 * builds a new view model. Either create overload yields the same kind of factory, the
 * javax.inject one after wrapping every provider.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices;

import com.galvemex.mobileapps.application.storage.VolumeControlStorage;
import com.galvemex.mobileapps.platformabstraction.KeyValueStore;
import com.galvemex.mobileapps.userinterface.DeviceDescriptorService;
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.common.utility.NotificationCanceller;
import com.galvemex.mobileapps.userinterface.settings.connection.StayConnectedState;
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ManageDevicesViewModel_Factory implements Factory<ManageDevicesViewModel> {
  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * Holds the provider of DeviceItemViewModelFactory, whose value goes to the constructor
   * parameter named factory. It is unrelated to this class's own Factory interface.
   */
  private final Provider<DeviceItemViewModelFactory> factoryProvider;

  private final Provider<DeviceDescriptorService> deviceDescriptorServiceProvider;

  /**
   * Typed by OnboardingWorkflowManagerBase, so whichever subtype the provider returns is accepted
   * without this factory knowing which one it is.
   */
  private final Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerProvider;

  private final Provider<BackgroundServiceManager> backgroundServiceManagerProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * PostUnpairWorker is referenced without an import, so it belongs to this same managedevices
   * package.
   */
  private final Provider<PostUnpairWorker> postUnpairWorkerProvider;

  private final Provider<NotificationCanceller> notificationCancellerProvider;

  private final Provider<StayConnectedState> stayConnectedStateProvider;

  private final Provider<VolumeControlStorage> volumeControlStorageProvider;

  /**
   * The ten providers arrive in one fixed order, which get, both create overloads and newInstance
   * also use. A change to the view model constructor therefore has to be mirrored in all of these
   * signatures.
   */
  public ManageDevicesViewModel_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceItemViewModelFactory> factoryProvider,
      Provider<DeviceDescriptorService> deviceDescriptorServiceProvider,
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerProvider,
      Provider<BackgroundServiceManager> backgroundServiceManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<PostUnpairWorker> postUnpairWorkerProvider,
      Provider<NotificationCanceller> notificationCancellerProvider,
      Provider<StayConnectedState> stayConnectedStateProvider,
      Provider<VolumeControlStorage> volumeControlStorageProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.factoryProvider = factoryProvider;
    this.deviceDescriptorServiceProvider = deviceDescriptorServiceProvider;
    this.onboardingWorkflowManagerProvider = onboardingWorkflowManagerProvider;
    this.backgroundServiceManagerProvider = backgroundServiceManagerProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.postUnpairWorkerProvider = postUnpairWorkerProvider;
    this.notificationCancellerProvider = notificationCancellerProvider;
    this.stayConnectedStateProvider = stayConnectedStateProvider;
    this.volumeControlStorageProvider = volumeControlStorageProvider;
  }

  @Override
  public ManageDevicesViewModel get() {
    // Ten get calls run left to right, resolving providers in constructor-parameter order from the
    // ActivityManager to the VolumeControlStorage. If any provider throws, the remaining ones are
    // not asked and no view model is built.
    return newInstance(activityManagerProvider.get(), factoryProvider.get(), deviceDescriptorServiceProvider.get(), onboardingWorkflowManagerProvider.get(), backgroundServiceManagerProvider.get(), keyValueStoreProvider.get(), postUnpairWorkerProvider.get(), notificationCancellerProvider.get(), stayConnectedStateProvider.get(), volumeControlStorageProvider.get());
  }

  public static ManageDevicesViewModel_Factory create(
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<DeviceItemViewModelFactory> factoryProvider,
      javax.inject.Provider<DeviceDescriptorService> deviceDescriptorServiceProvider,
      javax.inject.Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerProvider,
      javax.inject.Provider<BackgroundServiceManager> backgroundServiceManagerProvider,
      javax.inject.Provider<KeyValueStore> keyValueStoreProvider,
      javax.inject.Provider<PostUnpairWorker> postUnpairWorkerProvider,
      javax.inject.Provider<NotificationCanceller> notificationCancellerProvider,
      javax.inject.Provider<StayConnectedState> stayConnectedStateProvider,
      javax.inject.Provider<VolumeControlStorage> volumeControlStorageProvider) {
    // Every javax.inject provider passes through Providers.asDaggerProvider, so the fields keep
    // their dagger.internal.Provider type.
    return new ManageDevicesViewModel_Factory(Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(factoryProvider), Providers.asDaggerProvider(deviceDescriptorServiceProvider), Providers.asDaggerProvider(onboardingWorkflowManagerProvider), Providers.asDaggerProvider(backgroundServiceManagerProvider), Providers.asDaggerProvider(keyValueStoreProvider), Providers.asDaggerProvider(postUnpairWorkerProvider), Providers.asDaggerProvider(notificationCancellerProvider), Providers.asDaggerProvider(stayConnectedStateProvider), Providers.asDaggerProvider(volumeControlStorageProvider));
  }

  public static ManageDevicesViewModel_Factory create(Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceItemViewModelFactory> factoryProvider,
      Provider<DeviceDescriptorService> deviceDescriptorServiceProvider,
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerProvider,
      Provider<BackgroundServiceManager> backgroundServiceManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<PostUnpairWorker> postUnpairWorkerProvider,
      Provider<NotificationCanceller> notificationCancellerProvider,
      Provider<StayConnectedState> stayConnectedStateProvider,
      Provider<VolumeControlStorage> volumeControlStorageProvider) {
    // Takes Dagger providers as they are and stores them without wrapping.
    return new ManageDevicesViewModel_Factory(activityManagerProvider, factoryProvider, deviceDescriptorServiceProvider, onboardingWorkflowManagerProvider, backgroundServiceManagerProvider, keyValueStoreProvider, postUnpairWorkerProvider, notificationCancellerProvider, stayConnectedStateProvider, volumeControlStorageProvider);
  }

  /**
   * Provider-free construction for callers that already hold all ten dependencies. It is the one
   * spot in this class that calls the ManageDevicesViewModel constructor, and get delegates to it.
   */
  public static ManageDevicesViewModel newInstance(ActivityManager activityManager,
      DeviceItemViewModelFactory factory,
      DeviceDescriptorService deviceDescriptorService,
      OnboardingWorkflowManagerBase onboardingWorkflowManager,
      BackgroundServiceManager backgroundServiceManager, KeyValueStore keyValueStore,
      PostUnpairWorker postUnpairWorker, NotificationCanceller notificationCanceller,
      StayConnectedState stayConnectedState, VolumeControlStorage volumeControlStorage) {
    return new ManageDevicesViewModel(activityManager, factory, deviceDescriptorService, onboardingWorkflowManager, backgroundServiceManager, keyValueStore, postUnpairWorker, notificationCanceller, stayConnectedState, volumeControlStorage);
  }
}
