/*
 * Adapts a collector of LocationInfo maps so that it can receive maps of HiLocationInfo. Each
 * emitted value is cast to a map, each entry is converted with toLocationInfo under its original
 * key, and the resulting map is passed on to the wrapped collector.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.repository

import com.galvemex.hdfinder.data.LocationInfo
import com.galvemex.mobileapps.userinterface.hdfinder.data.HiLocationInfo
import kotlinx.coroutines.flow.FlowCollector

class HiLocationInfoRepositoryImplSpecialMapCollector<T>(
        private val collector: FlowCollector<Map<Any?, LocationInfo>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val map = value as Map<Any?, HiLocationInfo>?
        val locationInfoMap =
                map?.mapValues { (_, locationInfo) -> locationInfo.toLocationInfo() } ?: emptyMap()
        collector.emit(locationInfoMap)
    }
}
