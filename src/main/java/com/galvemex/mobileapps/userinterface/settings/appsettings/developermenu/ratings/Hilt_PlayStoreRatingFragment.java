/*
 * Hilt's generated base of PlayStoreRatingFragment, written by hand (no Hilt processor runs here): on attach it
 * injects the fragment once from the application's single component.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings;

import android.content.Context;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionProvider;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlayStoreRatingFragment<T extends PermissionViewModelBase & PermissionProvider> extends PermissionFragmentBase<T> {
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PlayStoreRatingFragment_GeneratedInjector) ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent()).injectPlayStoreRatingFragment(UnsafeCasts.<PlayStoreRatingFragment>unsafeCast(this));
    }
  }
}
