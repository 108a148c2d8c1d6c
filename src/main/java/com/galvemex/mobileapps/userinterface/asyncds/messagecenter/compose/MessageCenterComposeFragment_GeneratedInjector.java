/*
 * Hilt's entry point for injecting MessageCenterComposeFragment, written by hand: the application's
 * single component extends it.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

public interface MessageCenterComposeFragment_GeneratedInjector {
  void injectMessageCenterComposeFragment(MessageCenterComposeFragment messageCenterComposeFragment);
}
