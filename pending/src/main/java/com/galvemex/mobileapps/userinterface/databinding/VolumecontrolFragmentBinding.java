/*
 * Gives typed access to the views of the volumecontrol_fragment layout, with static factories that
 * inflate the layout or bind to a view tree that is already inflated. Each factory passes the
 * fixed layout id to the ViewDataBinding base, which builds a concrete subclass and calls this
 * constructor with the views it found. Three of the stored fields are nested bindings for included
 * layouts, and the rest are plain views. The view model sits in a protected bindable field, and
 * subclasses must set it through setViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel;

public abstract class VolumecontrolFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, not a view; the constructor registers it as contained
   * by this binding.
   */
  @NonNull
  public final AdvancedcontrolLauncherBinding vcAdvancedFeaturesLauncher;

  @NonNull
  public final VolumecontrolAutomaticprogramOptionsBinding vcAutomaticProgramOptions;

  @NonNull
  public final Barrier vcFooterContentBarrier;

  @NonNull
  public final FrameLayout vcHiStatusIndicatorLeft;

  @NonNull
  public final FrameLayout vcHiStatusIndicatorRight;

  @NonNull
  public final TextView vcNoConnectionLabel;

  @NonNull
  public final SpinnerControl vcNoConnectionSpinner;

  @NonNull
  public final Guideline vcProgramListDropdownContentDivider;

  @NonNull
  public final FrameLayout vcProgramListDropdownFrame;

  @NonNull
  public final VolumecontrolVerticalSliderControlBinding vcVolumeSliders;

  /**
   * Only an implementation of setViewModel writes this field, so getViewModel returns null until a
   * model has been set.
   */
  @Bindable
  protected VolumeControlViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding. The
   * view and binding arguments arrive already cast from the slots the subclass mapped.
   */
  protected VolumecontrolFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedcontrolLauncherBinding vcAdvancedFeaturesLauncher,
      VolumecontrolAutomaticprogramOptionsBinding vcAutomaticProgramOptions,
      Barrier vcFooterContentBarrier, FrameLayout vcHiStatusIndicatorLeft,
      FrameLayout vcHiStatusIndicatorRight, TextView vcNoConnectionLabel,
      SpinnerControl vcNoConnectionSpinner, Guideline vcProgramListDropdownContentDivider,
      FrameLayout vcProgramListDropdownFrame,
      VolumecontrolVerticalSliderControlBinding vcVolumeSliders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcAdvancedFeaturesLauncher = vcAdvancedFeaturesLauncher;
    // Only the three nested bindings are passed to setContainedBinding; the Barrier, Guideline,
    // FrameLayouts, TextView and SpinnerControl are stored as plain references.
    setContainedBinding(this.vcAdvancedFeaturesLauncher);
    this.vcAutomaticProgramOptions = vcAutomaticProgramOptions;
    setContainedBinding(this.vcAutomaticProgramOptions);
    this.vcFooterContentBarrier = vcFooterContentBarrier;
    this.vcHiStatusIndicatorLeft = vcHiStatusIndicatorLeft;
    this.vcHiStatusIndicatorRight = vcHiStatusIndicatorRight;
    this.vcNoConnectionLabel = vcNoConnectionLabel;
    this.vcNoConnectionSpinner = vcNoConnectionSpinner;
    this.vcProgramListDropdownContentDivider = vcProgramListDropdownContentDivider;
    this.vcProgramListDropdownFrame = vcProgramListDropdownFrame;
    this.vcVolumeSliders = vcVolumeSliders;
    setContainedBinding(this.vcVolumeSliders);
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind, because getViewModel
   * reads that field directly.
   */
  public abstract void setViewModel(@Nullable VolumeControlViewModel viewModel);

  @Nullable
  public VolumeControlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VolumecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.volumecontrol_fragment into root and attaches the result
    // only when attachToRoot is true.
    return ViewDataBinding.<VolumecontrolFragmentBinding>inflateInternal(inflater, R.layout.volumecontrol_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VolumecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout root's layout params are not resolved against a container, and the
    // result is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VolumecontrolFragmentBinding>inflateInternal(inflater, R.layout.volumecontrol_fragment, null, false, component);
  }

  @NonNull
  public static VolumecontrolFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a volumecontrol_fragment layout, because the result of bind is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumecontrolFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (VolumecontrolFragmentBinding)bind(component, view, R.layout.volumecontrol_fragment);
  }
}
