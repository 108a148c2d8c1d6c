/*
 * Fills the injected fields of an ActivityBase that already exists rather than creating one.
 * injectMembers reads the ForegroundNotificationSource provider and then the
 * NotificationHandler.Factory provider, and assigns each value through the matching static inject
 * method. Until it runs, those fields keep whatever they held before. The static inject methods
 * write the fields directly, so the fields must stay visible to this package.
 */
package com.galvemex.mobileapps.userinterface.common.framework;

import com.galvemex.mobileapps.userinterface.notification.ForegroundNotificationSource;
import com.galvemex.mobileapps.userinterface.notification.NotificationHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityBase_MembersInjector implements MembersInjector<ActivityBase> {
  private final Provider<ForegroundNotificationSource> foregroundNotificationSourceProvider;

  /**
   * Provides the NotificationHandler.Factory type, so the activity receives a factory rather than
   * a NotificationHandler.
   */
  private final Provider<NotificationHandler.Factory> notificationHandlerFactoryProvider;

  public ActivityBase_MembersInjector(
      Provider<ForegroundNotificationSource> foregroundNotificationSourceProvider,
      Provider<NotificationHandler.Factory> notificationHandlerFactoryProvider) {
    this.foregroundNotificationSourceProvider = foregroundNotificationSourceProvider;
    this.notificationHandlerFactoryProvider = notificationHandlerFactoryProvider;
  }

  public static MembersInjector<ActivityBase> create(
      Provider<ForegroundNotificationSource> foregroundNotificationSourceProvider,
      Provider<NotificationHandler.Factory> notificationHandlerFactoryProvider) {
    return new ActivityBase_MembersInjector(foregroundNotificationSourceProvider, notificationHandlerFactoryProvider);
  }

  public static MembersInjector<ActivityBase> create(
      javax.inject.Provider<ForegroundNotificationSource> foregroundNotificationSourceProvider,
      javax.inject.Provider<NotificationHandler.Factory> notificationHandlerFactoryProvider) {
    return new ActivityBase_MembersInjector(Providers.asDaggerProvider(foregroundNotificationSourceProvider), Providers.asDaggerProvider(notificationHandlerFactoryProvider));
  }

  @Override
  public void injectMembers(ActivityBase instance) {
    // Values are fetched at injection time, so each call writes fresh provider results, and
    // calling it twice replaces both fields.
    injectForegroundNotificationSource(instance, foregroundNotificationSourceProvider.get());
    injectNotificationHandlerFactory(instance, notificationHandlerFactoryProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.common.framework.ActivityBase.foregroundNotificationSource")
  public static void injectForegroundNotificationSource(ActivityBase instance,
      ForegroundNotificationSource foregroundNotificationSource) {
    // A direct field write with no null check, so a null argument leaves the field null.
    instance.foregroundNotificationSource = foregroundNotificationSource;
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.common.framework.ActivityBase.notificationHandlerFactory")
  public static void injectNotificationHandlerFactory(ActivityBase instance,
      NotificationHandler.Factory notificationHandlerFactory) {
    instance.notificationHandlerFactory = notificationHandlerFactory;
  }
}
