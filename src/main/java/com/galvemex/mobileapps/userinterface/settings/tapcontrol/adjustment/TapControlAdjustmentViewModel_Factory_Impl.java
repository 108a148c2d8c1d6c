/*
 * Dagger's implementation of TapControlAdjustmentViewModel.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to TapControlAdjustmentViewModel_Factory.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment;

import com.galvemex.mobilesdk.common.Side;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Builds a TapControlAdjustmentViewModel per call: create(type, side) forwards both values to the
 * delegate factory's get, which supplies the other dependencies. The static methods wrap one new
 * instance in an InstanceFactory, a provider that returns that same instance on each get.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TapControlAdjustmentViewModel_Factory_Impl implements TapControlAdjustmentViewModel.Factory {
  private final TapControlAdjustmentViewModel_Factory delegateFactory;

  // Package-private, so code outside the package gets an instance only through the static methods.
  TapControlAdjustmentViewModel_Factory_Impl(TapControlAdjustmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TapControlAdjustmentViewModel create(TapControlAdjustmentType type, Side side) {
    return delegateFactory.get(type, side);
  }

  public static javax.inject.Provider<TapControlAdjustmentViewModel.Factory> create(TapControlAdjustmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TapControlAdjustmentViewModel_Factory_Impl(delegateFactory));
  }

  // Same body as the method above; only the Provider type it returns differs.
  public static Provider<TapControlAdjustmentViewModel.Factory> createFactoryProvider(TapControlAdjustmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TapControlAdjustmentViewModel_Factory_Impl(delegateFactory));
  }
}
