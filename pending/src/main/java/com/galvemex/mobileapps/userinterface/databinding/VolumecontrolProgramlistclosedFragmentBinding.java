/*
 * Gives typed access to the views of the volumecontrol_programlistclosed_fragment layout: a
 * dropdown ImageButton, a program ImageView and a program TextView. It also holds a bindable
 * ProgramListClosedViewModel that subclasses set through setViewModel. There are no included
 * layouts, so the constructor only stores the three views. The static inflate and bind methods
 * pass this layout's id to the ViewDataBinding base, which builds the concrete binding.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.closed.ProgramListClosedViewModel;

public abstract class VolumecontrolProgramlistclosedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton vcProgramlistclosedDropdownIcon;

  @NonNull
  public final ImageView vcProgramlistclosedProgramIcon;

  @NonNull
  public final TextView vcProgramlistclosedProgramText;

  /**
   * Written only by implementations of setViewModel; it stays null until a model is set.
   */
  @Bindable
  protected ProgramListClosedViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks. The views
   * arrive already looked up from the inflated tree.
   */
  protected VolumecontrolProgramlistclosedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton vcProgramlistclosedDropdownIcon,
      ImageView vcProgramlistclosedProgramIcon, TextView vcProgramlistclosedProgramText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcProgramlistclosedDropdownIcon = vcProgramlistclosedDropdownIcon;
    this.vcProgramlistclosedProgramIcon = vcProgramlistclosedProgramIcon;
    this.vcProgramlistclosedProgramText = vcProgramlistclosedProgramText;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel returns that field
   * directly.
   */
  public abstract void setViewModel(@Nullable ProgramListClosedViewModel viewModel);

  @Nullable
  public ProgramListClosedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VolumecontrolProgramlistclosedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumecontrolProgramlistclosedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is fixed. The result is attached to root only when attachToRoot is true.
    return ViewDataBinding.<VolumecontrolProgramlistclosedFragmentBinding>inflateInternal(inflater, R.layout.volumecontrol_programlistclosed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VolumecontrolProgramlistclosedFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumecontrolProgramlistclosedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VolumecontrolProgramlistclosedFragmentBinding>inflateInternal(inflater, R.layout.volumecontrol_programlistclosed_fragment, null, false, component);
  }

  @NonNull
  public static VolumecontrolProgramlistclosedFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a volumecontrol_programlistclosed_fragment layout, because the
    // result of bind is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumecontrolProgramlistclosedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VolumecontrolProgramlistclosedFragmentBinding)bind(component, view, R.layout.volumecontrol_programlistclosed_fragment);
  }
}
