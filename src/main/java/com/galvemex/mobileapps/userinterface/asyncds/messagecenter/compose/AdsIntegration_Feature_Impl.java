/*
 * Dagger's implementation of AdsIntegration.Feature, in generated form: install hands the fragment
 * and the factory's injected values to AdsIntegration_Factory.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import androidx.fragment.app.Fragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdsIntegration_Feature_Impl implements AdsIntegration.Feature {
  // Holds the values injected into the factory; install adds only the fragment, which is known
  // just at call time.
  private final AdsIntegration_Factory delegateFactory;

  // Package-private, so instances come only from the two create methods.
  AdsIntegration_Feature_Impl(AdsIntegration_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AdsIntegration install(Fragment fragment) {
    // The fragment goes to the factory, which combines it with its injected values.
    return delegateFactory.get(fragment);
  }

  // Both create methods wrap one instance in an InstanceFactory, so every get on the provider
  // returns that same Feature.
  public static javax.inject.Provider<AdsIntegration.Feature> create(
      AdsIntegration_Factory delegateFactory) {
    return InstanceFactory.create(new AdsIntegration_Feature_Impl(delegateFactory));
  }

  // Same as create, but typed as Dagger's own Provider rather than javax.inject.Provider.
  public static Provider<AdsIntegration.Feature> createFactoryProvider(
      AdsIntegration_Factory delegateFactory) {
    return InstanceFactory.create(new AdsIntegration_Feature_Impl(delegateFactory));
  }
}
