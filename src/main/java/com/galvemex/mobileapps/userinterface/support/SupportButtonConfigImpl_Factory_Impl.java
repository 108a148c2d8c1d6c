/*
 * Dagger's implementation of SupportButtonConfigImpl.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to SupportButtonConfigImpl_Factory.
 */
package com.galvemex.mobileapps.userinterface.support;


import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Unchecked and raw-type warnings are silenced for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportButtonConfigImpl_Factory_Impl implements SupportButtonConfigImpl.Factory {
  // Holds the non-assisted dependencies; every create call hands its flag to this delegate.
  private final SupportButtonConfigImpl_Factory delegateFactory;

  SupportButtonConfigImpl_Factory_Impl(SupportButtonConfigImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SupportButtonConfigImpl create(boolean showVideos) {
    // The assisted showVideos flag passes through unchanged; the delegate supplies everything
    // else.
    return delegateFactory.get(showVideos);
  }

  // Both static overloads wrap one Impl in an InstanceFactory, so each request for the Factory
  // yields that same object; they differ only in the Provider type returned.
  public static javax.inject.Provider<SupportButtonConfigImpl.Factory> create(SupportButtonConfigImpl_Factory delegateFactory) {
    return InstanceFactory.create(new SupportButtonConfigImpl_Factory_Impl(delegateFactory));
  }

  public static Provider<SupportButtonConfigImpl.Factory> createFactoryProvider(SupportButtonConfigImpl_Factory delegateFactory) {
    return InstanceFactory.create(new SupportButtonConfigImpl_Factory_Impl(delegateFactory));
  }
}
