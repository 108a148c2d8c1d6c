/*
 * Hilt's entry point for injecting MessageDetailsComposeFragment, written by hand: the application's
 * single component extends it.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

public interface MessageDetailsComposeFragment_GeneratedInjector {
  void injectMessageDetailsComposeFragment(MessageDetailsComposeFragment messageDetailsComposeFragment);
}
