/*
 * Hilt_PairingDiscoveryFragment.inject casts the application's component to this interface and
 * calls it once per fragment instance.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

public interface PairingDiscoveryFragment_GeneratedInjector {
  void injectPairingDiscoveryFragment(PairingDiscoveryFragment pairingDiscoveryFragment);
}
