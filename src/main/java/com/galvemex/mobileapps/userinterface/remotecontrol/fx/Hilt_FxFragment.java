/*
 * Hilt's generated base of FxFragment, written by hand (no Hilt processor runs
 * here): on attach it injects the dialog once from the application's single component.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx;

import android.content.Context;
import androidx.fragment.app.DialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FxFragment extends DialogFragment {
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FxFragment_GeneratedInjector) ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent()).injectFxFragment(UnsafeCasts.<FxFragment>unsafeCast(this));
    }
  }
}
