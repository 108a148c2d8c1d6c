/*
 * Dagger's implementation of CoachMessageViewModel.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to CoachMessageViewModel_Factory.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory;


import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts CoachMessageViewModel.Factory to CoachMessageViewModel_Factory, which does the real
 * construction; the suppressions cover the generic provider types the static methods return.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachMessageViewModel_Factory_Impl implements CoachMessageViewModel.Factory {
  private final CoachMessageViewModel_Factory delegateFactory;

  CoachMessageViewModel_Factory_Impl(CoachMessageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CoachMessageViewModel create(CoachMessageItem coachMessage) {
    // Only the assisted coach message comes from the caller; the delegate adds the injected
    // dependencies when it builds the view model.
    return delegateFactory.get(coachMessage);
  }

  // Wraps one new instance in an InstanceFactory, so the returned provider hands out that same
  // factory on every get.
  public static javax.inject.Provider<CoachMessageViewModel.Factory> create(CoachMessageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoachMessageViewModel_Factory_Impl(delegateFactory));
  }

  // Same as the javax.inject variant, but typed as Dagger's own Provider.
  public static Provider<CoachMessageViewModel.Factory> createFactoryProvider(CoachMessageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoachMessageViewModel_Factory_Impl(delegateFactory));
  }
}
