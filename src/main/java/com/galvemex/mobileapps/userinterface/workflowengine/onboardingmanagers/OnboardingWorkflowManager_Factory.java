/*
 * Builds OnboardingWorkflowManager instances for dependency injection from sixteen providers.
 * These cover screen control, the workflow service, eleven sub-workflow managers (introduction,
 * Bluetooth adapter, connection, global and pairing location, pairing, streaming, welcome,
 * location, insights activation and app mode), and the demo, analytics and activity services. The
 * providers are stored at construction and queried only when get is called, which passes every
 * resolved value to newInstance and so to the manager's constructor. The two create overloads
 * differ only in whether the incoming providers are javax.inject ones that need wrapping.
 * newInstance lets a caller that already holds all sixteen objects skip providers entirely.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable;
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.AppModeWorkflowManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.backgroundlocationworkflow.LocationWorkflowManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothStreaming.BluetoothStreamingWorkflowManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterWorkflowManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.connection.ConnectionManagementWorkflowManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.globallocation.GlobalLocationManagementWorkflowManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow.PairingLocationWorkflowManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome.WelcomeWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The factory keeps no manager of its own, so every get call constructs a separate
 * OnboardingWorkflowManager. Any sharing between managers can only come from providers that hand
 * back the same dependency object each time.
 */
public final class OnboardingWorkflowManager_Factory implements Factory<OnboardingWorkflowManager> {
  /**
   * Like every field below, this is set once in the constructor and never reassigned; the provider
   * itself is stored rather than its value, so nothing is resolved until get runs.
   */
  private final Provider<WorkflowScreenControllable> screenControllableProvider;

  private final Provider<WorkflowService> workflowServiceProvider;

  private final Provider<IntroductionWorkflowManager> introductionWorkflowManagerProvider;

  private final Provider<BluetoothAdapterWorkflowManager> bluetoothAdapterWorkflowManagerProvider;

  private final Provider<ConnectionManagementWorkflowManager> connectionManagementWorkflowManagerProvider;

  private final Provider<GlobalLocationManagementWorkflowManager> globalLocationManagementWorkflowManagerProvider;

  private final Provider<PairingLocationWorkflowManager> pairingLocationWorkflowManagerProvider;

  private final Provider<PairingWorkflowManager> pairingWorkflowManagerProvider;

  private final Provider<BluetoothStreamingWorkflowManager> bluetoothStreamingWorkflowManagerProvider;

  private final Provider<WelcomeWorkflowManager> welcomeWorkflowManagerProvider;

  /**
   * LocationWorkflowManager_Factory in this document produces this same type, so it is one
   * possible source for this provider; if passed in unwrapped, each get here also builds a new
   * LocationWorkflowManager from its five providers.
   */
  private final Provider<LocationWorkflowManager> locationWorkflowManagerProvider;

  private final Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider;

  private final Provider<AppModeWorkflowManager> appModeWorkflowManagerProvider;

