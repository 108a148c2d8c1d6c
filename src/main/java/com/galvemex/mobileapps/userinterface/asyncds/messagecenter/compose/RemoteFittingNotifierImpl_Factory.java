/*
 * Produces RemoteFittingNotifierImpl instances from two providers: a FittingProvider, held under
 * the name realFittingProvider, and a NotifiedFittingIdStore. get() reads both and forwards them
 * to newInstance, which constructs a new notifier on every call. The create overloads differ only
 * in whether the providers are first wrapped from javax.inject.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RemoteFittingNotifierImpl_Factory implements Factory<RemoteFittingNotifierImpl> {
  private final Provider<FittingProvider> realFittingProvider;

  private final Provider<NotifiedFittingIdStore> notifiedFittingIdStoreProvider;

  public RemoteFittingNotifierImpl_Factory(Provider<FittingProvider> realFittingProvider,
      Provider<NotifiedFittingIdStore> notifiedFittingIdStoreProvider) {
    this.realFittingProvider = realFittingProvider;
    this.notifiedFittingIdStoreProvider = notifiedFittingIdStoreProvider;
  }

  @Override
  public RemoteFittingNotifierImpl get() {
    // The FittingProvider is read before the store. Each call yields a separate
    // RemoteFittingNotifierImpl.
    return newInstance(realFittingProvider.get(), notifiedFittingIdStoreProvider.get());
  }

  public static RemoteFittingNotifierImpl_Factory create(
      javax.inject.Provider<FittingProvider> realFittingProvider,
      javax.inject.Provider<NotifiedFittingIdStore> notifiedFittingIdStoreProvider) {
    return new RemoteFittingNotifierImpl_Factory(Providers.asDaggerProvider(realFittingProvider), Providers.asDaggerProvider(notifiedFittingIdStoreProvider));
  }

  public static RemoteFittingNotifierImpl_Factory create(
      Provider<FittingProvider> realFittingProvider,
      Provider<NotifiedFittingIdStore> notifiedFittingIdStoreProvider) {
    return new RemoteFittingNotifierImpl_Factory(realFittingProvider, notifiedFittingIdStoreProvider);
  }

  /**
   * The FittingProvider goes first and the store second, matching the notifier constructor.
   */
  public static RemoteFittingNotifierImpl newInstance(FittingProvider realFittingProvider,
      NotifiedFittingIdStore notifiedFittingIdStore) {
    return new RemoteFittingNotifierImpl(realFittingProvider, notifiedFittingIdStore);
  }
}
