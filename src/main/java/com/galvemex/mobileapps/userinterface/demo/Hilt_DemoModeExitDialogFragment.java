/*
 * Hilt's generated base of DemoModeExitDialogFragment, written by hand (no Hilt processor runs
 * here): on attach it injects the fragment once from the application's single component.
 */
package com.galvemex.mobileapps.userinterface.demo;

import android.content.Context;
import androidx.fragment.app.DialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DemoModeExitDialogFragment extends DialogFragment {
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DemoModeExitDialogFragment_GeneratedInjector) ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent()).injectDemoModeExitDialogFragment(UnsafeCasts.<DemoModeExitDialogFragment>unsafeCast(this));
    }
  }
}
