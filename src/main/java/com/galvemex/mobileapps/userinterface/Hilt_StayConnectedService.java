/*
 * Hilt's generated base of StayConnectedService, written by hand (no Hilt processor runs here): on
 * create it injects the service once from the application's single component.
 */
package com.galvemex.mobileapps.userinterface;

import androidx.lifecycle.LifecycleService;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StayConnectedService extends LifecycleService {
  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((StayConnectedService_GeneratedInjector) ((GeneratedComponentManager<?>) getApplication()).generatedComponent()).injectStayConnectedService(UnsafeCasts.<StayConnectedService>unsafeCast(this));
    }
  }
}
