package com.galvemex.mobileapps.application;

/**
 * Where a communication error arose.
 */
public enum CommunicationErrorSource {
    CONNECTION,
    INFO
}
