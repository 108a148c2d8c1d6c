/*
 * Stand-in for the platform-abstraction SDK library (not available here): the SDK's encrypted
 * key-value store, which the app's dependency container hands out. It keeps the strings in the
 * SharedPreferences it is given (the app gives it encrypted ones); a key never stored reads null.
 */
package com.galvemex.platformabstraction.storage

import android.content.SharedPreferences

class EncryptedKeyValueStore(private val preferences: SharedPreferences) {
    fun storeString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun retrieveString(key: String): String? = preferences.getString(key, null)
}
