/*
 * Hilt's generated base of FirebaseService, written by hand (no Hilt processor runs here): onCreate
 * injects the service once from the application's single component, then calls super.onCreate().
 */
package com.galvemex.mobileapps.userinterface.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FirebaseService extends FirebaseMessagingService {
  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FirebaseService_GeneratedInjector) ((GeneratedComponentManager<?>) getApplication()).generatedComponent()).injectFirebaseService(UnsafeCasts.<FirebaseService>unsafeCast(this));
    }
  }
}
