/*
 * Provides fakes for the hdfinder use case tests. FakeDeviceStates serves the device states and
 * the paired group from two MutableStateFlows that tests set directly. FakeLocations covers the
 * location, HI location and finder manager roles in one object, recording subscription changes and
 * saved location maps.
 */
package com.galvemex.hdfinder.usecase

import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.hdfinder.api.LocationCollectionContext
import com.galvemex.hdfinder.data.CachedAddress
import com.galvemex.hdfinder.data.CachedLatLng
import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.data.LocationInfo
import com.galvemex.hdfinder.data.PairedHiGroup
import com.galvemex.hdfinder.models.HiState
import com.galvemex.hdfinder.repository.HiLocationInfoRepository
import com.galvemex.hdfinder.repository.LocationTrackingRepository
import com.galvemex.hdfinder.repository.PairedHiGroupRepository
import com.galvemex.hdfinder.repository.RemoteControlDeviceStatesRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each side starts with the state given in the vararg pairs, and a side that is not listed is
 * absent from the map.
 */
class FakeDeviceStates(vararg states: Pair<HiSide, HiState?>) :
    RemoteControlDeviceStatesRepository, PairedHiGroupRepository {
    val states = MutableStateFlow(mapOf(*states))
    /**
     * Both sides are paired until a test replaces the value.
     */
    val paired = MutableStateFlow(PairedHiGroup(HiSide.entries.toSet()))
    /**
     * The mutable flows themselves are returned, so a test's writes reach collectors directly.
     */
    override fun getDeviceStatesFlow() = states
    override fun getPairedHiGroupFlow() = paired
}

class FakeLocations : LocationTrackingRepository, HiLocationInfoRepository, HDFinderManager {
    override val deviceLocationFlow = MutableStateFlow<LocationInfo?>(null)
    override val globalLocationEnabledFlow = MutableStateFlow(true)
    /**
     * The flow is nullable so a test can set null; LocationUseCasesTest does this to stop saving.
     */
    val hdFinderEnabled = MutableStateFlow<Boolean?>(true)
    var current: LocationInfo? = null
    /**
     * Stays null until the first request or removal call, then holds the result of the latest one.
     */
    var subscribed: Boolean? = null
    /**
     * Each saveHiLocation call appends its map, so one call covering two sides makes one entry.
     */
    val saved = mutableListOf<Map<HiSide, LocationInfo>>()

    override fun requestDeviceLocationUpdates() { subscribed = true }
    override fun removeDeviceLocationUpdates() { subscribed = false }
    /**
     * Returns whatever current holds, which is null by default.
     */
    override suspend fun getCurrentLocationInfo() = current

    override val hisLocationMapFlow = MutableStateFlow(emptyMap<HiSide, LocationInfo>())
    override val cachedAddressMap = emptyMap<CachedLatLng, CachedAddress>()
    override fun saveHiLocation(hiLocationInfoList: Map<HiSide, LocationInfo>) { saved += hiLocationInfoList }
    /**
     * The remaining members do nothing or return empty values.
     */
    override fun removeHisLocation() {}
    override fun saveCachedAddress(coordinates: CachedLatLng, address: CachedAddress) {}

    override fun isHDFinderEnabled() = hdFinderEnabled
    override fun setHDFinderEnabled(enabled: Boolean) { hdFinderEnabled.value = enabled }
    override suspend fun collectLocationIfPossible(context: LocationCollectionContext) {}
}
