/*
 * Assembles a FittingProviderImpl from six collaborators: a RemoteFittingApi, an
 * AsynchronousRemoteSupportManager, use cases for the hearing system id and the session group id,
 * an IdStore.Factory and an InsightsStatusChecker. get resolves each provider once per call, in
 * field order, and passes the results to newInstance. The argument order there must match the
 * FittingProviderImpl constructor. The create overloads give the same result from either Dagger or
 * javax.inject providers.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import com.galvemex.mobileapps.application.AsynchronousRemoteSupport.AsynchronousRemoteSupportManager;
import com.galvemex.mobileapps.userinterface.common.patient.GetHearingSystemIdUseCase;
import com.galvemex.mobileapps.userinterface.common.patient.GetSessionGroupIdUseCase;
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FittingProviderImpl_Factory implements Factory<FittingProviderImpl> {
  private final Provider<RemoteFittingApi> remoteFittingApiProvider;

  /**
   * Although the name says real, the field is typed only as AsynchronousRemoteSupportManager.
   * Which implementation arrives depends entirely on the binding.
   */
  private final Provider<AsynchronousRemoteSupportManager> realAsynchronousRemoteSupportManagerProvider;

  private final Provider<GetHearingSystemIdUseCase> getHearingSystemIdUseCaseProvider;

  private final Provider<GetSessionGroupIdUseCase> getSessionGroupIdUseCaseProvider;

  /**
   * Supplies a factory rather than a finished IdStore. IdStore's constructor also takes a suffix
   * string alongside its KeyValueStore, so stores cannot be built ahead of time here.
   */
  private final Provider<IdStore.Factory> idStoreFactoryProvider;

  private final Provider<InsightsStatusChecker> insightsStatusCheckerProvider;

  public FittingProviderImpl_Factory(Provider<RemoteFittingApi> remoteFittingApiProvider,
      Provider<AsynchronousRemoteSupportManager> realAsynchronousRemoteSupportManagerProvider,
      Provider<GetHearingSystemIdUseCase> getHearingSystemIdUseCaseProvider,
      Provider<GetSessionGroupIdUseCase> getSessionGroupIdUseCaseProvider,
      Provider<IdStore.Factory> idStoreFactoryProvider,
      Provider<InsightsStatusChecker> insightsStatusCheckerProvider) {
    this.remoteFittingApiProvider = remoteFittingApiProvider;
    this.realAsynchronousRemoteSupportManagerProvider = realAsynchronousRemoteSupportManagerProvider;
    this.getHearingSystemIdUseCaseProvider = getHearingSystemIdUseCaseProvider;
    this.getSessionGroupIdUseCaseProvider = getSessionGroupIdUseCaseProvider;
    this.idStoreFactoryProvider = idStoreFactoryProvider;
    this.insightsStatusCheckerProvider = insightsStatusCheckerProvider;
  }

  @Override
  public FittingProviderImpl get() {
    // All six providers are called for every new instance. If any of them throws, construction
    // stops before a FittingProviderImpl exists, and the providers after it are not queried.
    return newInstance(remoteFittingApiProvider.get(), realAsynchronousRemoteSupportManagerProvider.get(), getHearingSystemIdUseCaseProvider.get(), getSessionGroupIdUseCaseProvider.get(), idStoreFactoryProvider.get(), insightsStatusCheckerProvider.get());
  }

  public static FittingProviderImpl_Factory create(
      javax.inject.Provider<RemoteFittingApi> remoteFittingApiProvider,
      javax.inject.Provider<AsynchronousRemoteSupportManager> realAsynchronousRemoteSupportManagerProvider,
      javax.inject.Provider<GetHearingSystemIdUseCase> getHearingSystemIdUseCaseProvider,
      javax.inject.Provider<GetSessionGroupIdUseCase> getSessionGroupIdUseCaseProvider,
      javax.inject.Provider<IdStore.Factory> idStoreFactoryProvider,
      javax.inject.Provider<InsightsStatusChecker> insightsStatusCheckerProvider) {
    // Each javax.inject provider is wrapped on its own, so all six stored fields share the Dagger
    // Provider type whatever their source.
    return new FittingProviderImpl_Factory(Providers.asDaggerProvider(remoteFittingApiProvider), Providers.asDaggerProvider(realAsynchronousRemoteSupportManagerProvider), Providers.asDaggerProvider(getHearingSystemIdUseCaseProvider), Providers.asDaggerProvider(getSessionGroupIdUseCaseProvider), Providers.asDaggerProvider(idStoreFactoryProvider), Providers.asDaggerProvider(insightsStatusCheckerProvider));
  }

  public static FittingProviderImpl_Factory create(
      Provider<RemoteFittingApi> remoteFittingApiProvider,
      Provider<AsynchronousRemoteSupportManager> realAsynchronousRemoteSupportManagerProvider,
      Provider<GetHearingSystemIdUseCase> getHearingSystemIdUseCaseProvider,
      Provider<GetSessionGroupIdUseCase> getSessionGroupIdUseCaseProvider,
      Provider<IdStore.Factory> idStoreFactoryProvider,
      Provider<InsightsStatusChecker> insightsStatusCheckerProvider) {
    // Stores the Dagger providers unchanged. Swapping any two arguments of the same generic type
    // would be a compile error, because each provider's type parameter differs.
    return new FittingProviderImpl_Factory(remoteFittingApiProvider, realAsynchronousRemoteSupportManagerProvider, getHearingSystemIdUseCaseProvider, getSessionGroupIdUseCaseProvider, idStoreFactoryProvider, insightsStatusCheckerProvider);
  }

  /**
   * Builds the instance from values already resolved, without touching any provider. Nothing is
   * validated here, so null arguments reach the constructor unchanged.
   */
  public static FittingProviderImpl newInstance(RemoteFittingApi remoteFittingApi,
      AsynchronousRemoteSupportManager realAsynchronousRemoteSupportManager,
      GetHearingSystemIdUseCase getHearingSystemIdUseCase,
      GetSessionGroupIdUseCase getSessionGroupIdUseCase, IdStore.Factory idStoreFactory,
      InsightsStatusChecker insightsStatusChecker) {
    return new FittingProviderImpl(remoteFittingApi, realAsynchronousRemoteSupportManager, getHearingSystemIdUseCase, getSessionGroupIdUseCase, idStoreFactory, insightsStatusChecker);
  }
}
