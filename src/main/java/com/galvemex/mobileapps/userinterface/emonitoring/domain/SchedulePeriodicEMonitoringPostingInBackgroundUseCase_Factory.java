/*
 * Builds SchedulePeriodicEMonitoringPostingInBackgroundUseCase from an Android Context, a
 * DemoService and a PairingManager. get() resolves the three providers each time and passes their
 * values to newInstance, the only place that calls the use case's constructor. Which Context
 * arrives depends on the binding behind contextProvider; this factory does not choose between
 * application and other contexts.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.domain;

import android.content.Context;

import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.application.pairing.PairingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SchedulePeriodicEMonitoringPostingInBackgroundUseCase_Factory implements Factory<SchedulePeriodicEMonitoringPostingInBackgroundUseCase> {
  /**
   * Supplies whatever Context the graph binds for this parameter; the factory neither checks nor
   * converts it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DemoService> demoServiceProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  public SchedulePeriodicEMonitoringPostingInBackgroundUseCase_Factory(
      Provider<Context> contextProvider, Provider<DemoService> demoServiceProvider,
      Provider<PairingManager> pairingManagerProvider) {
    this.contextProvider = contextProvider;
    this.demoServiceProvider = demoServiceProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public SchedulePeriodicEMonitoringPostingInBackgroundUseCase get() {
    // Evaluation order is Context, DemoService, then PairingManager, matching the constructor;
    // each call returns a new use case.
    return newInstance(contextProvider.get(), demoServiceProvider.get(), pairingManagerProvider.get());
  }

  public static SchedulePeriodicEMonitoringPostingInBackgroundUseCase_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DemoService> demoServiceProvider,
      javax.inject.Provider<PairingManager> pairingManagerProvider) {
    // All three javax.inject providers are wrapped before storage, so both create overloads share
    // one constructor.
    return new SchedulePeriodicEMonitoringPostingInBackgroundUseCase_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(demoServiceProvider), Providers.asDaggerProvider(pairingManagerProvider));
  }

  public static SchedulePeriodicEMonitoringPostingInBackgroundUseCase_Factory create(
      Provider<Context> contextProvider, Provider<DemoService> demoServiceProvider,
      Provider<PairingManager> pairingManagerProvider) {
    return new SchedulePeriodicEMonitoringPostingInBackgroundUseCase_Factory(contextProvider, demoServiceProvider, pairingManagerProvider);
  }

  public static SchedulePeriodicEMonitoringPostingInBackgroundUseCase newInstance(Context context,
      DemoService demoService, PairingManager pairingManager) {
    return new SchedulePeriodicEMonitoringPostingInBackgroundUseCase(context, demoService, pairingManager);
  }
}
