/*
 * Hilt's generated base of NavigationActivity, written by hand (no Hilt processor runs here): once the
 * activity has a context, it injects the activity once from the application's single component.
 */
package com.galvemex.mobileapps.userinterface.home;

import com.galvemex.mobileapps.userinterface.common.framework.ActivityBase;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NavigationActivity extends ActivityBase {
  private boolean injected = false;

  Hilt_NavigationActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NavigationActivity_GeneratedInjector) ((GeneratedComponentManager<?>) getApplication()).generatedComponent()).injectNavigationActivity(UnsafeCasts.<NavigationActivity>unsafeCast(this));
    }
  }
}
