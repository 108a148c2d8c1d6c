/*
 * Connects the ratingsetting_fragment layout to a RatingSettingViewModel. Every static inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with this layout's id, and the
 * shorter overloads pass DataBindingUtil's default component. The abstract class cannot be
 * instantiated, so the object returned is always a concrete subclass that supplies setViewModel.
 * The enable switch is exposed as a final view field, and getViewModel returns the model last
 * stored in mViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingSettingViewModel;

public abstract class RatingsettingFragmentBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor, which passes slot 3 of its mapped view array.
   */
  @NonNull
  public final SwitchCompat ratingsettingsEnableswitch;

  /**
   * Only the subclass's setViewModel writes this field; it stays null until a model is set.
   */
  @Bindable
  protected RatingSettingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 2.
   */
  protected RatingsettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat ratingsettingsEnableswitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingsettingsEnableswitch = ratingsettingsEnableswitch;
  }

  /**
   * The subclass stores the model, watches it for property changes and schedules a rebind. A null
   * model clears the texts, hides the text views and removes the listeners on the next bind.
   */
  public abstract void setViewModel(@Nullable RatingSettingViewModel viewModel);

  @Nullable
  public RatingSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RatingsettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so a component set globally through DataBindingUtil applies
    // here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ratingsetting_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RatingsettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RatingsettingFragmentBinding>inflateInternal(inflater, R.layout.ratingsetting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RatingsettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and never attached, so the caller must add getRoot()
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ratingsetting_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RatingsettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RatingsettingFragmentBinding>inflateInternal(inflater, R.layout.ratingsetting_fragment, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from ratingsetting_fragment instead of inflating a
   * new one.
   */
  public static RatingsettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RatingsettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RatingsettingFragmentBinding)bind(component, view, R.layout.ratingsetting_fragment);
  }
}
