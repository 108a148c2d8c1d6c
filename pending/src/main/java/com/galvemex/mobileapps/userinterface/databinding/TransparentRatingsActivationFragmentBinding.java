/*
 * Base type for the binding of the transparent_ratings_activation_fragment layout. It holds the
 * seven views that bindings reach by name and the current TransparentRatingsActivationViewModel,
 * and it offers static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and setViewModel is left to a
 * subclass such as TransparentRatingsActivationFragmentBindingImpl.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.insightsactivation.automatic.TransparentRatingsActivationViewModel;

public abstract class TransparentRatingsActivationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SpinnerControl connectinghicontrolSpinner;

  @NonNull
  public final TextView ratingactivationActivatedDescription;

  @NonNull
  public final RelativeLayout ratingactivationActivating;

  @NonNull
  public final ImageButton ratingactivationCloseBtn;

  @NonNull
  public final ImageView ratingactivationImage;

  @NonNull
  public final TextView ratingactivationTitle;

  @NonNull
  public final Space ratingactivationTopLeftCornerSpace;

  @Bindable
  protected TransparentRatingsActivationViewModel mViewModel;

  /**
   * Stores views the subclass has already found; _localFieldCount is how many observable objects
   * the subclass watches.
   */
  protected TransparentRatingsActivationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpinnerControl connectinghicontrolSpinner,
      TextView ratingactivationActivatedDescription, RelativeLayout ratingactivationActivating,
      ImageButton ratingactivationCloseBtn, ImageView ratingactivationImage,
      TextView ratingactivationTitle, Space ratingactivationTopLeftCornerSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectinghicontrolSpinner = connectinghicontrolSpinner;
    this.ratingactivationActivatedDescription = ratingactivationActivatedDescription;
    this.ratingactivationActivating = ratingactivationActivating;
    this.ratingactivationCloseBtn = ratingactivationCloseBtn;
    this.ratingactivationImage = ratingactivationImage;
    this.ratingactivationTitle = ratingactivationTitle;
    this.ratingactivationTopLeftCornerSpace = ratingactivationTopLeftCornerSpace;
  }

  public abstract void setViewModel(@Nullable TransparentRatingsActivationViewModel viewModel);

  @Nullable
  public TransparentRatingsActivationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot false, the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static TransparentRatingsActivationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit component, and the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() to it.
   */
  @NonNull
  @Deprecated
  public static TransparentRatingsActivationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TransparentRatingsActivationFragmentBinding>inflateInternal(inflater, R.layout.transparent_ratings_activation_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static TransparentRatingsActivationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransparentRatingsActivationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TransparentRatingsActivationFragmentBinding>inflateInternal(inflater, R.layout.transparent_ratings_activation_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from transparent_ratings_activation_fragment, using the default
   * component.
   */
  public static TransparentRatingsActivationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransparentRatingsActivationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TransparentRatingsActivationFragmentBinding)bind(component, view, R.layout.transparent_ratings_activation_fragment);
  }
}
