/*
 * Log entries kept in encrypted preferences under a fixed key prefix, apart from other keys.
 */
package com.galvemex.mobileapps.userinterface.analytics

import androidx.security.crypto.EncryptedSharedPreferences

internal class LogFileStorage(encryptedSharedPreferences: EncryptedSharedPreferences) :
    EncryptedSharedPreferencesFileStorage(encryptedSharedPreferences, "OPTIMA_LOGS-")
