/*
 * Keeps the platform-abstraction key-value store in SharedPreferences. SharedPreferences has no
 * double or date type: a double is kept as the bits of its long representation and a date as its
 * epoch milliseconds. Writes reach the file in the background; reads see them at once.
 */
package com.galvemex.mobileapps.platformabstraction.storage.impl

import android.content.SharedPreferences
import com.galvemex.mobileapps.platformabstraction.KeyValueStore as BaseKeyValueStore
import java.util.Date

class KeyValueStore(private val preferences: SharedPreferences) : BaseKeyValueStore() {

    override fun hasKey(key: String): Boolean = preferences.contains(key)

    override fun storeBool(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    override fun retrieveBool(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    override fun storeDouble(key: String, value: Double) = preferences.edit().putLong(key, value.toRawBits()).apply()

    override fun retrieveDouble(key: String, defaultValue: Double): Double =
        if (preferences.contains(key)) Double.fromBits(preferences.getLong(key, 0)) else defaultValue

    override fun storeString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    override fun retrieveString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    override fun storeDate(key: String, value: Date) = preferences.edit().putLong(key, value.time).apply()

    override fun retrieveDate(key: String, defaultValue: Date): Date =
        if (preferences.contains(key)) Date(preferences.getLong(key, 0)) else defaultValue
}
