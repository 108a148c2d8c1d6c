/*
 * Declares the typed handle for the optional program preview screen. It holds final references to
 * the screen's buttons, title, scroll area and footer, the bindings of four included layouts, and
 * the view model the layout reads. A concrete subclass supplies setViewModel and the binding
 * logic. The static inflate and bind methods all route into ViewDataBinding with the preview
 * fragment layout, using the default component when none is given. Each returns a binding whose
 * fields already point at the views of that tree.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView;
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview.OptionalAppProgramPreviewViewModel;

public abstract class OptionalAppProgramPreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button optionalAppProgramPreviewCancelButton;

  /**
   * This is the included layout's own binding, so its inner views are reached through its fields
   * rather than directly from this class.
   */
  @NonNull
  public final OapPreviewEqualizerBinding optionalAppProgramPreviewEqualizerView;

  @NonNull
  public final ConstraintLayout optionalAppProgramPreviewFooterContent;

  @NonNull
  public final BottomFadingScrollView optionalAppProgramPreviewMainContent;

  @NonNull
  public final AdvancedcontrolMicfocusBinding optionalAppProgramPreviewMicFocusSlider;

  @NonNull
  public final AdvancedcontrolNoisereductionBinding optionalAppProgramPreviewNoiseReductionSlider;

  @NonNull
  public final Button optionalAppProgramPreviewSaveButton;

  @NonNull
  public final AdvancedcontrolSpeechenhancementBinding optionalAppProgramPreviewSpeechEnhancementSlider;

  @NonNull
  public final TextView optionalAppProgramPreviewTitleTextView;

  @Bindable
  protected OptionalAppProgramPreviewViewModel mViewModel;

  protected OptionalAppProgramPreviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button optionalAppProgramPreviewCancelButton,
      OapPreviewEqualizerBinding optionalAppProgramPreviewEqualizerView,
      ConstraintLayout optionalAppProgramPreviewFooterContent,
      BottomFadingScrollView optionalAppProgramPreviewMainContent,
      AdvancedcontrolMicfocusBinding optionalAppProgramPreviewMicFocusSlider,
      AdvancedcontrolNoisereductionBinding optionalAppProgramPreviewNoiseReductionSlider,
      Button optionalAppProgramPreviewSaveButton,
      AdvancedcontrolSpeechenhancementBinding optionalAppProgramPreviewSpeechEnhancementSlider,
      TextView optionalAppProgramPreviewTitleTextView) {
    // _localFieldCount is the number of observable slots the concrete subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.optionalAppProgramPreviewCancelButton = optionalAppProgramPreviewCancelButton;
    this.optionalAppProgramPreviewEqualizerView = optionalAppProgramPreviewEqualizerView;
    // setContainedBinding registers the included binding as a child of this one, so it runs its
    // pending bindings in this binding's pass. The same call is made for each of the four included
    // layouts.
    setContainedBinding(this.optionalAppProgramPreviewEqualizerView);
    this.optionalAppProgramPreviewFooterContent = optionalAppProgramPreviewFooterContent;
    this.optionalAppProgramPreviewMainContent = optionalAppProgramPreviewMainContent;
    this.optionalAppProgramPreviewMicFocusSlider = optionalAppProgramPreviewMicFocusSlider;
    setContainedBinding(this.optionalAppProgramPreviewMicFocusSlider);
    this.optionalAppProgramPreviewNoiseReductionSlider = optionalAppProgramPreviewNoiseReductionSlider;
    setContainedBinding(this.optionalAppProgramPreviewNoiseReductionSlider);
    this.optionalAppProgramPreviewSaveButton = optionalAppProgramPreviewSaveButton;
    this.optionalAppProgramPreviewSpeechEnhancementSlider = optionalAppProgramPreviewSpeechEnhancementSlider;
    setContainedBinding(this.optionalAppProgramPreviewSpeechEnhancementSlider);
    this.optionalAppProgramPreviewTitleTextView = optionalAppProgramPreviewTitleTextView;
  }

  /**
   * This is abstract, so the concrete binding decides how a new model is observed and applied to
   * the views.
   */
  public abstract void setViewModel(@Nullable OptionalAppProgramPreviewViewModel viewModel);

  @Nullable
  public OptionalAppProgramPreviewViewModel getViewModel() {
    // This returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static OptionalAppProgramPreviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // It inflates a new tree with no parent, using whatever default component DataBindingUtil
    // currently holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OptionalAppProgramPreviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params. With attachToRoot true, the inflated view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionalAppProgramPreviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here or in the next method. The layout id fixes what is
    // inflated, and the generic type gives the return type.
    return ViewDataBinding.<OptionalAppProgramPreviewFragmentBinding>inflateInternal(inflater, R.layout.optional_app_program_preview_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OptionalAppProgramPreviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This behaves like the method above with a null root and attachToRoot false.
    return ViewDataBinding.<OptionalAppProgramPreviewFragmentBinding>inflateInternal(inflater, R.layout.optional_app_program_preview_fragment, null, false, component);
  }

  public static OptionalAppProgramPreviewFragmentBinding bind(@NonNull View view) {
    // It wraps a view tree already inflated from this layout instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionalAppProgramPreviewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view, and the result is
    // cast to this class.
    return (OptionalAppProgramPreviewFragmentBinding)bind(component, view, R.layout.optional_app_program_preview_fragment);
  }
}
