/*
 * Builds LocationWorkflowManager instances from five providers: screen controller, Android
 * Context, HDFinderManager, FilterHDFeatures and a permission state source. create stores the
 * providers, get resolves all five and hands them to newInstance, which calls the constructor, so
 * each get yields a new manager.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.backgroundlocationworkflow;

import android.content.Context;

import com.galvemex.hdfinder.api.HDFinderManager;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures;
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocationWorkflowManager_Factory implements Factory<LocationWorkflowManager> {
  private final Provider<WorkflowScreenControllable> screenControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HDFinderManager> hdFinderManagerProvider;

  private final Provider<FilterHDFeatures> filterHDFeaturesProvider;

  /**
   * This field holds a provider of PermissionStateProvider, so calling get on it yields the
   * PermissionStateProvider object itself, not a permission state.
   */
  private final Provider<PermissionStateProvider> permissionStateProvider;

  /**
   * No null checks are made here; a null provider fails only once get runs.
   */
  public LocationWorkflowManager_Factory(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<Context> contextProvider, Provider<HDFinderManager> hdFinderManagerProvider,
      Provider<FilterHDFeatures> filterHDFeaturesProvider,
      Provider<PermissionStateProvider> permissionStateProvider) {
    this.screenControllerProvider = screenControllerProvider;
    this.contextProvider = contextProvider;
    this.hdFinderManagerProvider = hdFinderManagerProvider;
    this.filterHDFeaturesProvider = filterHDFeaturesProvider;
    this.permissionStateProvider = permissionStateProvider;
  }

  @Override
  public LocationWorkflowManager get() {
    // The five providers are queried left to right in constructor order, screen controller first;
    // an exception from one stops the rest, and no manager is built.
    return newInstance(screenControllerProvider.get(), contextProvider.get(), hdFinderManagerProvider.get(), filterHDFeaturesProvider.get(), permissionStateProvider.get());
  }

  public static LocationWorkflowManager_Factory create(
      javax.inject.Provider<WorkflowScreenControllable> screenControllerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<HDFinderManager> hdFinderManagerProvider,
      javax.inject.Provider<FilterHDFeatures> filterHDFeaturesProvider,
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider before it is stored,
    // while the other overload takes dagger.internal.Provider values as they are.
    return new LocationWorkflowManager_Factory(Providers.asDaggerProvider(screenControllerProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(hdFinderManagerProvider), Providers.asDaggerProvider(filterHDFeaturesProvider), Providers.asDaggerProvider(permissionStateProvider));
  }

  public static LocationWorkflowManager_Factory create(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<Context> contextProvider, Provider<HDFinderManager> hdFinderManagerProvider,
      Provider<FilterHDFeatures> filterHDFeaturesProvider,
      Provider<PermissionStateProvider> permissionStateProvider) {
    return new LocationWorkflowManager_Factory(screenControllerProvider, contextProvider, hdFinderManagerProvider, filterHDFeaturesProvider, permissionStateProvider);
  }

  public static LocationWorkflowManager newInstance(
      WorkflowScreenControllable screenController, Context context,
      HDFinderManager hdFinderManager, FilterHDFeatures filterHDFeatures,
      PermissionStateProvider permissionStateProvider) {
    // Builds the manager without providers; the arguments go to the LocationWorkflowManager
    // constructor in the order received.
    return new LocationWorkflowManager(screenController, context, hdFinderManager, filterHDFeatures, permissionStateProvider);
  }
}
