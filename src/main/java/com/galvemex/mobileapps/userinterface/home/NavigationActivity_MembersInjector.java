/*
 * Fills the injectable fields of an existing NavigationActivity through field injection rather
 * than through its constructor. injectMembers sets the two fields declared on the activity base
 * class through ActivityBase_MembersInjector and then the activity's own view-model factory field,
 * each value drawn from its provider at that moment.
 */
package com.galvemex.mobileapps.userinterface.home;

import com.galvemex.mobileapps.userinterface.common.framework.ActivityBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.notification.ForegroundNotificationSource;
import com.galvemex.mobileapps.userinterface.notification.NotificationHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<ForegroundNotificationSource> foregroundNotificationSourceProvider;

  private final Provider<NotificationHandler.Factory> notificationHandlerFactoryProvider;

  private final Provider<NavigationViewModel.Factory> navigationViewModelFactoryProvider;

  public NavigationActivity_MembersInjector(
      Provider<ForegroundNotificationSource> foregroundNotificationSourceProvider,
      Provider<NotificationHandler.Factory> notificationHandlerFactoryProvider,
      Provider<NavigationViewModel.Factory> navigationViewModelFactoryProvider) {
    this.foregroundNotificationSourceProvider = foregroundNotificationSourceProvider;
    this.notificationHandlerFactoryProvider = notificationHandlerFactoryProvider;
    this.navigationViewModelFactoryProvider = navigationViewModelFactoryProvider;
  }

  /**
   * Both create overloads return the MembersInjector interface rather than the concrete class; the
   * javax.inject version wraps each provider with asDaggerProvider first.
   */
  public static MembersInjector<NavigationActivity> create(
      Provider<ForegroundNotificationSource> foregroundNotificationSourceProvider,
      Provider<NotificationHandler.Factory> notificationHandlerFactoryProvider,
      Provider<NavigationViewModel.Factory> navigationViewModelFactoryProvider) {
    return new NavigationActivity_MembersInjector(foregroundNotificationSourceProvider, notificationHandlerFactoryProvider, navigationViewModelFactoryProvider);
  }

  public static MembersInjector<NavigationActivity> create(
      javax.inject.Provider<ForegroundNotificationSource> foregroundNotificationSourceProvider,
      javax.inject.Provider<NotificationHandler.Factory> notificationHandlerFactoryProvider,
      javax.inject.Provider<NavigationViewModel.Factory> navigationViewModelFactoryProvider) {
    return new NavigationActivity_MembersInjector(Providers.asDaggerProvider(foregroundNotificationSourceProvider), Providers.asDaggerProvider(notificationHandlerFactoryProvider), Providers.asDaggerProvider(navigationViewModelFactoryProvider));
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // Base-class fields are injected before the subclass field, the same order a superclass
    // constructor would run in. Each provider is read once per call, so injecting the same
    // activity twice replaces all three fields with fresh lookups.
    ActivityBase_MembersInjector.injectForegroundNotificationSource(instance, foregroundNotificationSourceProvider.get());
    ActivityBase_MembersInjector.injectNotificationHandlerFactory(instance, notificationHandlerFactoryProvider.get());
    injectNavigationViewModelFactory(instance, navigationViewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so navigationViewModelFactory must stay visible to this package;
   * making it private would break this assignment. Being public and static, it can also be called
   * with a value that did not come from a provider.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.home.NavigationActivity.navigationViewModelFactory")
  public static void injectNavigationViewModelFactory(NavigationActivity instance,
      NavigationViewModel.Factory navigationViewModelFactory) {
    instance.navigationViewModelFactory = navigationViewModelFactory;
  }
}
