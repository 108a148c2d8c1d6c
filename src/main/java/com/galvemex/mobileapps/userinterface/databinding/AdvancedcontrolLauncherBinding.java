/*
 * Typed holder for the launcher layout, with one floating action button and a bindable
 * AdvancedControlLauncherViewModel. Every inflate and bind overload ends in ViewDataBinding's
 * helpers with R.layout.advancedcontrol_launcher, and a concrete subclass implements setViewModel
 * and the binding itself.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel;

public abstract class AdvancedcontrolLauncherBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton advancedControlsFeaturesFab;

  /**
   * Stays null until the subclass's setViewModel stores a view model; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected AdvancedControlLauncherViewModel mViewModel;

  /**
   * No included layouts here, so the button is stored without any setContainedBinding call.
   */
  protected AdvancedcontrolLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton advancedControlsFeaturesFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedControlsFeaturesFab = advancedControlsFeaturesFab;
  }

  /**
   * The subclass implements this; null is accepted.
   */
  public abstract void setViewModel(@Nullable AdvancedControlLauncherViewModel viewModel);

  @Nullable
  public AdvancedControlLauncherViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static AdvancedcontrolLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvancedcontrolLauncherBinding>inflateInternal(inflater, R.layout.advancedcontrol_launcher, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container.
   */
  @NonNull
  public static AdvancedcontrolLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvancedcontrolLauncherBinding>inflateInternal(inflater, R.layout.advancedcontrol_launcher, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one; the final cast
   * relies on the layout id naming this layout.
   */
  @NonNull
  public static AdvancedcontrolLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolLauncherBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvancedcontrolLauncherBinding)bind(component, view, R.layout.advancedcontrol_launcher);
  }
}
