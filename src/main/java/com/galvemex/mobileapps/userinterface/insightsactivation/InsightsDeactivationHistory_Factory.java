/*
 * Builds InsightsDeactivationHistory objects for Dagger from one provider of
 * ObservableBooleanState.Factory. get fetches that factory each time and passes it to newInstance,
 * which calls the constructor. The result is not cached, so every get returns a new history
 * object.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

import com.galvemex.mobileapps.application.util.ObservableBooleanState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsightsDeactivationHistory_Factory implements Factory<InsightsDeactivationHistory> {
  private final Provider<ObservableBooleanState.Factory> stateFactoryProvider;

  public InsightsDeactivationHistory_Factory(
      Provider<ObservableBooleanState.Factory> stateFactoryProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
  }

  @Override
  public InsightsDeactivationHistory get() {
    return newInstance(stateFactoryProvider.get());
  }

  public static InsightsDeactivationHistory_Factory create(
      javax.inject.Provider<ObservableBooleanState.Factory> stateFactoryProvider) {
    // Wraps a javax.inject provider with Providers.asDaggerProvider so that it fits the field
    // type.
    return new InsightsDeactivationHistory_Factory(Providers.asDaggerProvider(stateFactoryProvider));
  }

  public static InsightsDeactivationHistory_Factory create(
      Provider<ObservableBooleanState.Factory> stateFactoryProvider) {
    return new InsightsDeactivationHistory_Factory(stateFactoryProvider);
  }

  // Construction path shared by get and by callers that already hold a state factory.
  public static InsightsDeactivationHistory newInstance(
      ObservableBooleanState.Factory stateFactory) {
    return new InsightsDeactivationHistory(stateFactory);
  }
}
