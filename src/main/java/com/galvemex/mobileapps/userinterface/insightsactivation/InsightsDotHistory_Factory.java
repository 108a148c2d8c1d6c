/*
 * Builds InsightsDotHistory objects for Dagger from one provider of
 * ObservableBooleanState.Factory. Every get fetches the state factory and passes it to
 * newInstance, which calls the constructor. Nothing is cached, so each call returns a new history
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
public final class InsightsDotHistory_Factory implements Factory<InsightsDotHistory> {
  private final Provider<ObservableBooleanState.Factory> stateFactoryProvider;

  public InsightsDotHistory_Factory(Provider<ObservableBooleanState.Factory> stateFactoryProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
  }

  @Override
  public InsightsDotHistory get() {
    return newInstance(stateFactoryProvider.get());
  }

  public static InsightsDotHistory_Factory create(
      javax.inject.Provider<ObservableBooleanState.Factory> stateFactoryProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider before storing it.
    return new InsightsDotHistory_Factory(Providers.asDaggerProvider(stateFactoryProvider));
  }

  public static InsightsDotHistory_Factory create(
      Provider<ObservableBooleanState.Factory> stateFactoryProvider) {
    return new InsightsDotHistory_Factory(stateFactoryProvider);
  }

  // Single construction path, used by get and by direct callers.
  public static InsightsDotHistory newInstance(ObservableBooleanState.Factory stateFactory) {
    return new InsightsDotHistory(stateFactory);
  }
}
