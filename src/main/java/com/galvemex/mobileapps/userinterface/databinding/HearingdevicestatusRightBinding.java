/*
 * Declares the view and variable fields for the right-hand hearing device status layout and the
 * static entry points that inflate or bind it. The inflate overloads without a component delegate
 * to those with one, passing the default component, and both reach inflateInternal with the
 * hearingdevicestatus_right layout; bind does the same for an existing view. The view fields are
 * filled once in the constructor. The view model and battery indicator are held here but are set
 * through abstract setters, which a concrete subclass implements to schedule the rebind.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState;

public abstract class HearingdevicestatusRightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout batteryFillingRight;

  @NonNull
  public final ImageView batteryImageRight;

  @NonNull
  public final TextView batteryTitleRight;

  @NonNull
  public final ImageView connectedIconRight;

  @NonNull
  public final TextView connectedTitleRight;

  @NonNull
  public final Barrier connectionBarrierRight;

  @NonNull
  public final TextView retryButtonRight;

  @NonNull
  public final ImageView retryIconRight;

  @NonNull
  public final LottieAnimationView spinnerRight;

  @NonNull
  public final TextView spinnerTitleRight;

  /**
   * Null until a subclass setter stores a value; getHearingDeviceViewModel returns it as it is.
   */
  @Bindable
  protected HearingDeviceStatusViewModel mHearingDeviceViewModel;

  /**
   * Read back by getBatteryIndicator and written by the subclass's setBatteryIndicator.
   */
  @Bindable
  protected BatteryState.BatteryIndicator mBatteryIndicator;

  protected HearingdevicestatusRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout batteryFillingRight, ImageView batteryImageRight,
      TextView batteryTitleRight, ImageView connectedIconRight, TextView connectedTitleRight,
      Barrier connectionBarrierRight, TextView retryButtonRight, ImageView retryIconRight,
      LottieAnimationView spinnerRight, TextView spinnerTitleRight) {
    // _localFieldCount tells the base class how many observable variables the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryFillingRight = batteryFillingRight;
    this.batteryImageRight = batteryImageRight;
    this.batteryTitleRight = batteryTitleRight;
    this.connectedIconRight = connectedIconRight;
    this.connectedTitleRight = connectedTitleRight;
    this.connectionBarrierRight = connectionBarrierRight;
    this.retryButtonRight = retryButtonRight;
    this.retryIconRight = retryIconRight;
    this.spinnerRight = spinnerRight;
    this.spinnerTitleRight = spinnerTitleRight;
  }

  @Nullable
  public HearingDeviceStatusViewModel getHearingDeviceViewModel() {
    return mHearingDeviceViewModel;
  }

  public abstract void setHearingDeviceViewModel(
      @Nullable HearingDeviceStatusViewModel hearingDeviceViewModel);

  @Nullable
  public BatteryState.BatteryIndicator getBatteryIndicator() {
    return mBatteryIndicator;
  }

  public abstract void setBatteryIndicator(
      @Nullable BatteryState.BatteryIndicator batteryIndicator);

  @NonNull
  public static HearingdevicestatusRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component from DataBindingUtil to the overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HearingdevicestatusRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HearingdevicestatusRightBinding>inflateInternal(inflater, R.layout.hearingdevicestatus_right, root, attachToRoot, component);
  }

  @NonNull
  public static HearingdevicestatusRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HearingdevicestatusRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated unattached, so its root layout params are not resolved
    // against a parent.
    return ViewDataBinding.<HearingdevicestatusRightBinding>inflateInternal(inflater, R.layout.hearingdevicestatus_right, null, false, component);
  }

  public static HearingdevicestatusRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HearingdevicestatusRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from hearingdevicestatus_right; the lookup uses that
    // layout id to pick the binding class.
    return (HearingdevicestatusRightBinding)bind(component, view, R.layout.hearingdevicestatus_right);
  }
}
