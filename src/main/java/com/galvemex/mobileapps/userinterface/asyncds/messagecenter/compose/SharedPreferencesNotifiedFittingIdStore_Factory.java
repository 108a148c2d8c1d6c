/*
 * Builds SharedPreferencesNotifiedFittingIdStore instances from a single SharedPreferencesFactory
 * provider. get() reads that provider and constructs a new store on each call. Both create
 * overloads end in the same constructor, the javax.inject one after wrapping with
 * Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import com.galvemex.mobileapps.userinterface.common.SharedPreferencesFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SharedPreferencesNotifiedFittingIdStore_Factory implements Factory<SharedPreferencesNotifiedFittingIdStore> {
  private final Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public SharedPreferencesNotifiedFittingIdStore_Factory(
      Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider) {
    this.sharedPreferencesFactoryProvider = sharedPreferencesFactoryProvider;
  }

  @Override
  public SharedPreferencesNotifiedFittingIdStore get() {
    // Every call produces a separate store object. Any state the stores share comes through the
    // SharedPreferencesFactory they are given.
    return newInstance(sharedPreferencesFactoryProvider.get());
  }

  public static SharedPreferencesNotifiedFittingIdStore_Factory create(
      javax.inject.Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider) {
    return new SharedPreferencesNotifiedFittingIdStore_Factory(Providers.asDaggerProvider(sharedPreferencesFactoryProvider));
  }

  public static SharedPreferencesNotifiedFittingIdStore_Factory create(
      Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider) {
    return new SharedPreferencesNotifiedFittingIdStore_Factory(sharedPreferencesFactoryProvider);
  }

  /**
   * Lets a caller build the store directly from a factory without any provider.
   */
  public static SharedPreferencesNotifiedFittingIdStore newInstance(
      SharedPreferencesFactory sharedPreferencesFactory) {
    return new SharedPreferencesNotifiedFittingIdStore(sharedPreferencesFactory);
  }
}
