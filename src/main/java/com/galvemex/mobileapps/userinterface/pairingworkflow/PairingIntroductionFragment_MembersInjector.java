/*
 * Injects fields into an already constructed PairingIntroductionFragment, in the same two-step
 * order as the error fragment injector. The permission state provider is set first, through
 * PermissionFragmentBase_MembersInjector, for the base-class field. Only then is the introduction
 * view model assigned through injectPairingIntroductionViewModel. The create overloads differ only
 * in provider type: javax.inject providers are adapted with Providers.asDaggerProvider, and Dagger
 * providers are kept as they are.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingIntroductionFragment_MembersInjector implements MembersInjector<PairingIntroductionFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<PairingIntroductionViewModel> pairingIntroductionViewModelProvider;

  public PairingIntroductionFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<PairingIntroductionViewModel> pairingIntroductionViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.pairingIntroductionViewModelProvider = pairingIntroductionViewModelProvider;
  }

  public static MembersInjector<PairingIntroductionFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<PairingIntroductionViewModel> pairingIntroductionViewModelProvider) {
    return new PairingIntroductionFragment_MembersInjector(permissionStateProvider, pairingIntroductionViewModelProvider);
  }

  public static MembersInjector<PairingIntroductionFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<PairingIntroductionViewModel> pairingIntroductionViewModelProvider) {
    return new PairingIntroductionFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(pairingIntroductionViewModelProvider));
  }

  /**
   * Each call takes fresh values from both providers. Whether the view model is shared with other
   * fragments depends on how its binding is scoped, not on this method.
   */
  @Override
  public void injectMembers(PairingIntroductionFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectPairingIntroductionViewModel(instance, pairingIntroductionViewModelProvider.get());
  }

  /**
   * Public and static, so a caller holding a resolved view model can set the field without
   * building an injector.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.pairingworkflow.PairingIntroductionFragment.pairingIntroductionViewModel")
  public static void injectPairingIntroductionViewModel(PairingIntroductionFragment instance,
      PairingIntroductionViewModel pairingIntroductionViewModel) {
    instance.pairingIntroductionViewModel = pairingIntroductionViewModel;
  }
}
