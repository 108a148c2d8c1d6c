/*
 * Hilt's generated base of ClassicVolumeControlFragment, written by hand (no Hilt processor runs
 * here): on attach it injects the fragment once from the application's single component. Its base is
 * PermissionFragmentBase, as the fragment's members injector and overrides show.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic;

import android.content.Context;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionProvider;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ClassicVolumeControlFragment<T extends PermissionViewModelBase & PermissionProvider> extends PermissionFragmentBase<T> {
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ClassicVolumeControlFragment_GeneratedInjector) ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent()).injectClassicVolumeControlFragment(UnsafeCasts.<ClassicVolumeControlFragment>unsafeCast(this));
    }
  }
}
