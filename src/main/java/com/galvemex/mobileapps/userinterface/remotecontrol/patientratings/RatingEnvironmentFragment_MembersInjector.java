/*
 * Populates the injected fields of an existing RatingEnvironmentFragment. The two providers are
 * captured at construction and resolved only when injectMembers runs. The PermissionStateProvider
 * goes to the base class injector, and the RatingEnvironmentViewModel is then stored in the
 * fragment's own field. The create overloads accept either provider type, wrapping javax.inject
 * providers with Providers.asDaggerProvider so that only the dagger.internal form is kept.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RatingEnvironmentFragment_MembersInjector implements MembersInjector<RatingEnvironmentFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<RatingEnvironmentViewModel> ratingEnvironmentViewModelProvider;

  public RatingEnvironmentFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<RatingEnvironmentViewModel> ratingEnvironmentViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.ratingEnvironmentViewModelProvider = ratingEnvironmentViewModelProvider;
  }

  public static MembersInjector<RatingEnvironmentFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<RatingEnvironmentViewModel> ratingEnvironmentViewModelProvider) {
    return new RatingEnvironmentFragment_MembersInjector(permissionStateProvider, ratingEnvironmentViewModelProvider);
  }

  public static MembersInjector<RatingEnvironmentFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<RatingEnvironmentViewModel> ratingEnvironmentViewModelProvider) {
    return new RatingEnvironmentFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(ratingEnvironmentViewModelProvider));
  }

  /**
   * The base class field is set first, so the permission state is in place before the subclass's
   * own view model. Calling this again on the same fragment overwrites both fields with newly
   * resolved values.
   */
  @Override
  public void injectMembers(RatingEnvironmentFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectRatingEnvironmentViewModel(instance, ratingEnvironmentViewModelProvider.get());
  }

  /**
   * Direct field write with no checks; the field must be visible from this package for the
   * assignment to compile.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentFragment.ratingEnvironmentViewModel")
  public static void injectRatingEnvironmentViewModel(RatingEnvironmentFragment instance,
      RatingEnvironmentViewModel ratingEnvironmentViewModel) {
    instance.ratingEnvironmentViewModel = ratingEnvironmentViewModel;
  }
}
