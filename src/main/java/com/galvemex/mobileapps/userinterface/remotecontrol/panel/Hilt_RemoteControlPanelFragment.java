/*
 * Hilt's generated base of RemoteControlPanelFragment, written by hand (no Hilt processor runs
 * here): on attach it injects the fragment once from the application's single component.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.panel;

import android.content.Context;
import androidx.fragment.app.Fragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RemoteControlPanelFragment extends Fragment {
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RemoteControlPanelFragment_GeneratedInjector) ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent()).injectRemoteControlPanelFragment(UnsafeCasts.<RemoteControlPanelFragment>unsafeCast(this));
    }
  }
}
