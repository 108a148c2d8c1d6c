/*
 * Supplies UploadLogsWorker instances by pairing a caller-given Context and WorkerParameters with
 * an upload logs repository and a dispatcher provider factory taken from stored providers. The
 * providers are queried only inside get(), once per worker. newInstance carries out the
 * constructor call and can also be used directly when both dependencies are already resolved.
 */
package com.galvemex.mobileapps.userinterface.background.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory;
import com.galvemex.mobileapps.userinterface.analytics.UploadLogsRepository;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UploadLogsWorker_Factory {
  private final Provider<UploadLogsRepository> uploadLogsRepositoryProvider;

  private final Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider;

  public UploadLogsWorker_Factory(Provider<UploadLogsRepository> uploadLogsRepositoryProvider,
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider) {
    this.uploadLogsRepositoryProvider = uploadLogsRepositoryProvider;
    this.dispatcherProviderFactoryProvider = dispatcherProviderFactoryProvider;
  }

  public UploadLogsWorker get(Context context, WorkerParameters parameters) {
    // The repository provider is queried before the dispatcher provider, and the values are passed
    // in the order newInstance declares them.
    return newInstance(context, parameters, uploadLogsRepositoryProvider.get(), dispatcherProviderFactoryProvider.get());
  }

  public static UploadLogsWorker_Factory create(
      javax.inject.Provider<UploadLogsRepository> uploadLogsRepositoryProvider,
      javax.inject.Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider) {
    // Adapts both javax.inject providers to dagger.internal.Provider before storing them.
    return new UploadLogsWorker_Factory(Providers.asDaggerProvider(uploadLogsRepositoryProvider), Providers.asDaggerProvider(dispatcherProviderFactoryProvider));
  }

  public static UploadLogsWorker_Factory create(
      Provider<UploadLogsRepository> uploadLogsRepositoryProvider,
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider) {
    return new UploadLogsWorker_Factory(uploadLogsRepositoryProvider, dispatcherProviderFactoryProvider);
  }

  public static UploadLogsWorker newInstance(Context context, WorkerParameters parameters,
      UploadLogsRepository uploadLogsRepository,
      DispatcherProviderFactory dispatcherProviderFactory) {
    // Forwards the four values by position to the UploadLogsWorker constructor.
    return new UploadLogsWorker(context, parameters, uploadLogsRepository, dispatcherProviderFactory);
  }
}
