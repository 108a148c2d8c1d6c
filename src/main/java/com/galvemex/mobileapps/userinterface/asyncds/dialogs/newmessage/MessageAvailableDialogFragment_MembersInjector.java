/*
 * Sets the messageAvailableDialogViewModel field of a MessageAvailableDialogFragment that already
 * exists, taking one value from the held provider per injectMembers call. The fragment injectors
 * that also set a permission state provider call a base-class injector. This one writes a single
 * field and calls no base-class injector.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MessageAvailableDialogFragment_MembersInjector implements MembersInjector<MessageAvailableDialogFragment> {
  private final Provider<MessageAvailableDialogViewModel> messageAvailableDialogViewModelProvider;

  public MessageAvailableDialogFragment_MembersInjector(
      Provider<MessageAvailableDialogViewModel> messageAvailableDialogViewModelProvider) {
    this.messageAvailableDialogViewModelProvider = messageAvailableDialogViewModelProvider;
  }

  public static MembersInjector<MessageAvailableDialogFragment> create(
      Provider<MessageAvailableDialogViewModel> messageAvailableDialogViewModelProvider) {
    return new MessageAvailableDialogFragment_MembersInjector(messageAvailableDialogViewModelProvider);
  }

  public static MembersInjector<MessageAvailableDialogFragment> create(
      javax.inject.Provider<MessageAvailableDialogViewModel> messageAvailableDialogViewModelProvider) {
    // The javax.inject provider is wrapped so the constructor always receives the Dagger Provider
    // type.
    return new MessageAvailableDialogFragment_MembersInjector(Providers.asDaggerProvider(messageAvailableDialogViewModelProvider));
  }

  @Override
  public void injectMembers(MessageAvailableDialogFragment instance) {
    injectMessageAvailableDialogViewModel(instance, messageAvailableDialogViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package rather than
   * private. A null view model is stored as is.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogFragment.messageAvailableDialogViewModel")
  public static void injectMessageAvailableDialogViewModel(
      MessageAvailableDialogFragment instance,
      MessageAvailableDialogViewModel messageAvailableDialogViewModel) {
    instance.messageAvailableDialogViewModel = messageAvailableDialogViewModel;
  }
}
