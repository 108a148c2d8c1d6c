/*
 * Hilt_LocationErrorFragment casts the application component to this to inject fields.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location.error;

public interface LocationErrorFragment_GeneratedInjector {
  void injectLocationErrorFragment(LocationErrorFragment locationErrorFragment);
}
