/*
 * Keeps a set of string ids under one key of a key-value store, serialised as a JSON array of
 * strings through Moshi. Each change reads the stored list, edits it and writes the whole list
 * back while holding the instance lock, so two changes on the same instance cannot overwrite each
 * other. The assisted factory makes one store per key.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import com.galvemex.mobileapps.application.util.parse
import com.galvemex.mobileapps.application.util.toJson
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class IdStore @AssistedInject constructor(
    @Assisted private val key: String,
    private val keyValueStore: KeyValueStore,
) {
    /**
     * Built on first use, then reused for every read and write.
     */
    private val jsonAdapter: JsonAdapter<List<String>> by lazy<JsonAdapter<List<String>>> {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(
                Types.newParameterizedType(
                    List::class.java,
                    String::class.java
                )
            )
    }

    /**
     * Returns true only when the id was new: with [a] stored, adding b writes [a, b] and returns
     * true, while adding a again writes nothing and returns false.
     */
    fun addId(id: String): Boolean =
        synchronized(this) {
            val readReceiptIds = getIds()

            if (!readReceiptIds.contains(id)) {
                val updatedList = readReceiptIds + id
                keyValueStore.storeString(
                    key,
                    updatedList.toJson(jsonAdapter)
                )

                return true
            }

            return false
        }

    /**
     * Mirrors addId and writes only when the id is present, returning whether anything was
     * removed.
     */
    fun removeId(id: String): Boolean =
        synchronized(this) {
            val readReceiptIds = getIds()

            if (readReceiptIds.contains(id)) {
                val updatedList = readReceiptIds - id
                keyValueStore.storeString(
                    key,
                    updatedList.toJson(jsonAdapter)
                )

                return true
            }

            return false
        }

    fun getIds(): List<String> {
        val readReceiptIdStringArray: String = keyValueStore.retrieveString(key, "")!!

        // A blank value, or one the parser yields null for, reads as an empty list.
        if (readReceiptIdStringArray.isNotBlank()) {
            val list: List<String>? =
                readReceiptIdStringArray.parse(jsonAdapter)
            if (list != null) {
                return list
            }
        }

        return listOf()
    }

    @AssistedFactory
    interface Factory {
        fun create(key: String): IdStore
    }
}
