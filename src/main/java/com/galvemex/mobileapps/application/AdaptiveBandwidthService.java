package com.galvemex.mobileapps.application;

/**
 * Adaptive bandwidth setting of the hearing devices.
 */
public abstract class AdaptiveBandwidthService {
}
