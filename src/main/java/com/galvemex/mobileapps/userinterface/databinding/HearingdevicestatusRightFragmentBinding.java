/*
 * Typed binding for the right hearing-device status layout. The constructor stores the five views
 * that the layout maps, the static inflate overloads create the layout, and the bind overloads
 * attach to a view that already exists. The short inflate and bind overloads pass
 * DataBindingUtil's default component to the overload that takes a component. So every path
 * reaches the base class's inflateInternal or bind with this layout's id.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel;

/**
 * Typed access to the views of the right hearing-device status layout, plus the view model bound to
 * it. The concrete subclass fills in setHearingDeviceViewModel.
 */
public abstract class HearingdevicestatusRightFragmentBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setHearingDeviceViewModel and returned by the getter, so it stays
   * null until a view model is set.
   */
  @Bindable
  protected HearingDeviceStatusViewModel mHearingDeviceViewModel;

  public final ImageView volumecontrolRightbatterylevel;

  public final Button volumecontrolRightreconnectbutton;

  public final SpinnerControl volumecontrolRightspinner;

  public final TextView volumecontrolRightspinnerStatus;

  public final TextView volumecontrolRightspinnerTitle;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
   * arguments come in the order the subclass reads them from its mapped bindings array.
   */
  protected HearingdevicestatusRightFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView volumecontrolRightbatterylevel,
      Button volumecontrolRightreconnectbutton, SpinnerControl volumecontrolRightspinner,
      TextView volumecontrolRightspinnerStatus, TextView volumecontrolRightspinnerTitle) {
    // Java requires super to run first. After it, each final view field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.volumecontrolRightbatterylevel = volumecontrolRightbatterylevel;
    this.volumecontrolRightreconnectbutton = volumecontrolRightreconnectbutton;
    this.volumecontrolRightspinner = volumecontrolRightspinner;
    this.volumecontrolRightspinnerStatus = volumecontrolRightspinnerStatus;
    this.volumecontrolRightspinnerTitle = volumecontrolRightspinnerTitle;
  }

  public abstract void setHearingDeviceViewModel(
      @Nullable HearingDeviceStatusViewModel hearingDeviceViewModel);

  @Nullable
  public HearingDeviceStatusViewModel getHearingDeviceViewModel() {
    return mHearingDeviceViewModel;
  }

  @NonNull
  public static HearingdevicestatusRightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HearingdevicestatusRightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate overloads create the hearingdevicestatus_right_fragment layout. The result is
    // typed as this binding.
    return ViewDataBinding.<HearingdevicestatusRightFragmentBinding>inflateInternal(inflater, R.layout.hearingdevicestatus_right_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HearingdevicestatusRightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HearingdevicestatusRightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached to any parent
    // and the caller adds it.
    return ViewDataBinding.<HearingdevicestatusRightFragmentBinding>inflateInternal(inflater, R.layout.hearingdevicestatus_right_fragment, null, false, component);
  }

  public static HearingdevicestatusRightFragmentBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy, which must come from the hearingdevicestatus_right_fragment
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HearingdevicestatusRightFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, and the cast narrows it to this layout's
    // binding type.
    return (HearingdevicestatusRightFragmentBinding)bind(component, view, R.layout.hearingdevicestatus_right_fragment);
  }
}
