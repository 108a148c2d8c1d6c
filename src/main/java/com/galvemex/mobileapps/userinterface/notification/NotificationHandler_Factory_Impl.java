/*
 * Dagger's implementation of NotificationHandler.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to NotificationHandler_Factory.
 */
package com.galvemex.mobileapps.userinterface.notification;

import androidx.fragment.app.FragmentManager;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationHandler_Factory_Impl implements NotificationHandler.Factory {
  // Holds the injected dependencies of NotificationHandler; create supplies only the
  // FragmentManager.
  private final NotificationHandler_Factory delegateFactory;

  NotificationHandler_Factory_Impl(NotificationHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationHandler create(FragmentManager fragmentManager) {
    // Each call forwards the FragmentManager to delegateFactory.get, which builds the handler.
    return delegateFactory.get(fragmentManager);
  }

  // Wraps a single new factory in an InstanceFactory, so every get on the returned provider yields
  // that same factory.
  public static javax.inject.Provider<NotificationHandler.Factory> create(NotificationHandler_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationHandler_Factory_Impl(delegateFactory));
  }

  // Same as the method above, except that it returns dagger.internal.Provider rather than
  // javax.inject.Provider.
  public static Provider<NotificationHandler.Factory> createFactoryProvider(NotificationHandler_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationHandler_Factory_Impl(delegateFactory));
  }
}
