/*
 * Builds LocationPermissionViewModel instances for Dagger from three dependencies: a
 * LocationWorkflowManager, a GlobalLocationStateService and a PermissionStateProvider. The factory
 * holds one provider for each dependency. Each get call asks every provider once and passes the
 * results to newInstance, so every call yields a new view model. Whether the dependencies
 * themselves are shared depends on the scoping of the providers. The static create overloads
 * accept either Dagger or javax.inject providers and end in the same constructor.
 */
package com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;
import com.galvemex.mobileapps.userinterface.workflowengine.services.GlobalLocationStateService;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.backgroundlocationworkflow.LocationWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocationPermissionViewModel_Factory implements Factory<LocationPermissionViewModel> {
  private final Provider<LocationWorkflowManager> locationWorkflowManagerProvider;

  private final Provider<GlobalLocationStateService> globalLocationStateServiceProvider;

  private final Provider<PermissionStateProvider> permissionStateProvider;

  public LocationPermissionViewModel_Factory(
      Provider<LocationWorkflowManager> locationWorkflowManagerProvider,
      Provider<GlobalLocationStateService> globalLocationStateServiceProvider,
      Provider<PermissionStateProvider> permissionStateProvider) {
    this.locationWorkflowManagerProvider = locationWorkflowManagerProvider;
    this.globalLocationStateServiceProvider = globalLocationStateServiceProvider;
    this.permissionStateProvider = permissionStateProvider;
  }

  @Override
  public LocationPermissionViewModel get() {
    // Java evaluates arguments from left to right, so the workflow manager is resolved first, then
    // the location state service, then the permission provider. A failure in one provider stops
    // the later ones from being asked.
    return newInstance(locationWorkflowManagerProvider.get(), globalLocationStateServiceProvider.get(), permissionStateProvider.get());
  }

  public static LocationPermissionViewModel_Factory create(
      javax.inject.Provider<LocationWorkflowManager> locationWorkflowManagerProvider,
      javax.inject.Provider<GlobalLocationStateService> globalLocationStateServiceProvider,
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider before it is stored,
    // so the fields only ever hold dagger.internal.Provider values.
    return new LocationPermissionViewModel_Factory(Providers.asDaggerProvider(locationWorkflowManagerProvider), Providers.asDaggerProvider(globalLocationStateServiceProvider), Providers.asDaggerProvider(permissionStateProvider));
  }

  public static LocationPermissionViewModel_Factory create(
      Provider<LocationWorkflowManager> locationWorkflowManagerProvider,
      Provider<GlobalLocationStateService> globalLocationStateServiceProvider,
      Provider<PermissionStateProvider> permissionStateProvider) {
    return new LocationPermissionViewModel_Factory(locationWorkflowManagerProvider, globalLocationStateServiceProvider, permissionStateProvider);
  }

  public static LocationPermissionViewModel newInstance(LocationWorkflowManager locationWorkflowManager,
      GlobalLocationStateService globalLocationStateService,
      PermissionStateProvider permissionStateProvider) {
    // This path skips the providers entirely. The caller passes ready dependencies in the same
    // order the view model's constructor expects.
    return new LocationPermissionViewModel(locationWorkflowManager, globalLocationStateService, permissionStateProvider);
  }
}
