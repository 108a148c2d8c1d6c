/*
 * Fills the dependency fields of an AdvancedRemoteControlFragment from three Dagger providers. A
 * caller gets an injector through either create overload, then calls injectMembers with a
 * fragment. That method reads each provider once per call and writes the results into the
 * fragment. It sets the permission state field through PermissionFragmentBase_MembersInjector
 * first, then the two fields this fragment declares. The static inject methods each set one field,
 * and injectMembers uses them itself.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol;

import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.AdsIntegration;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdvancedRemoteControlFragment_MembersInjector implements MembersInjector<AdvancedRemoteControlFragment> {
  /**
   * Feeds the permission base class injector. Like the other providers it is stored without a
   * check, so a null provider only fails, with a NullPointerException, when injectMembers calls
   * get on it.
   */
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<RemoteControlViewModel> remoteControlViewModelProvider;

  private final Provider<AdsIntegration.Feature> adsIntegrationFeatureProvider;

  public AdvancedRemoteControlFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<RemoteControlViewModel> remoteControlViewModelProvider,
      Provider<AdsIntegration.Feature> adsIntegrationFeatureProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.remoteControlViewModelProvider = remoteControlViewModelProvider;
    this.adsIntegrationFeatureProvider = adsIntegrationFeatureProvider;
  }

  public static MembersInjector<AdvancedRemoteControlFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<RemoteControlViewModel> remoteControlViewModelProvider,
      Provider<AdsIntegration.Feature> adsIntegrationFeatureProvider) {
    return new AdvancedRemoteControlFragment_MembersInjector(permissionStateProvider, remoteControlViewModelProvider, adsIntegrationFeatureProvider);
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider, so
   * both overloads reach the same constructor and injectMembers only deals with Dagger's Provider
   * type.
   */
  public static MembersInjector<AdvancedRemoteControlFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<RemoteControlViewModel> remoteControlViewModelProvider,
      javax.inject.Provider<AdsIntegration.Feature> adsIntegrationFeatureProvider) {
    return new AdvancedRemoteControlFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(remoteControlViewModelProvider), Providers.asDaggerProvider(adsIntegrationFeatureProvider));
  }

  @Override
  public void injectMembers(AdvancedRemoteControlFragment instance) {
    // The inherited permission field is set before the fields declared on this fragment.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    // get is called on every injection, so whether two fragments share a view model depends on how
    // this provider was bound.
    injectRemoteControlViewModel(instance, remoteControlViewModelProvider.get());
    injectAdsIntegrationFeature(instance, adsIntegrationFeatureProvider.get());
  }

  /**
   * Assigns the field directly, so remoteControlViewModel on the fragment must stay non-private
   * and reachable from this package.
   */
  public static void injectRemoteControlViewModel(AdvancedRemoteControlFragment instance,
      RemoteControlViewModel remoteControlViewModel) {
    instance.remoteControlViewModel = remoteControlViewModel;
  }

  public static void injectAdsIntegrationFeature(AdvancedRemoteControlFragment instance,
      AdsIntegration.Feature adsIntegrationFeature) {
    instance.adsIntegrationFeature = adsIntegrationFeature;
  }
}
