/*
 * Dagger's implementation of ObservableNullableBooleanState.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to ObservableNullableBooleanState_Factory.
 */
package com.galvemex.mobileapps.application.util;


import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Each create call builds a new state. Two states made with the same key are separate objects,
 * each reading the store only when built.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObservableNullableBooleanState_Factory_Impl implements ObservableNullableBooleanState.Factory {
  private final ObservableNullableBooleanState_Factory delegateFactory;

  // Package-private, so outside code gets an instance only through the static create methods.
  ObservableNullableBooleanState_Factory_Impl(ObservableNullableBooleanState_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ObservableNullableBooleanState create(String stateKey) {
    // Passes the assisted key, and the delegate adds its injected dependencies.
    return delegateFactory.get(stateKey);
  }

  // Wraps a single instance, so every provider get returns the same factory. This one differs from
  // the next only in returning a javax.inject Provider.
  public static javax.inject.Provider<ObservableNullableBooleanState.Factory> create(ObservableNullableBooleanState_Factory delegateFactory) {
    return InstanceFactory.create(new ObservableNullableBooleanState_Factory_Impl(delegateFactory));
  }

  // Same instance wrapping, returned as Dagger's own Provider type.
  public static Provider<ObservableNullableBooleanState.Factory> createFactoryProvider(ObservableNullableBooleanState_Factory delegateFactory) {
    return InstanceFactory.create(new ObservableNullableBooleanState_Factory_Impl(delegateFactory));
  }
}
