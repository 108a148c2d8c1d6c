/*
 * Supplies NotificationCancellerImpl instances to Dagger. Each get call takes one Context from the
 * stored provider and passes it to the constructor through newInstance. The two create overloads
 * accept Dagger or javax.inject providers.
 */
package com.galvemex.mobileapps.userinterface.common.utility;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationCancellerImpl_Factory implements Factory<NotificationCancellerImpl> {
  private final Provider<Context> contextProvider;

  public NotificationCancellerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationCancellerImpl get() {
    // Each call builds a new canceller. Which Context it receives depends on the binding behind
    // the provider.
    return newInstance(contextProvider.get());
  }

  public static NotificationCancellerImpl_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider so the field type stays
    // uniform.
    return new NotificationCancellerImpl_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static NotificationCancellerImpl_Factory create(Provider<Context> contextProvider) {
    return new NotificationCancellerImpl_Factory(contextProvider);
  }

  public static NotificationCancellerImpl newInstance(Context context) {
    return new NotificationCancellerImpl(context);
  }
}
