/*
 * Supplies the real health service manager, which the HealthModule singleton builds without any
 * inputs. With no dependencies, the factory holds no state and is created once and shared.
 */
package com.galvemex.mobileapps.application.health;

import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HealthModule_ProvideRealHealthServiceManagerFactory implements Factory<ServiceManager<HealthProperties, HealthActions>> {
  @Override
  public ServiceManager<HealthProperties, HealthActions> get() {
    return provideRealHealthServiceManager();
  }

  public static HealthModule_ProvideRealHealthServiceManagerFactory create() {
    // Every create() call returns the same object, built when InstanceHolder is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static ServiceManager<HealthProperties, HealthActions> provideRealHealthServiceManager(
      ) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(HealthModule.INSTANCE.provideRealHealthServiceManager());
  }

  private static final class InstanceHolder {
    static final HealthModule_ProvideRealHealthServiceManagerFactory INSTANCE = new HealthModule_ProvideRealHealthServiceManagerFactory();
  }
}
