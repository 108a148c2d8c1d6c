/*
 * Keeps the e-monitoring posting time in the encrypted preferences.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.data.local

import androidx.security.crypto.EncryptedSharedPreferences
import javax.inject.Inject

class SecureEMonitoringStorage @Inject constructor(
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
) : EMonitoringStorage {
    /**
     * contains is checked first because getLong needs a default; without that check an absent key
     * would read as 0 instead of null.
     */
    override var lastPostTimestamp: Long?
        get() = if (encryptedSharedPreferences.contains(KEY_LAST_POST)) encryptedSharedPreferences.getLong(KEY_LAST_POST, 0L) else null
        set(value) {
            // Null removes the key, so a later read is null again; apply updates the in-memory
            // values at once and writes to disk later.
            encryptedSharedPreferences.edit().apply { if (value == null) remove(KEY_LAST_POST) else putLong(KEY_LAST_POST, value) }.apply()
        }

    companion object {
        private const val KEY_LAST_POST = "emonitoring_last_post_timestamp"
    }
}
