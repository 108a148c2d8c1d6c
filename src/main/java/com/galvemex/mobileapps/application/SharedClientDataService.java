package com.galvemex.mobileapps.application;

/**
 * Client data shared with the hearing devices.
 */
public abstract class SharedClientDataService {
}
