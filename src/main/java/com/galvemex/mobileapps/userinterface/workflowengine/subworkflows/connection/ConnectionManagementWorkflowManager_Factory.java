/*
 * Supplies ConnectionManagementWorkflowManager instances to Dagger from three providers: a screen
 * controller, the stay-connected state and the FilterHDFeatures object. A factory comes from a
 * create overload or the public constructor and holds the providers unchanged for its lifetime.
 * Each get() resolves all three and passes them to newInstance, so the manager is built in only
 * one place. Nothing is cached here, so repeated get() calls give separate managers.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.connection;

import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures;
import com.galvemex.mobileapps.userinterface.settings.connection.StayConnectedState;
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConnectionManagementWorkflowManager_Factory
    implements Factory<ConnectionManagementWorkflowManager> {
  private final Provider<WorkflowScreenControllable> screenControllerProvider;

  private final Provider<StayConnectedState> stayConnectedStateProvider;

  private final Provider<FilterHDFeatures> filterHDFeaturesProvider;

  public ConnectionManagementWorkflowManager_Factory(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<StayConnectedState> stayConnectedStateProvider,
      Provider<FilterHDFeatures> filterHDFeaturesProvider) {
    this.screenControllerProvider = screenControllerProvider;
    this.stayConnectedStateProvider = stayConnectedStateProvider;
    this.filterHDFeaturesProvider = filterHDFeaturesProvider;
  }

  /**
   * The providers are called in argument order: screen controller, stay-connected state, then
   * filter features. If one of them throws, the later ones are not called and no manager is built.
   */
  @Override
  public ConnectionManagementWorkflowManager get() {
    return newInstance(screenControllerProvider.get(), stayConnectedStateProvider.get(), filterHDFeaturesProvider.get());
  }

  /**
   * Converts the javax.inject providers with Providers.asDaggerProvider so they fit the
   * dagger.internal.Provider fields. The other overload takes dagger providers and stores them as
   * they are.
   */
  public static ConnectionManagementWorkflowManager_Factory create(
      javax.inject.Provider<WorkflowScreenControllable> screenControllerProvider,
      javax.inject.Provider<StayConnectedState> stayConnectedStateProvider,
      javax.inject.Provider<FilterHDFeatures> filterHDFeaturesProvider) {
    return new ConnectionManagementWorkflowManager_Factory(Providers.asDaggerProvider(screenControllerProvider), Providers.asDaggerProvider(stayConnectedStateProvider), Providers.asDaggerProvider(filterHDFeaturesProvider));
  }

  public static ConnectionManagementWorkflowManager_Factory create(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<StayConnectedState> stayConnectedStateProvider,
      Provider<FilterHDFeatures> filterHDFeaturesProvider) {
    return new ConnectionManagementWorkflowManager_Factory(screenControllerProvider, stayConnectedStateProvider, filterHDFeaturesProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a manager directly, without any
   * providers; get() delegates here.
   */
  public static ConnectionManagementWorkflowManager newInstance(
      WorkflowScreenControllable screenController, StayConnectedState stayConnectedState,
      FilterHDFeatures FilterHDFeatures) {
    return new ConnectionManagementWorkflowManager(screenController, stayConnectedState, FilterHDFeatures);
  }
}
