/*
 * Wraps the inflated volume control header, whose root view is the fragment container itself, so
 * getRoot hands callers that container. Bindings are made only through inflate, since the
 * constructor is private.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.galvemex.mobileapps.userinterface.R;

/**
 * View binding of fragment_volume_control_header: the volume control's header, a container that holds the
 * hearing-device status fragment.
 */
public final class FragmentVolumeControlHeaderBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private FragmentVolumeControlHeaderBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolumeControlHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_volume_control_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout's root to be a FragmentContainerView.
    return new FragmentVolumeControlHeaderBinding((FragmentContainerView) root);
  }
}
