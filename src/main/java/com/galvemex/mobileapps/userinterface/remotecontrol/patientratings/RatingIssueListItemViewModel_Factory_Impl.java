/*
 * Adapts RatingIssueListItemViewModel_Factory to the RatingIssueListItemViewModel.Factory interface (one item of the issue list): create hands the caller's arguments to the
 * wrapped factory, which resolves the injected dependencies. Written in Dagger's generated form.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import dagger.internal.InstanceFactory;
import com.galvemex.mobileapps.patientinsights.ProblemType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingIssueListItemViewModel_Factory_Impl implements RatingIssueListItemViewModel.Factory {
  private final RatingIssueListItemViewModel_Factory delegateFactory;

  RatingIssueListItemViewModel_Factory_Impl(RatingIssueListItemViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RatingIssueListItemViewModel create(ProblemType issue, Function1<? super Integer, Unit> onItemClicked) {
    return delegateFactory.get(issue, onItemClicked);
  }

  public static javax.inject.Provider<RatingIssueListItemViewModel.Factory> create(RatingIssueListItemViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RatingIssueListItemViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RatingIssueListItemViewModel.Factory> createFactoryProvider(RatingIssueListItemViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RatingIssueListItemViewModel_Factory_Impl(delegateFactory));
  }
}
