/*
 * Keeps custom program names for one fixed set of devices, with an in-memory map keyed by program
 * key name in front of the shared SharedStorage. Writes and resets update the map first and then
 * pass the change to storage, whose completion reports the result of persisting it. Reads check
 * the map first, then fall back to storage and cache what it returns.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.getDeviceIoInstance
import com.galvemex.logandevicesupport.utilities.sharedStorage.SharedStorage
import com.galvemex.logandevicesupport.utilities.sharedStorage.SharedStorageProvider
import com.galvemex.logandevicesupport.utilities.toPublic

class CustomProgramNameRepository(val devices: Set<LDSDevice>) {
    /**
     * Read once at construction; when it is null, every storage step below is skipped.
     */
    internal val sharedStorage: SharedStorage? = SharedStorageProvider.sharedStorage

    // In-memory cache
    private val nameCache = mutableMapOf<String, String>()

    fun setCustomName(
        keyName: String,
        customName: String,
        completion: (LDSResult<Unit>) -> Unit
    ) {
        if (keyName.isBlank()) {
            completion(
                LDSResult.Failure(
                    LDSError.GeneralError(
                        "Key name cannot be empty"
                    )
                )
            )
            return
        }

        // The name is cached before the asynchronous save, so getCustomName returns the new name
        // even while persisting is still running or after it fails.
        nameCache[keyName] = customName
        getDeviceIoInstance().privacyLogger.debug(
            "CustomProgramNameRepository: ",
            "Save $keyName - $customName to SharedStorage".toPublic()
        )
        if (sharedStorage == null) {
            completion(LDSResult.Failure(LDSError.GeneralError("Shared storage is unavailable")))
            return
        }
        sharedStorage?.save(devices, customName, keyName, completion)
    }

    fun getCustomName(keyName: String): String? {
        if (keyName.isBlank()) return null

        // Check memory cache first
        if (nameCache.containsKey(keyName)) {
            return nameCache[keyName]
        }

        // loadValue gives an empty string rather than null for an unknown key, so when storage is
        // present that empty string is cached and returned.
        val sharedPref: String? = sharedStorage?.loadValue(devices, keyName)

        if (sharedPref != null) {
            nameCache[keyName] = sharedPref
        }
        return sharedPref
    }

    fun resetCustomName(
        keyName: String,
        completion: (LDSResult<Unit>) -> Unit
    ) {
        if (keyName.isBlank()) {
            completion(
                LDSResult.Failure(
                    LDSError.GeneralError(
                        "Key name cannot be empty"
                    )
                )
            )
            return
        }

        nameCache.remove(keyName)
        if (sharedStorage == null) {
            completion(LDSResult.Failure(LDSError.GeneralError("Shared storage is unavailable")))
            return
        }
        sharedStorage?.remove(keyName, devices, completion)
    }

    fun clearCache() {
        nameCache.clear()
    }
}
