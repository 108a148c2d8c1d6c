/*
 * Fills the injected fields of a MessageCenterComposeFragment once it has been constructed, using
 * two providers. One supplies the PermissionStateProvider that the fragment's permission base
 * class needs, and the other supplies its MessageCenterComposeViewModel. injectMembers reads each
 * provider and passes the value to a static setter, so the inherited field and the fragment's own
 * field are both set in one call.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MessageCenterComposeFragment_MembersInjector implements MembersInjector<MessageCenterComposeFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<MessageCenterComposeViewModel> messageCenterComposeViewModelProvider;

  public MessageCenterComposeFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<MessageCenterComposeViewModel> messageCenterComposeViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.messageCenterComposeViewModelProvider = messageCenterComposeViewModelProvider;
  }

  public static MembersInjector<MessageCenterComposeFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<MessageCenterComposeViewModel> messageCenterComposeViewModelProvider) {
    return new MessageCenterComposeFragment_MembersInjector(permissionStateProvider, messageCenterComposeViewModelProvider);
  }

  /**
   * This overload takes javax.inject providers and wraps each with Providers.asDaggerProvider, so
   * the injector stores only dagger.internal.Provider fields whichever overload is used.
   */
  public static MembersInjector<MessageCenterComposeFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<MessageCenterComposeViewModel> messageCenterComposeViewModelProvider) {
    return new MessageCenterComposeFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(messageCenterComposeViewModelProvider));
  }

  @Override
  public void injectMembers(MessageCenterComposeFragment instance) {
    // The base-class field is set before the fragment's own field. Both providers are queried
    // again on every injection, so whether the values are shared depends on how each provider is
    // bound.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectMessageCenterComposeViewModel(instance, messageCenterComposeViewModelProvider.get());
  }

  /**
   * The method is static, so a caller can set the field without an injector instance. It assigns
   * the field directly, so that field cannot be private and must be visible from this package.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.MessageCenterComposeFragment.messageCenterComposeViewModel")
  public static void injectMessageCenterComposeViewModel(MessageCenterComposeFragment instance,
      MessageCenterComposeViewModel messageCenterComposeViewModel) {
    instance.messageCenterComposeViewModel = messageCenterComposeViewModel;
  }
}
