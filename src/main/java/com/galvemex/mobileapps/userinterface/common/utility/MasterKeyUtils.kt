/*
 * The master key behind encrypted shared preferences: an AES256-GCM key kept in the Android
 * KeyStore under an alias (created on first use), and its removal when the store has to be reset.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.content.Context
import androidx.security.crypto.MasterKey
import java.security.KeyStore

private const val ANDROID_KEY_STORE = "AndroidKeyStore"

fun getMasterKey(context: Context, masterKeyAlias: String): MasterKey =
    MasterKey.Builder(context, masterKeyAlias)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

fun deleteMasterKey(masterKeyAlias: String) {
    KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }.deleteEntry(masterKeyAlias)
}
