/*
 * Hilt's generated base of MessageDetailsComposeFragment, written by hand (no Hilt processor runs
 * here): on attach it injects the fragment once from the application's single component.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import android.content.Context;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionProvider;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageDetailsComposeFragment<T extends PermissionViewModelBase & PermissionProvider> extends PermissionFragmentBase<T> {
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessageDetailsComposeFragment_GeneratedInjector) ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent()).injectMessageDetailsComposeFragment(UnsafeCasts.<MessageDetailsComposeFragment>unsafeCast(this));
    }
  }
}
