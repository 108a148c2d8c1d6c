/*
 * Gives typed access to the program-list fragment layout through two final fields. The subclass
 * fills those fields from its mapped views: the root container and the RecyclerView. The static
 * factories inflate the layout or bind an existing view, always passing the layout id
 * volumecontrol_programlistopen_fragment to ViewDataBinding. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Typed access to the views of the volumecontrol_programlistopen_fragment layout: the fading
 * container and the program list inside it.
 */
public abstract class VolumecontrolProgramlistopenFragmentBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0 of the mapped views, which is the layout's root.
   */
  @NonNull
  public final RelativeLayout volumecontrolContainer;

  /**
   * Filled from slot 1, which the subclass locates through the list's view id.
   */
  @NonNull
  public final RecyclerView volumecontrolProgramlistPrograms;

  protected VolumecontrolProgramlistopenFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout volumecontrolContainer,
      RecyclerView volumecontrolProgramlistPrograms) {
    // The base constructor must run before the two view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.volumecontrolContainer = volumecontrolContainer;
    this.volumecontrolProgramlistPrograms = volumecontrolProgramlistPrograms;
  }

  @NonNull
  public static VolumecontrolProgramlistopenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumecontrolProgramlistopenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<VolumecontrolProgramlistopenFragmentBinding>inflateInternal(inflater, R.layout.volumecontrol_programlistopen_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VolumecontrolProgramlistopenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumecontrolProgramlistopenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<VolumecontrolProgramlistopenFragmentBinding>inflateInternal(inflater, R.layout.volumecontrol_programlistopen_fragment, null, false, component);
  }

  public static VolumecontrolProgramlistopenFragmentBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's current default component for the bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VolumecontrolProgramlistopenFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument call is ViewDataBinding's inherited static bind, not recursion into this
    // class.
    return (VolumecontrolProgramlistopenFragmentBinding)bind(component, view, R.layout.volumecontrol_programlistopen_fragment);
  }
}
