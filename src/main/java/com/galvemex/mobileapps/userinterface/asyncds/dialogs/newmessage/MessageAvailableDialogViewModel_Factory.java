/*
 * Creates a MessageAvailableDialogViewModel whose only constructor argument is an AdsWorkflow. get
 * fetches the workflow from the held provider each time and hands it to newInstance.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage;

import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MessageAvailableDialogViewModel_Factory implements Factory<MessageAvailableDialogViewModel> {
  private final Provider<AdsWorkflow> adsWorkflowProvider;

  public MessageAvailableDialogViewModel_Factory(Provider<AdsWorkflow> adsWorkflowProvider) {
    this.adsWorkflowProvider = adsWorkflowProvider;
  }

  @Override
  public MessageAvailableDialogViewModel get() {
    // A new view model is made on every call. The AdsWorkflow it receives may still be shared,
    // depending on how that provider is scoped.
    return newInstance(adsWorkflowProvider.get());
  }

  public static MessageAvailableDialogViewModel_Factory create(
      javax.inject.Provider<AdsWorkflow> adsWorkflowProvider) {
    return new MessageAvailableDialogViewModel_Factory(Providers.asDaggerProvider(adsWorkflowProvider));
  }

  /**
   * Takes the Dagger Provider type directly and stores it without wrapping.
   */
  public static MessageAvailableDialogViewModel_Factory create(
      Provider<AdsWorkflow> adsWorkflowProvider) {
    return new MessageAvailableDialogViewModel_Factory(adsWorkflowProvider);
  }

  public static MessageAvailableDialogViewModel newInstance(AdsWorkflow adsWorkflow) {
    return new MessageAvailableDialogViewModel(adsWorkflow);
  }
}
