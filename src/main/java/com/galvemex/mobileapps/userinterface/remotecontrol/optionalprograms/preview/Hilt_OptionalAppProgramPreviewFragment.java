/*
 * Hilt's generated base of OptionalAppProgramPreviewFragment, written by hand (no Hilt processor
 * runs here): a bottom sheet that on attach injects the fragment once from the application's single
 * component.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview;

import android.content.Context;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OptionalAppProgramPreviewFragment extends BottomSheetDialogFragment {
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OptionalAppProgramPreviewFragment_GeneratedInjector) ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent()).injectOptionalAppProgramPreviewFragment(UnsafeCasts.<OptionalAppProgramPreviewFragment>unsafeCast(this));
    }
  }
}
