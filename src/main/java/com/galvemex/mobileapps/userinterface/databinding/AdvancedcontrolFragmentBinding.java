/*
 * Typed holder for the advanced-control screen layout. It keeps final references to the title
 * label, close button, bottom container and shadow view, plus the bindings of six included slider
 * and equalizer layouts, and it exposes the bound AdvancedControlViewModel. Every static inflate
 * and bind overload ends in ViewDataBinding's helpers with R.layout.advancedcontrol_fragment. A
 * concrete subclass supplies the located views and does the binding work.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel;

/**
 * Abstract, so callers do not construct it themselves; inflate and bind return an instance of a
 * concrete subclass such as AdvancedcontrolFragmentBindingImpl.
 */
public abstract class AdvancedcontrolFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AdvancedcontrolBalanceBinding advancedcontrolBalanceSlider;

  @NonNull
  public final View advancedcontrolBottomCardShadowView;

  @NonNull
  public final FrameLayout advancedcontrolBottomContent;

  @NonNull
  public final Button advancedcontrolCloseButton;

  @NonNull
  public final AdvancedcontrolEqualizerBinding advancedcontrolEqualizerView;

  @NonNull
  public final AdvancedcontrolMicfocusBinding advancedcontrolMicFocusSlider;

  @NonNull
  public final AdvancedcontrolNoisereductionBinding advancedcontrolNoiseReductionSlider;

  @NonNull
  public final AdvancedcontrolSpeechenhancementBinding advancedcontrolSpeechEnhancementSlider;

  @NonNull
  public final AdvancedcontrolTinnitusBinding advancedcontrolTinnitusSlider;

  @NonNull
  public final TextView advancedcontrolTitleLabel;

  /**
   * Bindable backing field that getViewModel returns as is; it stays null until the subclass's
   * setViewModel stores a view model.
   */
  @Bindable
  protected AdvancedControlViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; each included binding
   * arrives already built from the inflated tree.
   */
  protected AdvancedcontrolFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedcontrolBalanceBinding advancedcontrolBalanceSlider, View advancedcontrolBottomCardShadowView,
      FrameLayout advancedcontrolBottomContent, Button advancedcontrolCloseButton,
      AdvancedcontrolEqualizerBinding advancedcontrolEqualizerView,
      AdvancedcontrolMicfocusBinding advancedcontrolMicFocusSlider,
      AdvancedcontrolNoisereductionBinding advancedcontrolNoiseReductionSlider,
      AdvancedcontrolSpeechenhancementBinding advancedcontrolSpeechEnhancementSlider,
      AdvancedcontrolTinnitusBinding advancedcontrolTinnitusSlider, TextView advancedcontrolTitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedcontrolBalanceSlider = advancedcontrolBalanceSlider;
    // Registers the included binding as contained by this one, so its rebinds are driven through
    // this parent; all six included bindings get this call, the plain views do not.
    setContainedBinding(this.advancedcontrolBalanceSlider);
    this.advancedcontrolBottomCardShadowView = advancedcontrolBottomCardShadowView;
    this.advancedcontrolBottomContent = advancedcontrolBottomContent;
    this.advancedcontrolCloseButton = advancedcontrolCloseButton;
    this.advancedcontrolEqualizerView = advancedcontrolEqualizerView;
    setContainedBinding(this.advancedcontrolEqualizerView);
    this.advancedcontrolMicFocusSlider = advancedcontrolMicFocusSlider;
    setContainedBinding(this.advancedcontrolMicFocusSlider);
    this.advancedcontrolNoiseReductionSlider = advancedcontrolNoiseReductionSlider;
    setContainedBinding(this.advancedcontrolNoiseReductionSlider);
    this.advancedcontrolSpeechEnhancementSlider = advancedcontrolSpeechEnhancementSlider;
    setContainedBinding(this.advancedcontrolSpeechEnhancementSlider);
    this.advancedcontrolTinnitusSlider = advancedcontrolTinnitusSlider;
    setContainedBinding(this.advancedcontrolTinnitusSlider);
    this.advancedcontrolTitleLabel = advancedcontrolTitleLabel;
  }

  /**
   * The subclass implements this, starting observation of the new view model and scheduling a
   * rebind; null is accepted and clears the bound values.
   */
  public abstract void setViewModel(@Nullable AdvancedControlViewModel viewModel);

  @Nullable
  public AdvancedControlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static AdvancedcontrolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that pass an explicit component; the other inflate overloads reach either
   * this one or its parentless sibling.
   */
  @NonNull
  @Deprecated
  public static AdvancedcontrolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvancedcontrolFragmentBinding>inflateInternal(inflater, R.layout.advancedcontrol_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view takes no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static AdvancedcontrolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvancedcontrolFragmentBinding>inflateInternal(inflater, R.layout.advancedcontrol_fragment, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  @NonNull
  public static AdvancedcontrolFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id naming this layout, whose binding is of this type.
    return (AdvancedcontrolFragmentBinding)bind(component, view, R.layout.advancedcontrol_fragment);
  }
}
