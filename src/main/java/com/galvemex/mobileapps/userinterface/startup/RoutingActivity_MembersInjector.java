/*
 * Fills the injected fields of a RoutingActivity from three Dagger providers. injectMembers first
 * passes the foreground notification source and the notification handler factory to the base-class
 * injector, which sets the fields RoutingActivity inherits, and then sets the activity's own view
 * model. Each provider is asked once per injectMembers call, so an activity injected twice gets
 * fresh values unless the providers return shared objects. The two create overloads differ only in
 * whether the providers arrive as standard javax.inject providers, which are adapted first, or as
 * Dagger providers.
 */
package com.galvemex.mobileapps.userinterface.startup;

import com.galvemex.mobileapps.userinterface.common.framework.ActivityBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.notification.ForegroundNotificationSource;
import com.galvemex.mobileapps.userinterface.notification.NotificationHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RoutingActivity_MembersInjector implements MembersInjector<RoutingActivity> {
  private final Provider<ForegroundNotificationSource> foregroundNotificationSourceProvider;

  private final Provider<NotificationHandler.Factory> notificationHandlerFactoryProvider;

  private final Provider<RoutingViewModel> viewModelProvider;

  public RoutingActivity_MembersInjector(
      Provider<ForegroundNotificationSource> foregroundNotificationSourceProvider,
      Provider<NotificationHandler.Factory> notificationHandlerFactoryProvider,
      Provider<RoutingViewModel> viewModelProvider) {
    this.foregroundNotificationSourceProvider = foregroundNotificationSourceProvider;
    this.notificationHandlerFactoryProvider = notificationHandlerFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RoutingActivity> create(
      Provider<ForegroundNotificationSource> foregroundNotificationSourceProvider,
      Provider<NotificationHandler.Factory> notificationHandlerFactoryProvider,
      Provider<RoutingViewModel> viewModelProvider) {
    return new RoutingActivity_MembersInjector(
        foregroundNotificationSourceProvider,
        notificationHandlerFactoryProvider,
        viewModelProvider);
  }

  public static MembersInjector<RoutingActivity> create(
      javax.inject.Provider<ForegroundNotificationSource> foregroundNotificationSourceProvider,
      javax.inject.Provider<NotificationHandler.Factory> notificationHandlerFactoryProvider,
      javax.inject.Provider<RoutingViewModel> viewModelProvider) {
    return new RoutingActivity_MembersInjector(
        Providers.asDaggerProvider(foregroundNotificationSourceProvider),
        Providers.asDaggerProvider(notificationHandlerFactoryProvider),
        Providers.asDaggerProvider(viewModelProvider));
  }

  @Override
  public void injectMembers(RoutingActivity instance) {
    // Inherited fields are set before the subclass field, following the class hierarchy, and they
    // go through the base class's static setters rather than being written here directly.
    ActivityBase_MembersInjector.injectForegroundNotificationSource(instance, foregroundNotificationSourceProvider.get());
    ActivityBase_MembersInjector.injectNotificationHandlerFactory(instance, notificationHandlerFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.startup.RoutingActivity.viewModel")
  public static void injectViewModel(RoutingActivity instance, RoutingViewModel viewModel) {
    // This is a direct field write, so viewModel cannot be private. No setter or check runs, so
    // whatever the provider returns, null included, is stored as is.
    instance.viewModel = viewModel;
  }
}
