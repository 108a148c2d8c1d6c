/*
 * Gives typed access to the views of the ads_messagedetails_fragment layout and to the
 * MessageDetailsViewModel bound to it. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, which produces the concrete
 * subclass. That subclass finds the views and hands them to the protected constructor, which
 * stores each one in a final field. The view model is kept in mViewModel, which the subclass's
 * setViewModel writes and getViewModel reads. Callers inflate or bind first, then set the view
 * model so the views get filled.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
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
import com.galvemex.mobileapps.userinterface.asyncds.messagedetails.MessageDetailsViewModel;
import com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView;

public abstract class AdsMessagedetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView adsMessageDetailsApplicationDate;

  @NonNull
  public final ImageView adsMessageDetailsApplicationDateIcon;

  @NonNull
  public final TextView adsMessageDetailsApplicationDateLabel;

  /**
   * Shown in place of the application date and time scroll view when the message has not been
   * applied. The subclass always switches the two visibilities together.
   */
  @NonNull
  public final TextView adsMessageDetailsApplicationDateTimePending;

  @NonNull
  public final HorizontalScrollView adsMessageDetailsApplicationDateTimeScrollView;

  @NonNull
  public final TextView adsMessageDetailsApplicationTime;

  @NonNull
  public final ImageView adsMessageDetailsApplicationTimeIcon;

  @NonNull
  public final Barrier adsMessageDetailsAppliedDetailsBarrier;

  @NonNull
  public final ImageView adsMessageDetailsAppliedImageView;

  /**
   * Hidden once the view model's state is APPLIED. Its click listener forwards to the view model.
   */
  @NonNull
  public final Button adsMessageDetailsApplyButton;

  @NonNull
  public final Guideline adsMessageDetailsBottomGuideLine;

  @NonNull
  public final TextView adsMessageDetailsCreationDate;

  @NonNull
  public final TextView adsMessageDetailsCreationDateLabel;

  @NonNull
  public final HorizontalScrollView adsMessageDetailsCreationDateTimeScrollView;

  @NonNull
  public final TextView adsMessageDetailsCreationTime;

  @NonNull
  public final TextView adsMessageDetailsCurrentlyAppliedLabel;

  @NonNull
  public final Guideline adsMessageDetailsEndGuideLine;

  @NonNull
  public final TextView adsMessageDetailsNotes;

  @NonNull
  public final TextView adsMessageDetailsNotesLabel;

  @NonNull
  public final Barrier adsMessageDetailsNotesLowerLimitBarrier;

  @NonNull
  public final BottomFadingScrollView adsMessageDetailsScrollableContent;

  @NonNull
  public final Guideline adsMessageDetailsStartGuideLine;

  @NonNull
  public final TextView adsMessageDetailsTitle;

  @NonNull
  public final Barrier adsMessageDetailsTitleBottomBarrier;

  @Bindable
  protected MessageDetailsViewModel mViewModel;

  /**
   * Receives views already located in the inflated tree. Each argument is assigned to the field of
   * the same name, so callers must pass them in exactly this order. _localFieldCount tells the
   * base class how many observable objects may be registered; the subclass passes 1, for the view
   * model.
   */
  protected AdsMessagedetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adsMessageDetailsApplicationDate,
      ImageView adsMessageDetailsApplicationDateIcon,
      TextView adsMessageDetailsApplicationDateLabel,
      TextView adsMessageDetailsApplicationDateTimePending,
      HorizontalScrollView adsMessageDetailsApplicationDateTimeScrollView,
      TextView adsMessageDetailsApplicationTime, ImageView adsMessageDetailsApplicationTimeIcon,
      Barrier adsMessageDetailsAppliedDetailsBarrier, ImageView adsMessageDetailsAppliedImageView,
      Button adsMessageDetailsApplyButton, Guideline adsMessageDetailsBottomGuideLine,
      TextView adsMessageDetailsCreationDate, TextView adsMessageDetailsCreationDateLabel,
      HorizontalScrollView adsMessageDetailsCreationDateTimeScrollView,
      TextView adsMessageDetailsCreationTime,
      TextView adsMessageDetailsCurrentlyAppliedLabel, Guideline adsMessageDetailsEndGuideLine,
      TextView adsMessageDetailsNotes, TextView adsMessageDetailsNotesLabel,
      Barrier adsMessageDetailsNotesLowerLimitBarrier,
      BottomFadingScrollView adsMessageDetailsScrollableContent,
      Guideline adsMessageDetailsStartGuideLine, TextView adsMessageDetailsTitle,
      Barrier adsMessageDetailsTitleBottomBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsMessageDetailsApplicationDate = adsMessageDetailsApplicationDate;
    this.adsMessageDetailsApplicationDateIcon = adsMessageDetailsApplicationDateIcon;
    this.adsMessageDetailsApplicationDateLabel = adsMessageDetailsApplicationDateLabel;
    this.adsMessageDetailsApplicationDateTimePending = adsMessageDetailsApplicationDateTimePending;
    this.adsMessageDetailsApplicationDateTimeScrollView = adsMessageDetailsApplicationDateTimeScrollView;
    this.adsMessageDetailsApplicationTime = adsMessageDetailsApplicationTime;
    this.adsMessageDetailsApplicationTimeIcon = adsMessageDetailsApplicationTimeIcon;
    this.adsMessageDetailsAppliedDetailsBarrier = adsMessageDetailsAppliedDetailsBarrier;
    this.adsMessageDetailsAppliedImageView = adsMessageDetailsAppliedImageView;
    this.adsMessageDetailsApplyButton = adsMessageDetailsApplyButton;
    this.adsMessageDetailsBottomGuideLine = adsMessageDetailsBottomGuideLine;
    this.adsMessageDetailsCreationDate = adsMessageDetailsCreationDate;
    this.adsMessageDetailsCreationDateLabel = adsMessageDetailsCreationDateLabel;
    this.adsMessageDetailsCreationDateTimeScrollView = adsMessageDetailsCreationDateTimeScrollView;
    this.adsMessageDetailsCreationTime = adsMessageDetailsCreationTime;
    this.adsMessageDetailsCurrentlyAppliedLabel = adsMessageDetailsCurrentlyAppliedLabel;
    this.adsMessageDetailsEndGuideLine = adsMessageDetailsEndGuideLine;
    this.adsMessageDetailsNotes = adsMessageDetailsNotes;
    this.adsMessageDetailsNotesLabel = adsMessageDetailsNotesLabel;
    this.adsMessageDetailsNotesLowerLimitBarrier = adsMessageDetailsNotesLowerLimitBarrier;
    this.adsMessageDetailsScrollableContent = adsMessageDetailsScrollableContent;
    this.adsMessageDetailsStartGuideLine = adsMessageDetailsStartGuideLine;
    this.adsMessageDetailsTitle = adsMessageDetailsTitle;
    this.adsMessageDetailsTitleBottomBarrier = adsMessageDetailsTitleBottomBarrier;
  }

  /**
   * The implementation registers for the view model's property changes and schedules a rebind, so
   * the views update without further calls.
   */
  public abstract void setViewModel(@Nullable MessageDetailsViewModel viewModel);

  @Nullable
  public MessageDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdsMessagedetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsMessagedetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and returns its binding; the type argument only fixes the
    // result type.
    return ViewDataBinding.<AdsMessagedetailsFragmentBinding>inflateInternal(inflater, R.layout.ads_messagedetails_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdsMessagedetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsMessagedetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdsMessagedetailsFragmentBinding>inflateInternal(inflater, R.layout.ads_messagedetails_fragment, null, false, component);
  }

  public static AdsMessagedetailsFragmentBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout; binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsMessagedetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds or creates the binding for the given layout id, so the cast holds only
    // for views inflated from ads_messagedetails_fragment.
    return (AdsMessagedetailsFragmentBinding)bind(component, view, R.layout.ads_messagedetails_fragment);
  }
}
