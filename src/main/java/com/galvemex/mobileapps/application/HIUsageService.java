package com.galvemex.mobileapps.application;

/**
 * Usage of the hearing devices by sound situation, read on request.
 */
public abstract class HIUsageService {
    public abstract void getAsync(HIUsageReceiver receiver);
}
