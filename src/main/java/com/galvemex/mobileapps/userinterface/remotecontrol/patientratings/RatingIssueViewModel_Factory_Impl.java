/*
 * Adapts RatingIssueViewModel_Factory to the RatingIssueViewModel.Factory interface (the issue step's view model): create hands the caller's arguments to the
 * wrapped factory, which resolves the injected dependencies. Written in Dagger's generated form.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import dagger.internal.InstanceFactory;

public final class RatingIssueViewModel_Factory_Impl implements RatingIssueViewModel.Factory {
  private final RatingIssueViewModel_Factory delegateFactory;

  RatingIssueViewModel_Factory_Impl(RatingIssueViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RatingIssueViewModel create(RatingIssueListItemViewModel.Factory ratingIssueViewModelFactory) {
    return delegateFactory.get(ratingIssueViewModelFactory);
  }

  public static javax.inject.Provider<RatingIssueViewModel.Factory> create(RatingIssueViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RatingIssueViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RatingIssueViewModel.Factory> createFactoryProvider(RatingIssueViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RatingIssueViewModel_Factory_Impl(delegateFactory));
  }
}
