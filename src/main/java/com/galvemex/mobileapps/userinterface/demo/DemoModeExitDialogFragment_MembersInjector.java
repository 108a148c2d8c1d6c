/*
 * Fills the view-model field of a DemoModeExitDialogFragment that already exists. The injector
 * holds one Provider. injectMembers asks that provider for a value and hands it to the static
 * injectDemoModeExitDialogViewModel, which other code can also call directly with an object it
 * already has. The field is assigned from outside the class, so it cannot be private.
 */
package com.galvemex.mobileapps.userinterface.demo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DemoModeExitDialogFragment_MembersInjector implements MembersInjector<DemoModeExitDialogFragment> {
  private final Provider<DemoModeExitDialogViewModel> demoModeExitDialogViewModelProvider;

  public DemoModeExitDialogFragment_MembersInjector(
      Provider<DemoModeExitDialogViewModel> demoModeExitDialogViewModelProvider) {
    this.demoModeExitDialogViewModelProvider = demoModeExitDialogViewModelProvider;
  }

  public static MembersInjector<DemoModeExitDialogFragment> create(
      Provider<DemoModeExitDialogViewModel> demoModeExitDialogViewModelProvider) {
    return new DemoModeExitDialogFragment_MembersInjector(demoModeExitDialogViewModelProvider);
  }

  public static MembersInjector<DemoModeExitDialogFragment> create(
      javax.inject.Provider<DemoModeExitDialogViewModel> demoModeExitDialogViewModelProvider) {
    return new DemoModeExitDialogFragment_MembersInjector(Providers.asDaggerProvider(demoModeExitDialogViewModelProvider));
  }

  @Override
  public void injectMembers(DemoModeExitDialogFragment instance) {
    // Each call pulls a fresh value from the provider, so injecting the same fragment twice
    // overwrites the field with whatever the provider returns at that moment.
    injectDemoModeExitDialogViewModel(instance, demoModeExitDialogViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogFragment.demoModeExitDialogViewModel")
  public static void injectDemoModeExitDialogViewModel(DemoModeExitDialogFragment instance,
      DemoModeExitDialogViewModel demoModeExitDialogViewModel) {
    instance.demoModeExitDialogViewModel = demoModeExitDialogViewModel;
  }
}
