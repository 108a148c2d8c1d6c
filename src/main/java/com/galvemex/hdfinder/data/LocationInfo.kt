/*
 * Positions used by the finder. LocationInfo is a located fix with the time it was taken (epoch
 * milliseconds), LatLng a bare coordinate pair. CachedLatLng is the stored form of a LatLng: one
 * "latitude,longitude" text, so it can key a stored map; reading it back parses that text.
 */
package com.galvemex.hdfinder.data

data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
) {
    fun toLatLng(): LatLng = LatLng(latitude, longitude)
}

data class LatLng(val latitude: Double, val longitude: Double)

data class CachedLatLng(val coordinates: String) {
    // Throws NumberFormatException or IndexOutOfBoundsException for text not written by toCachedLatLng.
    fun toLatLng(): LatLng = coordinates.split(',').let { LatLng(it[0].toDouble(), it[1].toDouble()) }
}

fun LatLng.toCachedLatLng(): CachedLatLng = CachedLatLng("$latitude,$longitude")
