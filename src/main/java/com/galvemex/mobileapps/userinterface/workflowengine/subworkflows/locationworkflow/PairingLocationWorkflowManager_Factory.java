/*
 * Supplies PairingLocationWorkflowManager objects to Dagger by holding one provider per
 * constructor dependency and resolving them on demand. Callers get a factory from either create
 * overload, then call get() for each instance they need. get() pulls a fresh value from every
 * provider and hands the values to newInstance, which calls the manager's constructor directly.
 * The factory keeps no manager of its own, so any sharing comes only from what the providers
 * return.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow;

import android.content.Context;

import com.galvemex.mobileapps.platformabstraction.LocationServicesManager;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable;
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingLocationWorkflowManager_Factory implements Factory<PairingLocationWorkflowManager> {
  /**
   * Providers are stored rather than their values, so each dependency is looked up only when get()
   * runs, not when the factory is built.
   */
  private final Provider<WorkflowScreenControllable> screenControllerProvider;

  private final Provider<WorkflowService> workflowServiceProvider;

  private final Provider<LocationServicesManager> locationServicesManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionStateProvider> permissionStateProvider;

  public PairingLocationWorkflowManager_Factory(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<WorkflowService> workflowServiceProvider,
      Provider<LocationServicesManager> locationServicesManagerProvider,
      Provider<Context> contextProvider,
      Provider<PermissionStateProvider> permissionStateProvider) {
    this.screenControllerProvider = screenControllerProvider;
    this.workflowServiceProvider = workflowServiceProvider;
    this.locationServicesManagerProvider = locationServicesManagerProvider;
    this.contextProvider = contextProvider;
    this.permissionStateProvider = permissionStateProvider;
  }

  /**
   * Resolves all five providers in constructor-parameter order on every call, so two calls yield
   * two distinct managers unless the providers themselves return shared objects.
   */
  @Override
  public PairingLocationWorkflowManager get() {
    return newInstance(screenControllerProvider.get(), workflowServiceProvider.get(), locationServicesManagerProvider.get(), contextProvider.get(), permissionStateProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so the fields
   * always hold the one Dagger provider type.
   */
  public static PairingLocationWorkflowManager_Factory create(javax.inject.Provider<WorkflowScreenControllable> screenControllerProvider, javax.inject.Provider<WorkflowService> workflowServiceProvider, javax.inject.Provider<LocationServicesManager> locationServicesManagerProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PermissionStateProvider> permissionStateProvider) {
    return new PairingLocationWorkflowManager_Factory(Providers.asDaggerProvider(screenControllerProvider), Providers.asDaggerProvider(workflowServiceProvider), Providers.asDaggerProvider(locationServicesManagerProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(permissionStateProvider));
  }

  /**
   * Dagger providers are passed through unchanged.
   */
  public static PairingLocationWorkflowManager_Factory create(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<WorkflowService> workflowServiceProvider,
      Provider<LocationServicesManager> locationServicesManagerProvider,
      Provider<Context> contextProvider,
      Provider<PermissionStateProvider> permissionStateProvider) {
    return new PairingLocationWorkflowManager_Factory(screenControllerProvider, workflowServiceProvider, locationServicesManagerProvider, contextProvider, permissionStateProvider);
  }

  /**
   * Builds a manager from values already in hand, skipping the providers; the argument order must
   * match the manager's constructor.
   */
  public static PairingLocationWorkflowManager newInstance(
      WorkflowScreenControllable screenController, WorkflowService workflowService,
      LocationServicesManager locationServicesManager, Context context,
      PermissionStateProvider permissionStateProvider) {
    return new PairingLocationWorkflowManager(screenController, workflowService, locationServicesManager, context, permissionStateProvider);
  }
}
