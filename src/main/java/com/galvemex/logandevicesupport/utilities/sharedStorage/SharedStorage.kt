/*
 * Persists custom program names, grouped per device set, as one JSON document under a single
 * DataStore preferences entry. An in-memory CustomNameStorage mirrors that document.
 * loadRepository must run first to fill it, loadValue then reads only from memory, and save and
 * remove change memory synchronously before saveRepository writes the whole structure back on the
 * coroutine scope. Completions run on that scope, so callers are notified off the calling thread.
 */
package com.galvemex.logandevicesupport.utilities.sharedStorage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.getDeviceIoInstance
import com.galvemex.logandevicesupport.utilities.toPublic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class SharedStorage (val userPreferences: DataStore<Preferences>,
                     private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)) {

    private val TAG = "SharedStorage:"
    /**
     * Shared mutable state that loadValue reads and that save, remove and loadRepository replace
     * or change; it stays empty until loadRepository succeeds.
     */
    private var customNameStorage = CustomNameStorage(mutableListOf())

    /**
     * Guards customNameStorage: save and remove change it on the caller's thread while
     * saveRepository encodes it and loadRepository replaces it on the scope.
     */
    private val storageLock = Any()

    /**
     * The names for every device set are serialized together under this one key, so each save
     * rewrites all of them.
     */
    private val deviceKey: Preferences.Key<String> =
        stringPreferencesKey("device_map")

    fun saveRepository(completion:
                                (LDSResult<Unit>) -> Unit) {
        scope.launch {
            try {
                // Encodes the in-memory state as it is when the coroutine runs, not as it was when
                // saveRepository was called.
                val jsonString = synchronized(storageLock) { Json.encodeToString(CustomNameStorage.serializer(), customNameStorage) }
                getDeviceIoInstance().privacyLogger
                    .debug(TAG, "Json String of Saved Preferences: $jsonString".toPublic())
                userPreferences.edit { preferences ->
                    preferences[deviceKey] = jsonString
                }
                getDeviceIoInstance().privacyLogger
                    .debug(TAG, "Saved preferences: $customNameStorage".toPublic())
                completion(LDSResult.Success(Unit))
            } catch (e: Exception) {
                getDeviceIoInstance().privacyLogger
                    .error(TAG, "Unable to save preferences: ${e.message}".toPublic())
                completion(LDSResult.Failure(LDSError.GeneralError("Unable to save preferences")))
            }
        }
    }

    fun loadRepository(completion:
                                (LDSResult<CustomNameStorage>) -> Unit) {
        scope.launch {
            try {
                val cachedData = userPreferences.data.first()
                // A missing entry is treated like a blank one and gives an empty repository.
                val jsonString = cachedData[deviceKey] ?: ""

                synchronized(storageLock) {
                    if (jsonString.isNotBlank()) {
                        getDeviceIoInstance().privacyLogger
                            .debug(TAG, "Load preferences: JSON String Value $jsonString".toPublic())
                        val json = Json
                        customNameStorage = json.decodeFromString(CustomNameStorage.serializer(), jsonString)
                        // Rebuilds the storage around a new mutable copy of the decoded list.
                        customNameStorage = CustomNameStorage(customNameStorage.all.toMutableList())
                    } else {
                        getDeviceIoInstance().privacyLogger
                            .debug(TAG, "Load preferences: Returning Empty Repo".toPublic())
                        customNameStorage = CustomNameStorage(mutableListOf())
                    }
                }
                getDeviceIoInstance().privacyLogger
                    .debug(TAG, "Load preferences: $customNameStorage".toPublic())

                completion(LDSResult.Success(customNameStorage))
            } catch (e: Exception) {
                // On any failure, such as malformed JSON, memory is reset to an empty repository,
                // so loadValue finds nothing afterwards.
                synchronized(storageLock) { customNameStorage = CustomNameStorage(mutableListOf()) }
                getDeviceIoInstance().privacyLogger
                    .error(TAG, "Unable to load customNameRepo: ${e.message}".toPublic())
                completion(LDSResult.Failure(LDSError.GeneralError(e.message.toString())))
            }
        }
    }

    /**
     * Fire-and-forget save whose result is discarded.
     */
    fun savePreferences() {
        saveRepository() { _ ->
        }
    }

    fun save(
        devices:Set<LDSDevice>,
        value: String,
        forKey: String,
        completion: (LDSResult<Unit>) -> Unit
    ) {
        val customName = CustomName(forKey,value)
        // Names are grouped by a key derived from the device serial numbers, so the same set of
        // devices always maps to the same group.
        val key = createKey(devices)

        synchronized(storageLock) {
            getDeviceIoInstance().privacyLogger
                .debug(TAG, "CustomRepo: Before Adding: ${customNameStorage}".toPublic())
            // For an existing group, the old entry for this program key is removed before the new one
            // is added, and the group is written back. Otherwise a new group holding just this name is
            // appended.
            val customNames = customNameStorage.all.find { it.key == key }
            customNames?.remove(forKey)
            if(customNames != null) {
                customNames.add(customName)
            }
            if (customNames != null) {
                customNames.update(customName)
                customNameStorage.update(customNames)
            } else {
                val newCollection = CustomNames(
                    devices = devices,
                    customNameList = listOf(customName)
                )
                customNameStorage.add(newCollection)
            }
            getDeviceIoInstance().privacyLogger
                .debug(TAG, "CustomRepo: After Adding: ${customNameStorage}".toPublic())
        }
        saveRepository(completion)
    }

    /**
     * Reads only memory, so it returns an empty string until loadRepository has filled the
     * storage, and also whenever the group or the program key is missing.
     */
    fun loadValue(devices:Set<LDSDevice>,
                           programInstanceKeyName: String): String {
        val key = createKey(devices)
        val preferences = customNameStorage.all.find { it.key == key }

        return preferences?.customNameList?.find {
            it.programInstanceKeyName == programInstanceKeyName }?.programInstanceCustomName ?: ""
    }

    fun remove(programInstanceKeyName: String, devices: Set<LDSDevice>,
                        completion: (LDSResult<Unit>) -> Unit) {
        val key = createKey(devices = devices)

        synchronized(storageLock) {
            val preferences = customNameStorage.all.find { it.key == key }
            preferences?.remove(programInstanceKeyName = programInstanceKeyName)
            // When no group matches the devices, nothing is written and success is reported straight
            // away.
            preferences?.let{
                customNameStorage.update(it)
                saveRepository(completion)
            } ?: completion(LDSResult.Success(
                Unit))
        }
    }
}
