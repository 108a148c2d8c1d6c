package com.galvemex.mobileapps.application;

/**
 * Metrics of the app's use.
 */
public abstract class MetricsService {
}
