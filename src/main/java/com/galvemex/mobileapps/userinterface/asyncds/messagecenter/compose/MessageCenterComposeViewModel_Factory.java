/*
 * Builds MessageCenterComposeViewModel instances from four providers: Context, FittingProvider,
 * ConnectionManager and ConnectionService. get() reads each provider and hands the values to
 * newInstance, which calls the view-model constructor in that fixed order. The two create
 * overloads accept either dagger.internal or javax.inject providers, converting the latter, and
 * both end in the same constructor.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import android.content.Context;

import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.userinterface.common.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MessageCenterComposeViewModel_Factory implements Factory<MessageCenterComposeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FittingProvider> fittingProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is created
   * until get() runs.
   */
  public MessageCenterComposeViewModel_Factory(Provider<Context> contextProvider,
      Provider<FittingProvider> fittingProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    this.contextProvider = contextProvider;
    this.fittingProvider = fittingProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public MessageCenterComposeViewModel get() {
    // Java evaluates arguments left to right, so the providers are read in the order Context,
    // FittingProvider, ConnectionManager, ConnectionService. Each call constructs a new view
    // model, while the dependencies it receives may still be shared instances.
    return newInstance(contextProvider.get(), fittingProvider.get(), connectionManagerProvider.get(), connectionServiceProvider.get());
  }

  public static MessageCenterComposeViewModel_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FittingProvider> fittingProvider,
      javax.inject.Provider<ConnectionManager> connectionManagerProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider) {
    return new MessageCenterComposeViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(fittingProvider), Providers.asDaggerProvider(connectionManagerProvider), Providers.asDaggerProvider(connectionServiceProvider));
  }

  public static MessageCenterComposeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FittingProvider> fittingProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    return new MessageCenterComposeViewModel_Factory(contextProvider, fittingProvider, connectionManagerProvider, connectionServiceProvider);
  }

  /**
   * This static path does not use the providers at all. Its parameter order must match the
   * view-model constructor, because a change on either side breaks every caller.
   */
  public static MessageCenterComposeViewModel newInstance(Context context,
      FittingProvider fittingProvider, ConnectionManager connectionManager,
      ConnectionService connectionService) {
    return new MessageCenterComposeViewModel(context, fittingProvider, connectionManager, connectionService);
  }
}
