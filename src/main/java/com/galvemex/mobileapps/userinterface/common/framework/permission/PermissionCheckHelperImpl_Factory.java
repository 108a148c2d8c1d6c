/*
 * Builds PermissionCheckHelperImpl objects for injection, each from a Context looked up on demand.
 * Both create overloads end in the same constructor, and get() goes through newInstance, so every
 * path builds the object the same way.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PermissionCheckHelperImpl_Factory implements Factory<PermissionCheckHelperImpl> {
  /**
   * The factory holds a provider rather than a Context, so the Context is fetched each time get()
   * runs.
   */
  private final Provider<Context> contextProvider;

  public PermissionCheckHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionCheckHelperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionCheckHelperImpl_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new PermissionCheckHelperImpl_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static PermissionCheckHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new PermissionCheckHelperImpl_Factory(contextProvider);
  }

  public static PermissionCheckHelperImpl newInstance(Context context) {
    return new PermissionCheckHelperImpl(context);
  }
}
