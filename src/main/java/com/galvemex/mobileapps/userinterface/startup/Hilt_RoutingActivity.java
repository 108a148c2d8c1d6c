/*
 * Hilt's generated base of RoutingActivity, written by hand (no Hilt processor runs here): once the
 * activity has a context, it injects the activity once from the application's single component.
 */
package com.galvemex.mobileapps.userinterface.startup;

import com.galvemex.mobileapps.userinterface.common.framework.ActivityBase;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RoutingActivity extends ActivityBase {
  private boolean injected = false;

  Hilt_RoutingActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RoutingActivity_GeneratedInjector) ((GeneratedComponentManager<?>) getApplication()).generatedComponent()).injectRoutingActivity(UnsafeCasts.<RoutingActivity>unsafeCast(this));
    }
  }
}
