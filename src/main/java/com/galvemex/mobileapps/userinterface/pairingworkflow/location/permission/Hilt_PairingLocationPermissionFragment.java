/*
 * Hilt's generated base of PairingLocationPermissionFragment, written by hand (no Hilt processor runs
 * here): on attach it injects the fragment once from the application's single component.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location.permission;

import android.content.Context;
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PairingLocationPermissionFragment<T extends ViewModel> extends FragmentBase<T> {
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PairingLocationPermissionFragment_GeneratedInjector) ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent()).injectPairingLocationPermissionFragment(UnsafeCasts.<PairingLocationPermissionFragment>unsafeCast(this));
    }
  }
}
