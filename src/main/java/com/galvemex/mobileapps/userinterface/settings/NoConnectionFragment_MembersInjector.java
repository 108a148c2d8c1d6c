/*
 * Sets the noConnectionsViewModelFactory field of a NoConnectionFragment during Dagger member
 * injection. injectMembers asks the stored provider for a NoConnectionsViewModel.Factory and hands
 * it to the static injectNoConnectionsViewModelFactory, which assigns the field directly.
 */
package com.galvemex.mobileapps.userinterface.settings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoConnectionFragment_MembersInjector implements MembersInjector<NoConnectionFragment> {
  private final Provider<NoConnectionsViewModel.Factory> noConnectionsViewModelFactoryProvider;

  public NoConnectionFragment_MembersInjector(
      Provider<NoConnectionsViewModel.Factory> noConnectionsViewModelFactoryProvider) {
    this.noConnectionsViewModelFactoryProvider = noConnectionsViewModelFactoryProvider;
  }

  public static MembersInjector<NoConnectionFragment> create(
      Provider<NoConnectionsViewModel.Factory> noConnectionsViewModelFactoryProvider) {
    return new NoConnectionFragment_MembersInjector(noConnectionsViewModelFactoryProvider);
  }

  public static MembersInjector<NoConnectionFragment> create(
      javax.inject.Provider<NoConnectionsViewModel.Factory> noConnectionsViewModelFactoryProvider) {
    return new NoConnectionFragment_MembersInjector(Providers.asDaggerProvider(noConnectionsViewModelFactoryProvider));
  }

  @Override
  public void injectMembers(NoConnectionFragment instance) {
    // The value is fetched from the provider at call time, so calling injectMembers again on the
    // same fragment replaces the earlier factory.
    injectNoConnectionsViewModelFactory(instance, noConnectionsViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.settings.NoConnectionFragment.noConnectionsViewModelFactory")
  public static void injectNoConnectionsViewModelFactory(NoConnectionFragment instance,
      NoConnectionsViewModel.Factory noConnectionsViewModelFactory) {
    // Direct field assignment means the fragment's field cannot be private.
    instance.noConnectionsViewModelFactory = noConnectionsViewModelFactory;
  }
}
