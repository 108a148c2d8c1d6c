/*
 * Dagger's implementation of HealthSyncWorker.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to HealthSyncWorker_Factory.
 */
package com.galvemex.mobileapps.userinterface.background.workers;

import android.content.Context;
import androidx.work.WorkerParameters;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HealthSyncWorker_Factory_Impl implements HealthSyncWorker.Factory {
  // The only state; final, so one instance always forwards to the delegate it was built with.
  private final HealthSyncWorker_Factory delegateFactory;

  // Not public, so code outside this package builds instances through the static methods below.
  HealthSyncWorker_Factory_Impl(HealthSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // Hands both arguments unchanged to the delegate's get and returns its result.
  @Override
  public HealthSyncWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  // Wraps one new instance, so the returned provider yields that same Factory on each get.
  public static javax.inject.Provider<HealthSyncWorker.Factory> create(HealthSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new HealthSyncWorker_Factory_Impl(delegateFactory));
  }

  // Identical to create except for its dagger.internal.Provider return type.
  public static Provider<HealthSyncWorker.Factory> createFactoryProvider(HealthSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new HealthSyncWorker_Factory_Impl(delegateFactory));
  }
}
