/*
 * Adapts RatingEnvironmentListItemViewModel_Factory to the
 * RatingEnvironmentListItemViewModel.Factory interface. Callers invoke create(environment,
 * callback) and receive a view model whose injected dependencies are resolved by the wrapped
 * factory. Both static methods wrap one new adapter in InstanceFactory, which returns that same
 * adapter on every get; they differ only in the provider type they return.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingEnvironmentListItemViewModel_Factory_Impl implements RatingEnvironmentListItemViewModel.Factory {
  private final RatingEnvironmentListItemViewModel_Factory delegateFactory;

  /**
   * Package-private constructor; other packages obtain instances through the static methods.
   */
  RatingEnvironmentListItemViewModel_Factory_Impl(
      RatingEnvironmentListItemViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RatingEnvironmentListItemViewModel create(Environment environment,
      Function1<? super Integer, Unit> updateViewModelList) {
    return delegateFactory.get(environment, updateViewModelList);
  }

  public static Provider<RatingEnvironmentListItemViewModel.Factory> create(
      RatingEnvironmentListItemViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RatingEnvironmentListItemViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RatingEnvironmentListItemViewModel.Factory> createFactoryProvider(
      RatingEnvironmentListItemViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RatingEnvironmentListItemViewModel_Factory_Impl(delegateFactory));
  }
}
