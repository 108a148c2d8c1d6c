/*
 * Supplies PermissionStateProvider objects, each built around a PermissionCheckHelper obtained
 * when get() is called. Callers holding a javax.inject.Provider use the overload that wraps it
 * with Providers.asDaggerProvider. The other overload stores the given provider as it is.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PermissionStateProvider_Factory implements Factory<PermissionStateProvider> {
  private final Provider<PermissionCheckHelper> permissionCheckHelperProvider;

  public PermissionStateProvider_Factory(
      Provider<PermissionCheckHelper> permissionCheckHelperProvider) {
    this.permissionCheckHelperProvider = permissionCheckHelperProvider;
  }

  @Override
  public PermissionStateProvider get() {
    // Nothing is cached here: two calls to get() make two PermissionStateProvider objects. They
    // share a helper only if the helper provider returns the same one.
    return newInstance(permissionCheckHelperProvider.get());
  }

  public static PermissionStateProvider_Factory create(
      javax.inject.Provider<PermissionCheckHelper> permissionCheckHelperProvider) {
    return new PermissionStateProvider_Factory(Providers.asDaggerProvider(permissionCheckHelperProvider));
  }

  public static PermissionStateProvider_Factory create(
      Provider<PermissionCheckHelper> permissionCheckHelperProvider) {
    return new PermissionStateProvider_Factory(permissionCheckHelperProvider);
  }

  public static PermissionStateProvider newInstance(
      PermissionCheckHelper permissionCheckHelper) {
    return new PermissionStateProvider(permissionCheckHelper);
  }
}
