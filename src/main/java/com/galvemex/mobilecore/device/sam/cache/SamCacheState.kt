/*
 * A snapshot of the counters and availability that cached objects were read under; each
 * has…Changed check compares it with a newer snapshot, and a default snapshot is unavailable with
 * every id zero.
 */
package com.galvemex.mobilecore.device.sam.cache

enum class Availability { AVAILABLE, UNAVAILABLE }

/** The device state the cached objects were valid for */
data class SamCacheState(
    val bootCycleId: Long = 0,
    val volatileAccessId: Long = 0,
    val persistentAccessId: Long = 0,
    val transactionId: Long = 0,
    val availability: Availability = Availability.UNAVAILABLE,
) {
    val isAvailable get() = availability == Availability.AVAILABLE
    val isUnavailable get() = availability == Availability.UNAVAILABLE

    fun hasBootCycleIdChanged(newState: SamCacheState) = bootCycleId != newState.bootCycleId
    fun hasVolatileIdChanged(newState: SamCacheState) = volatileAccessId != newState.volatileAccessId
    fun hasTransactionIdChanged(newState: SamCacheState) = transactionId != newState.transactionId
    /**
     * Only a rise counts here: an equal or lower new persistent id gives false, while the other
     * checks report any difference.
     */
    fun hasPersistentIdIncreased(newState: SamCacheState) = newState.persistentAccessId > persistentAccessId
}
