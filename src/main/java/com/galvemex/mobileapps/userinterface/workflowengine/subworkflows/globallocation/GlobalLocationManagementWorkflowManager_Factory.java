/*
 * Creates GlobalLocationManagementWorkflowManager instances for Dagger from five providers: a
 * screen controller, an HDFinderManager, a GlobalLocationStateService, a WorkflowService and a
 * FilterHDFeatures. The constructor only stores the providers, so no dependency is resolved until
 * get() runs. Each get() resolves all five in order and hands them to newInstance, which calls the
 * manager constructor. The two create overloads differ only in whether the incoming providers need
 * wrapping into dagger.internal.Provider first.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.globallocation;

import com.galvemex.hdfinder.api.HDFinderManager;
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures;
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable;
import com.galvemex.mobileapps.userinterface.workflowengine.services.GlobalLocationStateService;
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GlobalLocationManagementWorkflowManager_Factory
    implements Factory<GlobalLocationManagementWorkflowManager> {
  /**
   * Each provider field feeds one manager constructor argument. Because all five types differ,
   * passing them in the wrong order in get() or newInstance fails to compile instead of quietly
   * swapping dependencies.
   */
  private final Provider<WorkflowScreenControllable> screenControllerProvider;

  private final Provider<HDFinderManager> hdFinderManagerProvider;

  private final Provider<GlobalLocationStateService> globalLocationStateServiceProvider;

  private final Provider<WorkflowService> workflowServiceProvider;

  private final Provider<FilterHDFeatures> filterHDFeaturesProvider;

  public GlobalLocationManagementWorkflowManager_Factory(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<HDFinderManager> hdFinderManagerProvider,
      Provider<GlobalLocationStateService> globalLocationStateServiceProvider,
      Provider<WorkflowService> workflowServiceProvider,
      Provider<FilterHDFeatures> filterHDFeaturesProvider) {
    this.screenControllerProvider = screenControllerProvider;
    this.hdFinderManagerProvider = hdFinderManagerProvider;
    this.globalLocationStateServiceProvider = globalLocationStateServiceProvider;
    this.workflowServiceProvider = workflowServiceProvider;
    this.filterHDFeaturesProvider = filterHDFeaturesProvider;
  }

  /**
   * A new manager results on every call, and the providers are asked in order: screen controller,
   * HD finder manager, location state service, workflow service, filter features. An exception
   * from any provider stops the later calls, and no manager is created.
   */
  @Override
  public GlobalLocationManagementWorkflowManager get() {
    return newInstance(screenControllerProvider.get(), hdFinderManagerProvider.get(), globalLocationStateServiceProvider.get(), workflowServiceProvider.get(), filterHDFeaturesProvider.get());
  }

  /**
   * Each javax.inject provider goes through Providers.asDaggerProvider before it is stored, so
   * get() only deals with one provider type.
   */
  public static GlobalLocationManagementWorkflowManager_Factory create(
      javax.inject.Provider<WorkflowScreenControllable> screenControllerProvider,
      javax.inject.Provider<HDFinderManager> hdFinderManagerProvider,
      javax.inject.Provider<GlobalLocationStateService> globalLocationStateServiceProvider,
      javax.inject.Provider<WorkflowService> workflowServiceProvider,
      javax.inject.Provider<FilterHDFeatures> filterHDFeaturesProvider) {
    return new GlobalLocationManagementWorkflowManager_Factory(Providers.asDaggerProvider(screenControllerProvider), Providers.asDaggerProvider(hdFinderManagerProvider), Providers.asDaggerProvider(globalLocationStateServiceProvider), Providers.asDaggerProvider(workflowServiceProvider), Providers.asDaggerProvider(filterHDFeaturesProvider));
  }

  /**
   * Takes providers that are already dagger.internal.Provider and passes them to the constructor
   * without wrapping.
   */
  public static GlobalLocationManagementWorkflowManager_Factory create(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<HDFinderManager> hdFinderManagerProvider,
      Provider<GlobalLocationStateService> globalLocationStateServiceProvider,
      Provider<WorkflowService> workflowServiceProvider,
      Provider<FilterHDFeatures> filterHDFeaturesProvider) {
    return new GlobalLocationManagementWorkflowManager_Factory(screenControllerProvider, hdFinderManagerProvider, globalLocationStateServiceProvider, workflowServiceProvider, filterHDFeaturesProvider);
  }

  /**
   * Direct construction path that needs no providers; get() funnels through it, so any change to
   * the manager's constructor signature only needs updating here and in get().
   */
  public static GlobalLocationManagementWorkflowManager newInstance(
      WorkflowScreenControllable screenController, HDFinderManager hdFinderManager,
      GlobalLocationStateService globalLocationStateService, WorkflowService workflowService,
      FilterHDFeatures FilterHDFeatures) {
    return new GlobalLocationManagementWorkflowManager(screenController, hdFinderManager, globalLocationStateService, workflowService, FilterHDFeatures);
  }
}
