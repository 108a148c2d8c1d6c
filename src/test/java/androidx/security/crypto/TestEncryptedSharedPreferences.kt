/*
 * Builds encrypted preferences over plain ones for tests, with Tink keys generated in memory on
 * each call.
 */
package androidx.security.crypto

import android.content.SharedPreferences
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.daead.DeterministicAeadConfig

/** Encrypted preferences over plain ones with in-memory Tink keys (no Android keystore under Robolectric). */
fun testEncryptedSharedPreferences(plain: SharedPreferences): EncryptedSharedPreferences {
    // Registration has to come before the templates are looked up and the primitives made.
    AeadConfig.register()
    DeterministicAeadConfig.register()
    // AES256_GCM encrypts values; AES256_SIV is deterministic, so equal keys encrypt alike and
    // stay findable.
    val aead = KeysetHandle.generateNew(KeyTemplates.get("AES256_GCM")).getPrimitive(Aead::class.java)
    val daead = KeysetHandle.generateNew(KeyTemplates.get("AES256_SIV")).getPrimitive(DeterministicAead::class.java)
    return EncryptedSharedPreferences("test", "test_master_key", plain, aead, daead)
}
