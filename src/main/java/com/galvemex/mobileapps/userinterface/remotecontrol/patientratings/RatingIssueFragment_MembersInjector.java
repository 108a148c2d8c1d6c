/*
 * Populates the injected fields of an existing RatingIssueFragment. Unlike the other fragment
 * injectors here, it delivers two factory interfaces, RatingIssueViewModel.Factory and
 * RatingIssueListItemViewModel.Factory, rather than a finished view model. injectMembers resolves
 * the three stored providers at injection time. It sets the base class permission field first,
 * then the two factory fields.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RatingIssueFragment_MembersInjector implements MembersInjector<RatingIssueFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  /**
   * Yields a factory, not a view model; the fragment stores the factory exactly as returned.
   */
  private final Provider<RatingIssueViewModel.Factory> ratingIssueViewModelFactoryProvider;

  private final Provider<RatingIssueListItemViewModel.Factory> ratingIssueListItemViewModelFactoryProvider;

  public RatingIssueFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<RatingIssueViewModel.Factory> ratingIssueViewModelFactoryProvider,
      Provider<RatingIssueListItemViewModel.Factory> ratingIssueListItemViewModelFactoryProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.ratingIssueViewModelFactoryProvider = ratingIssueViewModelFactoryProvider;
    this.ratingIssueListItemViewModelFactoryProvider = ratingIssueListItemViewModelFactoryProvider;
  }

  public static MembersInjector<RatingIssueFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<RatingIssueViewModel.Factory> ratingIssueViewModelFactoryProvider,
      Provider<RatingIssueListItemViewModel.Factory> ratingIssueListItemViewModelFactoryProvider) {
    return new RatingIssueFragment_MembersInjector(permissionStateProvider, ratingIssueViewModelFactoryProvider, ratingIssueListItemViewModelFactoryProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the stored fields keep a
   * single provider type.
   */
  public static MembersInjector<RatingIssueFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<RatingIssueViewModel.Factory> ratingIssueViewModelFactoryProvider,
      javax.inject.Provider<RatingIssueListItemViewModel.Factory> ratingIssueListItemViewModelFactoryProvider) {
    return new RatingIssueFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(ratingIssueViewModelFactoryProvider), Providers.asDaggerProvider(ratingIssueListItemViewModelFactoryProvider));
  }

  /**
   * The base class field is set before the subclass fields; the two factory fields do not depend
   * on each other. Each call re-resolves all three providers, so injecting again replaces every
   * field.
   */
  @Override
  public void injectMembers(RatingIssueFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectRatingIssueViewModelFactory(instance, ratingIssueViewModelFactoryProvider.get());
    injectRatingIssueListItemViewModelFactory(instance, ratingIssueListItemViewModelFactoryProvider.get());
  }

  /**
   * Plain field assignments with no checks; both factory fields must be visible from this package.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingIssueFragment.ratingIssueViewModelFactory")
  public static void injectRatingIssueViewModelFactory(RatingIssueFragment instance,
      RatingIssueViewModel.Factory ratingIssueViewModelFactory) {
    instance.ratingIssueViewModelFactory = ratingIssueViewModelFactory;
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingIssueFragment.ratingIssueListItemViewModelFactory")
  public static void injectRatingIssueListItemViewModelFactory(RatingIssueFragment instance,
      RatingIssueListItemViewModel.Factory ratingIssueListItemViewModelFactory) {
    instance.ratingIssueListItemViewModelFactory = ratingIssueListItemViewModelFactory;
  }
}
