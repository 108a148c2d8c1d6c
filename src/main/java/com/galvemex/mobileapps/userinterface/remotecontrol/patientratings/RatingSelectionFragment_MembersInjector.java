/*
 * Fills the injected fields of a RatingSelectionFragment after the fragment object already exists.
 * injectMembers reads one value from each stored provider and writes it into the instance. The
 * permission state provider goes through the base-class injector, and
 * injectRatingSelectionViewModel assigns the view model directly. Fields set this way are not
 * present while the fragment's constructor runs, so they can only be used once injection has
 * happened.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RatingSelectionFragment_MembersInjector implements MembersInjector<RatingSelectionFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<RatingSelectionViewModel> ratingSelectionViewModelProvider;

  public RatingSelectionFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<RatingSelectionViewModel> ratingSelectionViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.ratingSelectionViewModelProvider = ratingSelectionViewModelProvider;
  }

  public static MembersInjector<RatingSelectionFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<RatingSelectionViewModel> ratingSelectionViewModelProvider) {
    return new RatingSelectionFragment_MembersInjector(permissionStateProvider, ratingSelectionViewModelProvider);
  }

  public static MembersInjector<RatingSelectionFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<RatingSelectionViewModel> ratingSelectionViewModelProvider) {
    return new RatingSelectionFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(ratingSelectionViewModelProvider));
  }

  @Override
  public void injectMembers(RatingSelectionFragment instance) {
    // Base-class fields are written first, so the superclass part is complete before the
    // subclass's own field is set.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectRatingSelectionViewModel(instance, ratingSelectionViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingSelectionFragment.ratingSelectionViewModel")
  public static void injectRatingSelectionViewModel(RatingSelectionFragment instance,
      RatingSelectionViewModel ratingSelectionViewModel) {
    // This is a direct field write, so ratingSelectionViewModel must stay visible to this class
    // within the package. Making it private would break this injector.
    instance.ratingSelectionViewModel = ratingSelectionViewModel;
  }
}
