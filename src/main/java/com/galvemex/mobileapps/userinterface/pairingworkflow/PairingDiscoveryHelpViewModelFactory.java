package com.galvemex.mobileapps.userinterface.pairingworkflow;

import androidx.fragment.app.DialogFragment;

import java.io.Serializable;

/**
 * The PairingDiscoveryHelpViewModelFactory factory, which generates instances of type
 * PairingDiscoveryHelpViewModel.
 */
public final class PairingDiscoveryHelpViewModelFactory implements Serializable
{
  //region Interface

  /**
   * Creates a PairingDiscoveryHelpViewModel instance.
   *
   * @param helpImage        The help image resource id.
   * @param descriptionText  The description text resource id.
   * @param parentDialogFragment The parent dialog fragment.
   */

  public PairingDiscoveryHelpViewModel createPairingDiscoveryHelpViewModel(int helpImage, int descriptionText,
                                                                           DialogFragment parentDialogFragment) {
    // Each call builds a new view model; the factory keeps no fields, so any serialized copy
    // produces the same results.
    return new PairingDiscoveryHelpViewModel(helpImage, descriptionText, parentDialogFragment);
  }

//endregion
}
