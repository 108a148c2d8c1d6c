/*
 * Typed holder for the volumecontrol_vertical_slider_control views and its view model. The
 * constructor takes the seven view references once and keeps them in final fields. Every inflate
 * and bind factory resolves to ViewDataBinding's inflateInternal or bind with that layout id, and
 * the shorter overloads supply DataBindingUtil's default component. A subclass stores the view
 * model that getViewModel reads.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlVerticalSliderViewModel;

/**
 * Typed access to the views of the volume control's vertical sliders layout (the joint slider, the
 * left and right sliders and their groups), plus the view model bound to it. The concrete subclass
 * fills in setViewModel.
 */
public abstract class VolumecontrolVerticalSliderControlBinding extends ViewDataBinding {
  @Bindable
  protected VolumeControlVerticalSliderViewModel mViewModel;

  /**
   * The Group fields are ConstraintLayout groups, which set the visibility of the views they
   * reference all at once. The slider fields are the single controls.
   */
  public final Group vcJointControls;

  public final VolumeSliderControl vcJointSlider;

  public final Group vcLeftControls;

  public final VolumeSliderControl vcLeftSlider;

  public final Group vcRightControls;

  public final VolumeSliderControl vcRightSlider;

  public final Group vcSplitControls;

  /**
   * Each view reference is assigned here once and never replaced, so it stays valid for the
   * binding's lifetime. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected VolumecontrolVerticalSliderControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group vcJointControls, VolumeSliderControl vcJointSlider,
      Group vcLeftControls, VolumeSliderControl vcLeftSlider, Group vcRightControls,
      VolumeSliderControl vcRightSlider, Group vcSplitControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcJointControls = vcJointControls;
    this.vcJointSlider = vcJointSlider;
    this.vcLeftControls = vcLeftControls;
    this.vcLeftSlider = vcLeftSlider;
    this.vcRightControls = vcRightControls;
    this.vcRightSlider = vcRightSlider;
    this.vcSplitControls = vcSplitControls;
  }

  /**
   * Left to the subclass, which must store the value in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable VolumeControlVerticalSliderViewModel viewModel);

  @Nullable
  public VolumeControlVerticalSliderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VolumecontrolVerticalSliderControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumecontrolVerticalSliderControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate overloads create the volumecontrol_vertical_slider_control layout. The result is
    // typed as this binding.
    return ViewDataBinding.<VolumecontrolVerticalSliderControlBinding>inflateInternal(inflater, R.layout.volumecontrol_vertical_slider_control, root, attachToRoot, component);
  }

  @NonNull
  public static VolumecontrolVerticalSliderControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumecontrolVerticalSliderControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and gets no parent layout parameters.
    return ViewDataBinding.<VolumecontrolVerticalSliderControlBinding>inflateInternal(inflater, R.layout.volumecontrol_vertical_slider_control, null, false, component);
  }

  public static VolumecontrolVerticalSliderControlBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy, which must come from the volumecontrol_vertical_slider_control
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VolumecontrolVerticalSliderControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for the view is of another type.
    return (VolumecontrolVerticalSliderControlBinding)bind(component, view, R.layout.volumecontrol_vertical_slider_control);
  }
}
