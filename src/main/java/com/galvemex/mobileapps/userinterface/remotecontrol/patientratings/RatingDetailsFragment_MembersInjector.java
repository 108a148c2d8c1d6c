/*
 * Fills the injectable fields of a RatingDetailsFragment that already exists rather than
 * constructing one. injectMembers first sets the permission state provider through the base class
 * injector, then assigns the RatingDetailsViewModel field; both values are pulled from the stored
 * providers at injection time. The static injectRatingDetailsViewModel writes the field directly,
 * so that field must be reachable from this package.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RatingDetailsFragment_MembersInjector implements MembersInjector<RatingDetailsFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<RatingDetailsViewModel> ratingDetailsViewModelProvider;

  public RatingDetailsFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<RatingDetailsViewModel> ratingDetailsViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.ratingDetailsViewModelProvider = ratingDetailsViewModelProvider;
  }

  public static MembersInjector<RatingDetailsFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<RatingDetailsViewModel> ratingDetailsViewModelProvider) {
    return new RatingDetailsFragment_MembersInjector(permissionStateProvider, ratingDetailsViewModelProvider);
  }

  public static MembersInjector<RatingDetailsFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<RatingDetailsViewModel> ratingDetailsViewModelProvider) {
    return new RatingDetailsFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(ratingDetailsViewModelProvider));
  }

  /**
   * Sets the inherited permission field before the subclass field, following base-to-subclass
   * order. Each call resolves both providers afresh, so injecting the same fragment twice replaces
   * both values.
   */
  @Override
  public void injectMembers(RatingDetailsFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectRatingDetailsViewModel(instance, ratingDetailsViewModelProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null view model is stored as is.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsFragment.ratingDetailsViewModel")
  public static void injectRatingDetailsViewModel(RatingDetailsFragment instance,
      RatingDetailsViewModel ratingDetailsViewModel) {
    instance.ratingDetailsViewModel = ratingDetailsViewModel;
  }
}
