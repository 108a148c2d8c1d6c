/*
 * Fills the dependency fields of a ClassicRemoteControlFragment from three Dagger providers, in
 * the same way as for the advanced fragment. After a create overload builds the injector, each
 * injectMembers call reads one value from each provider. It hands the permission state to
 * PermissionFragmentBase_MembersInjector and then assigns the view model and the ads feature
 * through the static inject methods, which can also set a single field alone.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol;

import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.AdsIntegration;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ClassicRemoteControlFragment_MembersInjector implements MembersInjector<ClassicRemoteControlFragment> {
  /**
   * Stored unchecked like the other two providers; a null here surfaces only as a
   * NullPointerException inside injectMembers.
   */
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<RemoteControlViewModel> remoteControlViewModelProvider;

  private final Provider<AdsIntegration.Feature> adsIntegrationFeatureProvider;

  public ClassicRemoteControlFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<RemoteControlViewModel> remoteControlViewModelProvider,
      Provider<AdsIntegration.Feature> adsIntegrationFeatureProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.remoteControlViewModelProvider = remoteControlViewModelProvider;
    this.adsIntegrationFeatureProvider = adsIntegrationFeatureProvider;
  }

  public static MembersInjector<ClassicRemoteControlFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<RemoteControlViewModel> remoteControlViewModelProvider,
      Provider<AdsIntegration.Feature> adsIntegrationFeatureProvider) {
    return new ClassicRemoteControlFragment_MembersInjector(permissionStateProvider, remoteControlViewModelProvider, adsIntegrationFeatureProvider);
  }

  /**
   * Accepts javax.inject providers and converts each with Providers.asDaggerProvider, so both
   * create overloads build the injector identically.
   */
  public static MembersInjector<ClassicRemoteControlFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<RemoteControlViewModel> remoteControlViewModelProvider,
      javax.inject.Provider<AdsIntegration.Feature> adsIntegrationFeatureProvider) {
    return new ClassicRemoteControlFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(remoteControlViewModelProvider), Providers.asDaggerProvider(adsIntegrationFeatureProvider));
  }

  @Override
  public void injectMembers(ClassicRemoteControlFragment instance) {
    // The base class permission field is filled first, ahead of the fragment's own fields.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectRemoteControlViewModel(instance, remoteControlViewModelProvider.get());
    // A fresh get per injection: reinjecting the same fragment may replace its earlier feature
    // object, depending on the provider's binding.
    injectAdsIntegrationFeature(instance, adsIntegrationFeatureProvider.get());
  }

  public static void injectRemoteControlViewModel(ClassicRemoteControlFragment instance,
      RemoteControlViewModel remoteControlViewModel) {
    instance.remoteControlViewModel = remoteControlViewModel;
  }

  /**
   * Writes adsIntegrationFeature directly, which requires that field to be visible from this
   * package.
   */
  public static void injectAdsIntegrationFeature(ClassicRemoteControlFragment instance,
      AdsIntegration.Feature adsIntegrationFeature) {
    instance.adsIntegrationFeature = adsIntegrationFeature;
  }
}
