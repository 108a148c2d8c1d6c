/*
 * Base binding for the message center layout: it holds typed references to the layout's dividers,
 * barriers, groups, spinners, labels and recycler list. It also holds a nested binding for the
 * included current-adjustment item. A concrete subclass supplies these views through the protected
 * constructor, implements setViewModel, and stores the value in the bindable mViewModel field. The
 * static inflate and bind methods create or attach a binding for
 * R.layout.ads_messagecenter_fragment. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterViewModel;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;

public abstract class AdsMessagecenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View adsMessageCenterAvailableAdjustmentsMainContentDivider;

  @NonNull
  public final View adsMessageCenterCurrentAdjustmentBottomDivider;

  @NonNull
  public final Barrier adsMessageCenterCurrentAdjustmentContentBarrier;

  /**
   * A nested binding for the included list-item layout rather than a plain view; the constructor
   * registers it as a contained binding of this one.
   */
  @NonNull
  public final AdsMessagecenterListitemBinding adsMessageCenterCurrentAdjustmentLayout;

  @NonNull
  public final View adsMessageCenterCurrentAdjustmentTopDivider;

  @NonNull
  public final TextView adsMessageCenterHeaderAvailableAdjustmentsLabel;

  @NonNull
  public final Barrier adsMessageCenterHeaderBarrier;

  @NonNull
  public final TextView adsMessageCenterHeaderCurrentAdjustmentLabel;

  @NonNull
  public final Group adsMessageCenterHeaderCurrentAdjustmentPlaceholderGroup;

  @NonNull
  public final Group adsMessageCenterHeaderGroup;

  @NonNull
  public final SpinnerControl adsMessageCenterHeaderSpinner;

  @NonNull
  public final SpinnerControl adsMessageCenterMainContentSpinner;

  @NonNull
  public final RecyclerView adsMessageCenterRecyclerView;

  @NonNull
  public final Guideline adsMessageCenterSeparatorVerticalCurrentAdjustmentEndGuideLine;

  @NonNull
  public final TextView adsMessageCenterSessionsNotAvailableDescription;

  @NonNull
  public final ImageView adsMessageCenterSessionsNotAvailableImageView;

  @NonNull
  public final TextView adsMessageCenterSessionsNotAvailableTitle;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected MessageCenterViewModel mViewModel;

  /**
   * _localFieldCount is passed through to the superclass and chosen by the subclass. The order of
   * the remaining parameters is the order in which the subclass must pass its views.
   */
  protected AdsMessagecenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adsMessageCenterAvailableAdjustmentsMainContentDivider,
      View adsMessageCenterCurrentAdjustmentBottomDivider,
      Barrier adsMessageCenterCurrentAdjustmentContentBarrier,
      AdsMessagecenterListitemBinding adsMessageCenterCurrentAdjustmentLayout,
      View adsMessageCenterCurrentAdjustmentTopDivider,
      TextView adsMessageCenterHeaderAvailableAdjustmentsLabel,
      Barrier adsMessageCenterHeaderBarrier, TextView adsMessageCenterHeaderCurrentAdjustmentLabel,
      Group adsMessageCenterHeaderCurrentAdjustmentPlaceholderGroup,
      Group adsMessageCenterHeaderGroup, SpinnerControl adsMessageCenterHeaderSpinner,
      SpinnerControl adsMessageCenterMainContentSpinner, RecyclerView adsMessageCenterRecyclerView,
      Guideline adsMessageCenterSeparatorVerticalCurrentAdjustmentEndGuideLine,
      TextView adsMessageCenterSessionsNotAvailableDescription,
      ImageView adsMessageCenterSessionsNotAvailableImageView,
      TextView adsMessageCenterSessionsNotAvailableTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsMessageCenterAvailableAdjustmentsMainContentDivider = adsMessageCenterAvailableAdjustmentsMainContentDivider;
    this.adsMessageCenterCurrentAdjustmentBottomDivider = adsMessageCenterCurrentAdjustmentBottomDivider;
    this.adsMessageCenterCurrentAdjustmentContentBarrier = adsMessageCenterCurrentAdjustmentContentBarrier;
    this.adsMessageCenterCurrentAdjustmentLayout = adsMessageCenterCurrentAdjustmentLayout;
    // Ties the included item binding to this parent binding, so it is not left to be managed on
    // its own.
    setContainedBinding(this.adsMessageCenterCurrentAdjustmentLayout);
    this.adsMessageCenterCurrentAdjustmentTopDivider = adsMessageCenterCurrentAdjustmentTopDivider;
    this.adsMessageCenterHeaderAvailableAdjustmentsLabel = adsMessageCenterHeaderAvailableAdjustmentsLabel;
    this.adsMessageCenterHeaderBarrier = adsMessageCenterHeaderBarrier;
    this.adsMessageCenterHeaderCurrentAdjustmentLabel = adsMessageCenterHeaderCurrentAdjustmentLabel;
    this.adsMessageCenterHeaderCurrentAdjustmentPlaceholderGroup = adsMessageCenterHeaderCurrentAdjustmentPlaceholderGroup;
    this.adsMessageCenterHeaderGroup = adsMessageCenterHeaderGroup;
    this.adsMessageCenterHeaderSpinner = adsMessageCenterHeaderSpinner;
    this.adsMessageCenterMainContentSpinner = adsMessageCenterMainContentSpinner;
    this.adsMessageCenterRecyclerView = adsMessageCenterRecyclerView;
    this.adsMessageCenterSeparatorVerticalCurrentAdjustmentEndGuideLine = adsMessageCenterSeparatorVerticalCurrentAdjustmentEndGuideLine;
    this.adsMessageCenterSessionsNotAvailableDescription = adsMessageCenterSessionsNotAvailableDescription;
    this.adsMessageCenterSessionsNotAvailableImageView = adsMessageCenterSessionsNotAvailableImageView;
    this.adsMessageCenterSessionsNotAvailableTitle = adsMessageCenterSessionsNotAvailableTitle;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mViewModel and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable MessageCenterViewModel viewModel);

  @Nullable
  public MessageCenterViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static AdsMessagecenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsMessagecenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the message center layout. When attachToRoot is false, a non-null root only
    // supplies layout parameters, following LayoutInflater's rules.
    return ViewDataBinding.<AdsMessagecenterFragmentBinding>inflateInternal(inflater, R.layout.ads_messagecenter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdsMessagecenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsMessagecenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<AdsMessagecenterFragmentBinding>inflateInternal(inflater, R.layout.ads_messagecenter_fragment, null, false, component);
  }

  public static AdsMessagecenterFragmentBinding bind(@NonNull View view) {
    // Attaches to a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsMessagecenterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind call is cast to this type, with the message center layout id
    // given as the expected layout.
    return (AdsMessagecenterFragmentBinding)bind(component, view, R.layout.ads_messagecenter_fragment);
  }
}
