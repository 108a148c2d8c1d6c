/*
 * The stored form of a hearing instrument's last known location (epoch milliseconds for the
 * time), kept as JSON in the finder's secure storage.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.data

import com.galvemex.hdfinder.data.LocationInfo

data class HiLocationInfo(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
) {
    fun toLocationInfo(): LocationInfo = LocationInfo(latitude, longitude, timestamp)
}

fun LocationInfo.toHiLocationInfo(): HiLocationInfo = HiLocationInfo(latitude, longitude, timestamp)
