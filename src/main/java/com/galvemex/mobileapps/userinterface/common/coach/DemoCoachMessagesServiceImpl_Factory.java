/*
 * Supplies DemoCoachMessagesServiceImpl objects from a single Context provider: get reads the
 * Context on each call and newInstance passes it to the constructor, giving a fresh service each
 * time. The two create overloads accept either provider type and wrap javax.inject ones with
 * Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.common.coach;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DemoCoachMessagesServiceImpl_Factory implements Factory<DemoCoachMessagesServiceImpl> {
  private final Provider<Context> contextProvider;

  public DemoCoachMessagesServiceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DemoCoachMessagesServiceImpl get() {
    // There is no caching, so two calls give two separate services.
    return newInstance(contextProvider.get());
  }

  public static DemoCoachMessagesServiceImpl_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new DemoCoachMessagesServiceImpl_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DemoCoachMessagesServiceImpl_Factory create(
      Provider<Context> contextProvider) {
    return new DemoCoachMessagesServiceImpl_Factory(contextProvider);
  }

  public static DemoCoachMessagesServiceImpl newInstance(Context context) {
    return new DemoCoachMessagesServiceImpl(context);
  }
}
