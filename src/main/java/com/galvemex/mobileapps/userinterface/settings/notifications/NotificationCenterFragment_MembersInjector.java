/*
 * Fills the injectable fields of a NotificationCenterFragment from two providers given at
 * construction. injectMembers first passes the permission-state dependency to the base-class
 * injector and then assigns the view model to the fragment's own field. Nothing arrives through
 * the fragment's constructor, so injection must run before either field is read. The create
 * overloads accept Dagger or javax.inject providers.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationCenterFragment_MembersInjector implements MembersInjector<NotificationCenterFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<NotificationCenterViewModel> notificationCenterViewModelProvider;

  public NotificationCenterFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<NotificationCenterViewModel> notificationCenterViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.notificationCenterViewModelProvider = notificationCenterViewModelProvider;
  }

  public static MembersInjector<NotificationCenterFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<NotificationCenterViewModel> notificationCenterViewModelProvider) {
    return new NotificationCenterFragment_MembersInjector(permissionStateProvider, notificationCenterViewModelProvider);
  }

  /**
   * Each javax.inject provider is wrapped with Providers.asDaggerProvider, so both fields keep the
   * single Dagger Provider type whichever overload is chosen.
   */
  public static MembersInjector<NotificationCenterFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<NotificationCenterViewModel> notificationCenterViewModelProvider) {
    return new NotificationCenterFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(notificationCenterViewModelProvider));
  }

  @Override
  public void injectMembers(NotificationCenterFragment instance) {
    // The base-class member is set before the subclass member. get() is called on every
    // injectMembers call, so the binding's scope decides whether two fragments share one instance.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectNotificationCenterViewModel(instance, notificationCenterViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.settings.notifications.NotificationCenterFragment.notificationCenterViewModel")
  public static void injectNotificationCenterViewModel(NotificationCenterFragment instance,
      NotificationCenterViewModel notificationCenterViewModel) {
    // A plain field write, which compiles only while the field is not private and this class stays
    // in the fragment's package.
    instance.notificationCenterViewModel = notificationCenterViewModel;
  }
}