  private final Provider<DemoService> demoServiceProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * Both create overloads pass their arguments to this constructor by position, so its parameter
   * order must stay in step with theirs.
   */
  public OnboardingWorkflowManager_Factory(Provider<WorkflowScreenControllable> screenControllableProvider,
      Provider<WorkflowService> workflowServiceProvider,
      Provider<IntroductionWorkflowManager> introductionWorkflowManagerProvider,
      Provider<BluetoothAdapterWorkflowManager> bluetoothAdapterWorkflowManagerProvider,
      Provider<ConnectionManagementWorkflowManager> connectionManagementWorkflowManagerProvider,
      Provider<GlobalLocationManagementWorkflowManager> globalLocationManagementWorkflowManagerProvider,
      Provider<PairingLocationWorkflowManager> pairingLocationWorkflowManagerProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<BluetoothStreamingWorkflowManager> bluetoothStreamingWorkflowManagerProvider,
      Provider<WelcomeWorkflowManager> welcomeWorkflowManagerProvider,
      Provider<LocationWorkflowManager> locationWorkflowManagerProvider,
      Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider,
      Provider<AppModeWorkflowManager> appModeWorkflowManagerProvider,
      Provider<DemoService> demoServiceProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ActivityManager> activityManagerProvider) {
    // Only assignments happen here: no provider is called and none is checked for null, so a null
    // provider is accepted now and surfaces as a NullPointerException on the first get.
    this.screenControllableProvider = screenControllableProvider;
    this.workflowServiceProvider = workflowServiceProvider;
    this.introductionWorkflowManagerProvider = introductionWorkflowManagerProvider;
    this.bluetoothAdapterWorkflowManagerProvider = bluetoothAdapterWorkflowManagerProvider;
    this.connectionManagementWorkflowManagerProvider = connectionManagementWorkflowManagerProvider;
    this.globalLocationManagementWorkflowManagerProvider = globalLocationManagementWorkflowManagerProvider;
    this.pairingLocationWorkflowManagerProvider = pairingLocationWorkflowManagerProvider;
    this.pairingWorkflowManagerProvider = pairingWorkflowManagerProvider;
    this.bluetoothStreamingWorkflowManagerProvider = bluetoothStreamingWorkflowManagerProvider;
    this.welcomeWorkflowManagerProvider = welcomeWorkflowManagerProvider;
    this.locationWorkflowManagerProvider = locationWorkflowManagerProvider;
    this.insightsActivationWorkflowManagerProvider = insightsActivationWorkflowManagerProvider;
    this.appModeWorkflowManagerProvider = appModeWorkflowManagerProvider;
    this.demoServiceProvider = demoServiceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  /**
   * A caller asks for one manager and receives a newly built one, with all dependencies resolved
   * at that moment rather than when the factory was created.
   */
  @Override
  public OnboardingWorkflowManager get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // screen control first and activity manager last; if any one throws, the later ones are never
    // called and no manager is built. Each call repeats all sixteen lookups, since nothing from an
    // earlier call is kept.
    return newInstance(screenControllableProvider.get(), workflowServiceProvider.get(), introductionWorkflowManagerProvider.get(), bluetoothAdapterWorkflowManagerProvider.get(), connectionManagementWorkflowManagerProvider.get(), globalLocationManagementWorkflowManagerProvider.get(), pairingLocationWorkflowManagerProvider.get(), pairingWorkflowManagerProvider.get(), bluetoothStreamingWorkflowManagerProvider.get(), welcomeWorkflowManagerProvider.get(), locationWorkflowManagerProvider.get(), insightsActivationWorkflowManagerProvider.get(), appModeWorkflowManagerProvider.get(), demoServiceProvider.get(), analyticsLoggerProvider.get(), activityManagerProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers: each one is wrapped by
   * Providers.asDaggerProvider so the fields can keep the dagger.internal.Provider type, and the
   * factory is then built as in the other overload.
   */
  public static OnboardingWorkflowManager_Factory create(
      javax.inject.Provider<WorkflowScreenControllable> screenControllableProvider,
      javax.inject.Provider<WorkflowService> workflowServiceProvider,
      javax.inject.Provider<IntroductionWorkflowManager> introductionWorkflowManagerProvider,
      javax.inject.Provider<BluetoothAdapterWorkflowManager> bluetoothAdapterWorkflowManagerProvider,
      javax.inject.Provider<ConnectionManagementWorkflowManager> connectionManagementWorkflowManagerProvider,
      javax.inject.Provider<GlobalLocationManagementWorkflowManager> globalLocationManagementWorkflowManagerProvider,
      javax.inject.Provider<PairingLocationWorkflowManager> pairingLocationWorkflowManagerProvider,
      javax.inject.Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      javax.inject.Provider<BluetoothStreamingWorkflowManager> bluetoothStreamingWorkflowManagerProvider,
      javax.inject.Provider<WelcomeWorkflowManager> welcomeWorkflowManagerProvider,
      javax.inject.Provider<LocationWorkflowManager> locationWorkflowManagerProvider,
      javax.inject.Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider,
      javax.inject.Provider<AppModeWorkflowManager> appModeWorkflowManagerProvider,
      javax.inject.Provider<DemoService> demoServiceProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider) {
    // Wrapping is done per argument in parameter order, so the sixteenth wrapped provider ends up
    // in activityManagerProvider, exactly as in the direct constructor call.
    return new OnboardingWorkflowManager_Factory(Providers.asDaggerProvider(screenControllableProvider), Providers.asDaggerProvider(workflowServiceProvider), Providers.asDaggerProvider(introductionWorkflowManagerProvider), Providers.asDaggerProvider(bluetoothAdapterWorkflowManagerProvider), Providers.asDaggerProvider(connectionManagementWorkflowManagerProvider), Providers.asDaggerProvider(globalLocationManagementWorkflowManagerProvider), Providers.asDaggerProvider(pairingLocationWorkflowManagerProvider), Providers.asDaggerProvider(pairingWorkflowManagerProvider), Providers.asDaggerProvider(bluetoothStreamingWorkflowManagerProvider), Providers.asDaggerProvider(welcomeWorkflowManagerProvider), Providers.asDaggerProvider(locationWorkflowManagerProvider), Providers.asDaggerProvider(insightsActivationWorkflowManagerProvider), Providers.asDaggerProvider(appModeWorkflowManagerProvider), Providers.asDaggerProvider(demoServiceProvider), Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(activityManagerProvider));
  }

  /**
   * Overload for providers already of the dagger.internal.Provider type; it passes them through
   * untouched, so no wrapper sits between the factory and the caller's providers.
   */
  public static OnboardingWorkflowManager_Factory create(
      Provider<WorkflowScreenControllable> screenControllableProvider,
      Provider<WorkflowService> workflowServiceProvider,
      Provider<IntroductionWorkflowManager> introductionWorkflowManagerProvider,
      Provider<BluetoothAdapterWorkflowManager> bluetoothAdapterWorkflowManagerProvider,
      Provider<ConnectionManagementWorkflowManager> connectionManagementWorkflowManagerProvider,
      Provider<GlobalLocationManagementWorkflowManager> globalLocationManagementWorkflowManagerProvider,
      Provider<PairingLocationWorkflowManager> pairingLocationWorkflowManagerProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<BluetoothStreamingWorkflowManager> bluetoothStreamingWorkflowManagerProvider,
      Provider<WelcomeWorkflowManager> welcomeWorkflowManagerProvider,
      Provider<LocationWorkflowManager> locationWorkflowManagerProvider,
      Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider,
      Provider<AppModeWorkflowManager> appModeWorkflowManagerProvider,
      Provider<DemoService> demoServiceProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ActivityManager> activityManagerProvider) {
    return new OnboardingWorkflowManager_Factory(screenControllableProvider, workflowServiceProvider, introductionWorkflowManagerProvider, bluetoothAdapterWorkflowManagerProvider, connectionManagementWorkflowManagerProvider, globalLocationManagementWorkflowManagerProvider, pairingLocationWorkflowManagerProvider, pairingWorkflowManagerProvider, bluetoothStreamingWorkflowManagerProvider, welcomeWorkflowManagerProvider, locationWorkflowManagerProvider, insightsActivationWorkflowManagerProvider, appModeWorkflowManagerProvider, demoServiceProvider, analyticsLoggerProvider, activityManagerProvider);
  }

  /**
   * Calls the OnboardingWorkflowManager constructor directly, without any provider. This is how
   * get builds its result, and it also lets a caller that already holds the sixteen dependencies
   * build a manager without a factory.
   */
  public static OnboardingWorkflowManager newInstance(
      WorkflowScreenControllable screenControllable, WorkflowService workflowService,
      IntroductionWorkflowManager introductionWorkflowManager,
      BluetoothAdapterWorkflowManager bluetoothAdapterWorkflowManager,
      ConnectionManagementWorkflowManager connectionManagementWorkflowManager,
      GlobalLocationManagementWorkflowManager globalLocationManagementWorkflowManager,
      PairingLocationWorkflowManager pairingLocationWorkflowManager,
      PairingWorkflowManager pairingWorkflowManager,
      BluetoothStreamingWorkflowManager bluetoothStreamingWorkflowManager,
      WelcomeWorkflowManager welcomeWorkflowManager,
      LocationWorkflowManager locationWorkflowManager,
      InsightsActivationWorkflowManager insightsActivationWorkflowManager,
      AppModeWorkflowManager appModeWorkflowManager, DemoService demoService,
      AnalyticsLogger analyticsLogger, ActivityManager activityManager) {
    // Arguments are forwarded by position in the order received, so the constructor's parameter
    // list and this call must change together.
    return new OnboardingWorkflowManager(screenControllable, workflowService, introductionWorkflowManager, bluetoothAdapterWorkflowManager, connectionManagementWorkflowManager, globalLocationManagementWorkflowManager, pairingLocationWorkflowManager, pairingWorkflowManager, bluetoothStreamingWorkflowManager, welcomeWorkflowManager, locationWorkflowManager, insightsActivationWorkflowManager, appModeWorkflowManager, demoService, analyticsLogger, activityManager);
  }
}
