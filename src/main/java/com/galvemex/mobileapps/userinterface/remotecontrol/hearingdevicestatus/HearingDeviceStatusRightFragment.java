/*
 * Shows the right hearing device status in the same way as the left fragment, using the right-side
 * layout. It resolves a HearingDeviceStatusViewModel into the inherited viewModel field and binds
 * that same instance before returning the root view.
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
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusRightFragmentBinding;

// @formatter:off

@SuppressWarnings("UnusedDeclaration")
public class HearingDeviceStatusRightFragment extends FragmentBase<HearingDeviceStatusViewModel>
{
  //region Methods

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    HearingdevicestatusRightFragmentBinding rfHearingDeviceStatusBinding = DataBindingUtil.inflate(inflater, R.layout.hearingdevicestatus_right_fragment, container, false);
    // The view model is resolved on each onCreateView, so a recreated view is bound to whichever
    // instance the resolver returns at that time.
    viewModel = ViewModelResolver.resolve(HearingDeviceStatusViewModel.class);
    rfHearingDeviceStatusBinding.setHearingDeviceViewModel(viewModel);
    return rfHearingDeviceStatusBinding.getRoot();
  }

//endregion
}
