/*
 * Declares the typed binding for the message-center list-item layout: six public view fields, a
 * protected bindable view-model slot, and static factories that either inflate the layout or
 * attach to an existing view. A concrete subclass fills the fields through the constructor and
 * implements setViewModel. Callers get instances through inflate or bind rather than constructing
 * one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModel;

public abstract class AdsMessagecenterListitemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adsMessageCenterChevronImageView;

  @NonNull
  public final TextView adsMessageCenterCreatedDate;

  @NonNull
  public final Guideline adsMessageCenterEndIconGuideLine;

  @NonNull
  public final Barrier adsMessageCenterItemBottomBarrier;

  @NonNull
  public final Guideline adsMessageCenterStarMarginGuideLine;

  @NonNull
  public final TextView adsMessageCenterTitle;

  /**
   * Holds the item view model last passed to setViewModel; it is null until set, and getViewModel
   * reads it back.
   */
  @Bindable
  protected MessageCenterItemViewModel mViewModel;

  /**
   * Each field is assigned once from a view the subclass has already resolved, so it refers to the
   * same view for the binding's whole lifetime.
   */
  protected AdsMessagecenterListitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adsMessageCenterChevronImageView, TextView adsMessageCenterCreatedDate,
      Guideline adsMessageCenterEndIconGuideLine, Barrier adsMessageCenterItemBottomBarrier,
      Guideline adsMessageCenterStarMarginGuideLine, TextView adsMessageCenterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsMessageCenterChevronImageView = adsMessageCenterChevronImageView;
    this.adsMessageCenterCreatedDate = adsMessageCenterCreatedDate;
    this.adsMessageCenterEndIconGuideLine = adsMessageCenterEndIconGuideLine;
    this.adsMessageCenterItemBottomBarrier = adsMessageCenterItemBottomBarrier;
    this.adsMessageCenterStarMarginGuideLine = adsMessageCenterStarMarginGuideLine;
    this.adsMessageCenterTitle = adsMessageCenterTitle;
  }

  public abstract void setViewModel(@Nullable MessageCenterItemViewModel viewModel);

  @Nullable
  public MessageCenterItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static AdsMessagecenterListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in one of these, which inflate R.layout.ads_messagecenter_listitem
   * through ViewDataBinding.inflateInternal.
   */
  @Deprecated
  @NonNull
  public static AdsMessagecenterListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdsMessagecenterListitemBinding>inflateInternal(inflater, R.layout.ads_messagecenter_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static AdsMessagecenterListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsMessagecenterListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<AdsMessagecenterListitemBinding>inflateInternal(inflater, R.layout.ads_messagecenter_listitem, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the cast below expects a
   * view built from ads_messagecenter_listitem.
   */
  @NonNull
  public static AdsMessagecenterListitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsMessagecenterListitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdsMessagecenterListitemBinding)bind(component, view, R.layout.ads_messagecenter_listitem);
  }
}
