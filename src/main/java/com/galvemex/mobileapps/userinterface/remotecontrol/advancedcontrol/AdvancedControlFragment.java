/*
 * A full-width dialog showing the advanced control layout. onCreateView inflates the binding and
 * resolves an AdvancedControlViewModel. It lets the view model set up the views with the binding
 * and this fragment, then binds it. onViewCreated sets a custom window animation, and onDismiss
 * passes the dismissal to an optional DialogListener after the base handling runs.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolFragmentBinding;

// @formatter:off

@SuppressWarnings("UnusedDeclaration")
public final class AdvancedControlFragment extends DialogFragmentBase<AdvancedControlViewModel>
{
  //region Properties

  private DialogListener dialogListener;

//endregion

  //region Methods

  @Override
  public boolean getIsWidthMatchParent() {
    return true;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    AdvancedcontrolFragmentBinding advancedControlFragmentBinding =
        DataBindingUtil.inflate(inflater, R.layout.advancedcontrol_fragment, container, false);
    viewModel = ViewModelResolver.resolve(AdvancedControlViewModel.class);
    // The view model receives the binding and this fragment before it is attached to the layout.
    viewModel.initializeViews(advancedControlFragmentBinding, this);
    advancedControlFragmentBinding.setViewModel(viewModel);
    return advancedControlFragmentBinding.getRoot();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    //Add our own animations
    Window window = getDialog().getWindow();
    // The animation style goes on the window of this fragment's dialog; the resource supplies the
    // window's animations.
    window.getAttributes().windowAnimations = R.style.AdvancedControl;
  }

  public void setDialogListener(DialogListener dialogListener) {
    this.dialogListener = dialogListener;
  }

  @Override
  public void onDismiss(final DialogInterface dialog) {
    super.onDismiss(dialog);
    // With no listener set, dismissal only runs the base handling.
    if (dialogListener != null) {
      dialogListener.onDismiss();
    }
  }


  public interface DialogListener {
    void onDismiss();
  }

//endregion
}
