/*
 * Component entry point that fills a PairingCompletedFragment's @Inject fields, including its view
 * model.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

public interface PairingCompletedFragment_GeneratedInjector {
  void injectPairingCompletedFragment(PairingCompletedFragment pairingCompletedFragment);
}
