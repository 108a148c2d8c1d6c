/*
 * Dagger's implementation of MessageDetailsComposeViewModel.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to MessageDetailsComposeViewModel_Factory.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;


import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Implements the assisted factory by passing both assisted values to the delegate. fittingId and
 * displayNumber reach the view model unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageDetailsComposeViewModel_Factory_Impl implements MessageDetailsComposeViewModel.Factory {
  private final MessageDetailsComposeViewModel_Factory delegateFactory;

  MessageDetailsComposeViewModel_Factory_Impl(MessageDetailsComposeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // Forwards both values in the same order. This class keeps no view model of its own; what comes
  // back is whatever the delegate's get builds.
  @Override
  public MessageDetailsComposeViewModel create(String fittingId, int displayNumber) {
    return delegateFactory.get(fittingId, displayNumber);
  }

  // Wraps one new implementation in an InstanceFactory, whose provider returns that same instance
  // on every call.
  public static javax.inject.Provider<MessageDetailsComposeViewModel.Factory> create(MessageDetailsComposeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MessageDetailsComposeViewModel_Factory_Impl(delegateFactory));
  }

  // Same as the method above, typed as Dagger's own Provider for callers that need that type.
  public static Provider<MessageDetailsComposeViewModel.Factory> createFactoryProvider(MessageDetailsComposeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MessageDetailsComposeViewModel_Factory_Impl(delegateFactory));
  }
}
