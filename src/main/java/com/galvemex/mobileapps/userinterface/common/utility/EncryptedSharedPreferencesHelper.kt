/*
 * Opens EncryptedSharedPreferences for a file name and master key alias. If opening throws, it
 * deletes the key and the file and opens them again, so the stored values are lost but the caller
 * still gets a usable store.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences

/**
 * Any exception from the first attempt triggers the reset. An exception from the second attempt is
 * not caught and reaches the caller.
 */
@Suppress("TooGenericExceptionCaught")
fun createEncryptedSharedPreferencesWithReset(
    context: Context,
    filename: String,
    masterKeyAlias: String
): EncryptedSharedPreferences {
    val sharedPreferences = try {
        context.getEncryptedSharedPreferences(
            filename,
            masterKeyAlias
        )
    } catch (e: Exception) {
        // Drop the master key and the stored file, then create them anew
        deleteMasterKey(masterKeyAlias)
        with(context) {
            deleteSharedPreferences(filename)
        }
        context.getEncryptedSharedPreferences(
            filename,
            masterKeyAlias
        )
    }

    return sharedPreferences
}

/**
 * Keys are encrypted with AES256_SIV and values with AES256_GCM, and the result of create is cast
 * to EncryptedSharedPreferences.
 */
fun Context.getEncryptedSharedPreferences(
    filename: String,
    masterKeyAlias: String
): EncryptedSharedPreferences =
    EncryptedSharedPreferences.create(
        this,
        filename,
        getMasterKey(this, masterKeyAlias),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    ) as EncryptedSharedPreferences
