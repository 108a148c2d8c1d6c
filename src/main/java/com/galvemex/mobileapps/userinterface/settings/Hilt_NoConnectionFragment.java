/*
 * Hilt's generated base of NoConnectionFragment, written by hand (no Hilt processor runs here): on attach it
 * injects the fragment once from the application's single component.
 */
package com.galvemex.mobileapps.userinterface.settings;

import android.content.Context;
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NoConnectionFragment<T extends ViewModel> extends FragmentBase<T> {
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NoConnectionFragment_GeneratedInjector) ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent()).injectNoConnectionFragment(UnsafeCasts.<NoConnectionFragment>unsafeCast(this));
    }
  }
}
