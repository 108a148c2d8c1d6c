/*
 * Fills the notification view model field of an FxFragment: injectMembers asks the stored provider
 * for a NotificationViewModel and hands it to the static setter, which writes it straight into the
 * fragment's field.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FxFragment_MembersInjector implements MembersInjector<FxFragment> {
  private final Provider<NotificationViewModel> notificationViewModelProvider;

  public FxFragment_MembersInjector(Provider<NotificationViewModel> notificationViewModelProvider) {
    this.notificationViewModelProvider = notificationViewModelProvider;
  }

  public static MembersInjector<FxFragment> create(
      Provider<NotificationViewModel> notificationViewModelProvider) {
    return new FxFragment_MembersInjector(notificationViewModelProvider);
  }

  public static MembersInjector<FxFragment> create(
      javax.inject.Provider<NotificationViewModel> notificationViewModelProvider) {
    return new FxFragment_MembersInjector(Providers.asDaggerProvider(notificationViewModelProvider));
  }

  @Override
  public void injectMembers(FxFragment instance) {
    // The provider is queried on every call, so injecting two fragments asks it twice; whether
    // they end up sharing one view model depends on how that provider is bound.
    injectNotificationViewModel(instance, notificationViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.remotecontrol.fx.FxFragment.notificationViewModel")
  public static void injectNotificationViewModel(FxFragment instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }
}
