/*
 * Remembers when the e-monitoring data was last posted (epoch milliseconds, null before the first
 * post), so that posting can be spaced out.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.data.local

interface EMonitoringStorage {
    var lastPostTimestamp: Long?
}
