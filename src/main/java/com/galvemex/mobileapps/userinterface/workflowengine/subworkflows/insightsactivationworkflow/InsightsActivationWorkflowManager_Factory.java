/*
 * Produces InsightsActivationWorkflowManager instances for Dagger by resolving seven dependencies
 * through stored providers. These are a screen controller, a PlatformLogger, a ConnectionService,
 * a PairingWorkflowManager, an ActivateInsightsUseCase, a PatientInsightsService and an
 * AnalyticsLogger. A factory is obtained through a create overload or the constructor, and it
 * keeps its providers for its lifetime. Each get() calls every provider once, in parameter order,
 * and passes the results to newInstance, which runs the manager constructor. Nothing is cached, so
 * sharing between managers depends entirely on the providers.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService;
import com.galvemex.mobileapps.userinterface.insightsactivation.ActivateInsightsUseCase;
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InsightsActivationWorkflowManager_Factory
    implements Factory<InsightsActivationWorkflowManager> {
  /**
   * The seven provider fields line up one-to-one, and by position, with the parameters of
   * newInstance and of the manager constructor. Their types are all distinct, so a misordered
   * argument list fails to compile.
   */
  private final Provider<WorkflowScreenControllable> screenControllerProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<PairingWorkflowManager> pairingWorkflowManagerProvider;

  private final Provider<ActivateInsightsUseCase> activateInsightsUseCaseProvider;

  private final Provider<PatientInsightsService> patientInsightsServiceProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Only stores the providers and calls none of them. Building a factory therefore triggers no
   * dependency creation; that happens in get().
   */
  public InsightsActivationWorkflowManager_Factory(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<ActivateInsightsUseCase> activateInsightsUseCaseProvider,
      Provider<PatientInsightsService> patientInsightsServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.screenControllerProvider = screenControllerProvider;
    this.platformLoggerProvider = platformLoggerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.pairingWorkflowManagerProvider = pairingWorkflowManagerProvider;
    this.activateInsightsUseCaseProvider = activateInsightsUseCaseProvider;
    this.patientInsightsServiceProvider = patientInsightsServiceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  /**
   * Resolves the dependencies left to right: screen controller, platform logger, connection
   * service, pairing workflow manager, activation use case, patient insights service, analytics
   * logger. If, say, the fourth provider throws, the last three are never asked and no manager is
   * built. A successful call always yields a new manager object.
   */
  @Override
  public InsightsActivationWorkflowManager get() {
    return newInstance(screenControllerProvider.get(), platformLoggerProvider.get(), connectionServiceProvider.get(), pairingWorkflowManagerProvider.get(), activateInsightsUseCaseProvider.get(), patientInsightsServiceProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider, so all seven
   * fields hold dagger.internal.Provider values whichever overload is used.
   */
  public static InsightsActivationWorkflowManager_Factory create(
      javax.inject.Provider<WorkflowScreenControllable> screenControllerProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider,
      javax.inject.Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      javax.inject.Provider<ActivateInsightsUseCase> activateInsightsUseCaseProvider,
      javax.inject.Provider<PatientInsightsService> patientInsightsServiceProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new InsightsActivationWorkflowManager_Factory(Providers.asDaggerProvider(screenControllerProvider), Providers.asDaggerProvider(platformLoggerProvider), Providers.asDaggerProvider(connectionServiceProvider), Providers.asDaggerProvider(pairingWorkflowManagerProvider), Providers.asDaggerProvider(activateInsightsUseCaseProvider), Providers.asDaggerProvider(patientInsightsServiceProvider), Providers.asDaggerProvider(analyticsLoggerProvider));
  }

  /**
   * Overload for callers already holding dagger.internal.Provider values; they are passed through
   * without wrapping.
   */
  public static InsightsActivationWorkflowManager_Factory create(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<ActivateInsightsUseCase> activateInsightsUseCaseProvider,
      Provider<PatientInsightsService> patientInsightsServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new InsightsActivationWorkflowManager_Factory(screenControllerProvider, platformLoggerProvider, connectionServiceProvider, pairingWorkflowManagerProvider, activateInsightsUseCaseProvider, patientInsightsServiceProvider, analyticsLoggerProvider);
  }

  /**
   * Builds a manager directly from ready dependencies and bypasses the providers entirely. Because
   * get() delegates here, this is the single place that calls the seven-argument constructor.
   */
  public static InsightsActivationWorkflowManager newInstance(
      WorkflowScreenControllable screenController, PlatformLogger platformLogger,
      ConnectionService connectionService, PairingWorkflowManager pairingWorkflowManager,
      ActivateInsightsUseCase activateInsightsUseCase,
      PatientInsightsService patientInsightsService, AnalyticsLogger analyticsLogger) {
    return new InsightsActivationWorkflowManager(screenController, platformLogger, connectionService, pairingWorkflowManager, activateInsightsUseCase, patientInsightsService, analyticsLogger);
  }
}
