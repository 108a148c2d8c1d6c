/*
 * Shows the left hearing device status. It inflates its data-bound layout, resolves a
 * HearingDeviceStatusViewModel into the inherited viewModel field, and hands that same instance to
 * the binding before returning the root view.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusLeftFragmentBinding;

// @formatter:off

@SuppressWarnings("UnusedDeclaration")
public final class HearingDeviceStatusLeftFragment extends FragmentBase<HearingDeviceStatusViewModel>
{
  //region Methods

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    HearingdevicestatusLeftFragmentBinding lfHearingDeviceStatusBinding = DataBindingUtil.inflate(inflater, R.layout.hearingdevicestatus_left_fragment, container, false);
    // The view model is resolved on each onCreateView, so a recreated view is bound to whichever
    // instance the resolver returns at that time.
    viewModel = ViewModelResolver.resolve(HearingDeviceStatusViewModel.class);
    lfHearingDeviceStatusBinding.setHearingDeviceViewModel(viewModel);
    return lfHearingDeviceStatusBinding.getRoot();
  }

//endregion
}
