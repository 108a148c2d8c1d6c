/*
 * Creates MessageDetailsComposeViewModel instances that combine three injected dependencies with
 * two values known only at call time: a message id and a height. It does not implement Factory,
 * whose get() takes no arguments. Its own get(messageId, height) reads the Context,
 * FittingProvider and MonitoringManager providers and passes them to newInstance, followed by the
 * two runtime values.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import android.content.Context;

import com.galvemex.mobileapps.application.monitoring.MonitoringManager;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MessageDetailsComposeViewModel_Factory {
  private final Provider<Context> applicationContextProvider;

  private final Provider<FittingProvider> fittingProvider;

  private final Provider<MonitoringManager> monitoringManagerProvider;

  public MessageDetailsComposeViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<FittingProvider> fittingProvider,
      Provider<MonitoringManager> monitoringManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.fittingProvider = fittingProvider;
    this.monitoringManagerProvider = monitoringManagerProvider;
  }

  /**
   * For example, get("abc", 480) builds a new view model from the current provider values plus
   * "abc" and 480. No check is made here for a null id or for a zero or negative height.
   */
  public MessageDetailsComposeViewModel get(String messageId, int height) {
    return newInstance(applicationContextProvider.get(), fittingProvider.get(), monitoringManagerProvider.get(), messageId, height);
  }

  public static MessageDetailsComposeViewModel_Factory create(
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<FittingProvider> fittingProvider,
      javax.inject.Provider<MonitoringManager> monitoringManagerProvider) {
    return new MessageDetailsComposeViewModel_Factory(Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(fittingProvider), Providers.asDaggerProvider(monitoringManagerProvider));
  }

  public static MessageDetailsComposeViewModel_Factory create(
      Provider<Context> applicationContextProvider, Provider<FittingProvider> fittingProvider,
      Provider<MonitoringManager> monitoringManagerProvider) {
    return new MessageDetailsComposeViewModel_Factory(applicationContextProvider, fittingProvider, monitoringManagerProvider);
  }

  /**
   * Provided dependencies come first and runtime values last, and this order must match the
   * view-model constructor.
   */
  public static MessageDetailsComposeViewModel newInstance(Context applicationContext,
      FittingProvider fittingProvider, MonitoringManager monitoringManager, String messageId,
      int height) {
    return new MessageDetailsComposeViewModel(applicationContext, fittingProvider, monitoringManager, messageId, height);
  }
}
