/*
 * Sets the injected fields of a MessageDetailsComposeFragment: the PermissionStateProvider used by
 * its permission base class and a MessageDetailsComposeViewModel.Factory. Unlike the
 * message-center injector, it gives the fragment an object for building a view model rather than a
 * view model that is already built. injectMembers fills the base-class field first and then the
 * factory field.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MessageDetailsComposeFragment_MembersInjector implements MembersInjector<MessageDetailsComposeFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  /**
   * The stored type is MessageDetailsComposeViewModel.Factory, the nested type, not the
   * MessageDetailsComposeViewModel_Factory class in this package.
   */
  private final Provider<MessageDetailsComposeViewModel.Factory> viewModelFactoryProvider;

  public MessageDetailsComposeFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<MessageDetailsComposeViewModel.Factory> viewModelFactoryProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MessageDetailsComposeFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<MessageDetailsComposeViewModel.Factory> viewModelFactoryProvider) {
    return new MessageDetailsComposeFragment_MembersInjector(permissionStateProvider, viewModelFactoryProvider);
  }

  /**
   * The javax.inject providers are wrapped with Providers.asDaggerProvider, so both overloads
   * produce identical injectors.
   */
  public static MembersInjector<MessageDetailsComposeFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<MessageDetailsComposeViewModel.Factory> viewModelFactoryProvider) {
    return new MessageDetailsComposeFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(MessageDetailsComposeFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    // Both provider values are fetched on every injection, including when the same fragment
    // instance is injected twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A direct field write with no null check. Passing null leaves the fragment holding null.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.MessageDetailsComposeFragment.viewModelFactory")
  public static void injectViewModelFactory(MessageDetailsComposeFragment instance,
      MessageDetailsComposeViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
