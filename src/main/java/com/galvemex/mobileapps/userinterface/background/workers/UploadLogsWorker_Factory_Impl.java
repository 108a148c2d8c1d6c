/*
 * Dagger's implementation of UploadLogsWorker.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to UploadLogsWorker_Factory.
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
public final class UploadLogsWorker_Factory_Impl implements UploadLogsWorker.Factory {
  // Final, so one instance always forwards to the same delegate.
  private final UploadLogsWorker_Factory delegateFactory;

  // Package-private; the two static methods below build instances for other packages.
  UploadLogsWorker_Factory_Impl(UploadLogsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // The delegate's get does the work; this method only passes context and parameters through.
  @Override
  public UploadLogsWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  // Each call makes a new instance; the InstanceFactory hands that same one out on every get.
  public static javax.inject.Provider<UploadLogsWorker.Factory> create(UploadLogsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UploadLogsWorker_Factory_Impl(delegateFactory));
  }

  // Differs from create only in returning dagger.internal.Provider.
  public static Provider<UploadLogsWorker.Factory> createFactoryProvider(UploadLogsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UploadLogsWorker_Factory_Impl(delegateFactory));
  }
}
