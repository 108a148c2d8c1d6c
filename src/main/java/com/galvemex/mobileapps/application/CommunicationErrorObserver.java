package com.galvemex.mobileapps.application;

/**
 * Told the communication errors per side when registered and on every change.
 */
public abstract class CommunicationErrorObserver {
    public abstract void onCommunicationErrorChanged(CommunicationErrorDescriptorActionSideCollection communicationErrorActionSideCollection);
}
