/*
 * Hilt's generated base of InsightsNotActivatedFragment (the insights not activated screen), written by hand (no Hilt processor runs here): on attach it
 * injects the fragment once from the application's single component.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

import android.content.Context;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionProvider;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InsightsNotActivatedFragment<T extends PermissionViewModelBase & PermissionProvider> extends PermissionFragmentBase<T> {
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((InsightsNotActivatedFragment_GeneratedInjector) ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent()).injectInsightsNotActivatedFragment(UnsafeCasts.<InsightsNotActivatedFragment>unsafeCast(this));
    }
  }
}
