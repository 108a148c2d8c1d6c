/*
 * Dagger's implementation of UpdateTimeStampWorker.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to UpdateTimeStampWorker_Factory.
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
public final class UpdateTimeStampWorker_Factory_Impl implements UpdateTimeStampWorker.Factory {
  // The single final field; every worker this factory creates comes from this delegate.
  private final UpdateTimeStampWorker_Factory delegateFactory;

  // Not public: outside this package, instances come from the static methods below.
  UpdateTimeStampWorker_Factory_Impl(UpdateTimeStampWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // Passes the context and workerParameters straight to the delegate's get and returns its worker
  // as is.
  @Override
  public UpdateTimeStampWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  // Wraps one new instance, which the returned provider returns again on each get.
  public static javax.inject.Provider<UpdateTimeStampWorker.Factory> create(UpdateTimeStampWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateTimeStampWorker_Factory_Impl(delegateFactory));
  }

  // Same as create, but declared as dagger.internal.Provider.
  public static Provider<UpdateTimeStampWorker.Factory> createFactoryProvider(UpdateTimeStampWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateTimeStampWorker_Factory_Impl(delegateFactory));
  }
}
