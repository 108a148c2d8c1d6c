/*
 * Binds the ratingdeactivation_dialogfragment layout to a RatingDeactivationDialogViewModel. It
 * holds the code entry field, the spinner and the current view model. Static factories create an
 * instance either by inflating the layout or by binding an existing view, always through
 * ViewDataBinding with this layout id. A concrete subclass provides setViewModel and the update
 * logic.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingDeactivationDialogViewModel;

public abstract class RatingdeactivationDialogfragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText myratingdeactivationCodeEdittext;

  @NonNull
  public final SpinnerControl volumecontrolLeftspinner;

  /**
   * Observable model read by the subclass when it refreshes the views; it stays null until
   * setViewModel is called, and getViewModel returns it as is.
   */
  @Bindable
  protected RatingDeactivationDialogViewModel mViewModel;

  /**
   * The subclass locates both views and passes them in; the local field count tells the base class
   * how many observable objects this binding can register.
   */
  protected RatingdeactivationDialogfragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText myratingdeactivationCodeEdittext,
      SpinnerControl volumecontrolLeftspinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myratingdeactivationCodeEdittext = myratingdeactivationCodeEdittext;
    this.volumecontrolLeftspinner = volumecontrolLeftspinner;
  }

  public abstract void setViewModel(@Nullable RatingDeactivationDialogViewModel viewModel);

  @Nullable
  public RatingDeactivationDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RatingdeactivationDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingdeactivationDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // inflated view itself.
    return ViewDataBinding.<RatingdeactivationDialogfragmentBinding>inflateInternal(inflater, R.layout.ratingdeactivation_dialogfragment, root, attachToRoot, component);
  }

  @NonNull
  public static RatingdeactivationDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingdeactivationDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout parameters come from no container until
    // the caller adds it somewhere.
    return ViewDataBinding.<RatingdeactivationDialogfragmentBinding>inflateInternal(inflater, R.layout.ratingdeactivation_dialogfragment, null, false, component);
  }

  public static RatingdeactivationDialogfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingdeactivationDialogfragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view is the root of this same layout; ViewDataBinding.bind is
    // given the layout id for that match.
    return (RatingdeactivationDialogfragmentBinding)bind(component, view, R.layout.ratingdeactivation_dialogfragment);
  }
}
