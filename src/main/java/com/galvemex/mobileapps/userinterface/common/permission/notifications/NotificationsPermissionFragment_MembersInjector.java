/*
 * Fills the injected fields of a NotificationsPermissionFragment after the fragment is created.
 * injectMembers takes one PermissionStateProvider and one NotificationsPermissionViewModel from
 * the providers held since construction. It sends the first through the shared base-class injector
 * and assigns the second to the fragment's own field. The create overloads accept Dagger or
 * javax.inject providers and build the same injector.
 */
package com.galvemex.mobileapps.userinterface.common.permission.notifications;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationsPermissionFragment_MembersInjector implements MembersInjector<NotificationsPermissionFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<NotificationsPermissionViewModel> notificationsPermissionViewModelProvider;

  public NotificationsPermissionFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<NotificationsPermissionViewModel> notificationsPermissionViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.notificationsPermissionViewModelProvider = notificationsPermissionViewModelProvider;
  }

  public static MembersInjector<NotificationsPermissionFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<NotificationsPermissionViewModel> notificationsPermissionViewModelProvider) {
    return new NotificationsPermissionFragment_MembersInjector(permissionStateProvider, notificationsPermissionViewModelProvider);
  }

  public static MembersInjector<NotificationsPermissionFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<NotificationsPermissionViewModel> notificationsPermissionViewModelProvider) {
    // Both javax.inject providers are adapted with Providers.asDaggerProvider, so injectMembers
    // behaves the same whichever overload built the injector.
    return new NotificationsPermissionFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(notificationsPermissionViewModelProvider));
  }

  @Override
  public void injectMembers(NotificationsPermissionFragment instance) {
    // The base-class dependency is injected before the subclass field. Each provider is asked
    // exactly once per call, so injecting two fragments asks each provider twice.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectNotificationsPermissionViewModel(instance, notificationsPermissionViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.common.permission.notifications.NotificationsPermissionFragment.notificationsPermissionViewModel")
  public static void injectNotificationsPermissionViewModel(NotificationsPermissionFragment instance,
      NotificationsPermissionViewModel notificationsPermissionViewModel) {
    // This is a direct field assignment, with no check for null. A null view model passed here
    // ends up stored in the fragment unchanged.
    instance.notificationsPermissionViewModel = notificationsPermissionViewModel;
  }
}
