/*
 * Binds the ratingdetails_fragment layout to a RatingDetailsViewModel. It holds the comment field,
 * the scrolling item list, the root layout and the submit button as fixed references, plus the
 * current view model. Static factories create an instance by inflating the layout or by binding an
 * existing view through ViewDataBinding with this layout id. A concrete subclass supplies
 * setViewModel and the view updates.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsViewModel;

public abstract class RatingdetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText ratingdetailsComment;

  @NonNull
  public final ScrollView ratingdetailsItems;

  @NonNull
  public final RelativeLayout ratingdetailsRoot;

  @NonNull
  public final Button ratingdetailsSubmitButton;

  /**
   * Stays null until setViewModel runs; getViewModel returns this field, and the subclass reads it
   * when it refreshes the views.
   */
  @Bindable
  protected RatingDetailsViewModel mViewModel;

  /**
   * The four views are located by the subclass and passed in positionally; the local field count
   * tells the base class how many observable objects may be registered.
   */
  protected RatingdetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText ratingdetailsComment, ScrollView ratingdetailsItems,
      RelativeLayout ratingdetailsRoot, Button ratingdetailsSubmitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingdetailsComment = ratingdetailsComment;
    this.ratingdetailsItems = ratingdetailsItems;
    this.ratingdetailsRoot = ratingdetailsRoot;
    this.ratingdetailsSubmitButton = ratingdetailsSubmitButton;
  }

  public abstract void setViewModel(@Nullable RatingDetailsViewModel viewModel);

  @Nullable
  public RatingDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RatingdetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so most callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingdetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<RatingdetailsFragmentBinding>inflateInternal(inflater, R.layout.ratingdetails_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RatingdetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingdetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is detached until the caller places it.
    return ViewDataBinding.<RatingdetailsFragmentBinding>inflateInternal(inflater, R.layout.ratingdetails_fragment, null, false, component);
  }

  public static RatingdetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingdetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout; ViewDataBinding.bind is given
    // the layout id for that check.
    return (RatingdetailsFragmentBinding)bind(component, view, R.layout.ratingdetails_fragment);
  }
}
