/*
 * Dagger's implementation of NavigationViewModel.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to NavigationViewModel_Factory.
 */
package com.galvemex.mobileapps.userinterface.home;

import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationViewModel_Factory_Impl implements NavigationViewModel.Factory {
  // Builds each NavigationViewModel; this class only passes the arguments on.
  private final NavigationViewModel_Factory delegateFactory;

  NavigationViewModel_Factory_Impl(NavigationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NavigationViewModel create(NavController navController, LifecycleOwner lifecycleOwner, Function0<Unit> onBackPressed) {
    // The delegate takes the lifecycle owner first and the nav controller second, the reverse of
    // create's order, so the two are swapped here to keep each value in its place.
    return delegateFactory.get(lifecycleOwner, navController, onBackPressed);
  }

  // Both static methods wrap one new instance in an InstanceFactory, so every get returns that
  // same factory; this one gives the javax.inject type.
  public static javax.inject.Provider<NavigationViewModel.Factory> create(NavigationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NavigationViewModel_Factory_Impl(delegateFactory));
  }

  // Same as above, but typed as Dagger's own Provider.
  public static Provider<NavigationViewModel.Factory> createFactoryProvider(NavigationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NavigationViewModel_Factory_Impl(delegateFactory));
  }
}
