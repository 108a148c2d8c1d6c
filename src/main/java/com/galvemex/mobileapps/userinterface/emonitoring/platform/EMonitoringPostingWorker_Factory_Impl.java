/*
 * Dagger's implementation of EMonitoringPostingWorker.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to EMonitoringPostingWorker_Factory.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.platform;

import android.content.Context;
import androidx.work.WorkerParameters;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EMonitoringPostingWorker_Factory_Impl implements EMonitoringPostingWorker.Factory {
  // Set once in the constructor; every create goes through it.
  private final EMonitoringPostingWorker_Factory delegateFactory;

  // Package-private, so code outside this package gets instances through the static creators.
  EMonitoringPostingWorker_Factory_Impl(EMonitoringPostingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EMonitoringPostingWorker create(Context context, WorkerParameters workerParameters) {
    // Both assisted arguments go to the delegate's get unchanged and in the same order.
    return delegateFactory.get(context, workerParameters);
  }

  // The two creators differ only in the Provider type they return; InstanceFactory makes that
  // provider hand back this one Impl on every get.
  public static javax.inject.Provider<EMonitoringPostingWorker.Factory> create(EMonitoringPostingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new EMonitoringPostingWorker_Factory_Impl(delegateFactory));
  }

  public static Provider<EMonitoringPostingWorker.Factory> createFactoryProvider(EMonitoringPostingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new EMonitoringPostingWorker_Factory_Impl(delegateFactory));
  }
}
