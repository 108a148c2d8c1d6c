package com.galvemex.mobileapps.application;

/**
 * Receives the usage of each side once per request; null for a side without a value.
 */
public abstract class HIUsageReceiver {
    public abstract void receive(HIUsage leftResult, HIUsage rightResult);
}
