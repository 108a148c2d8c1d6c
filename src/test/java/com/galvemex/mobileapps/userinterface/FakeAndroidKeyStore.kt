/*
 * Supplies in-memory implementations of the AndroidKeyStore KeyStore type and of AES key
 * generation under a single JCA provider. install registers the provider once per JVM; afterwards
 * KeyStore.getInstance("AndroidKeyStore") yields a Store and KeyGenerator.getInstance("AES",
 * "AndroidKeyStore") yields an AesGenerator. Both share the keys map, so a key generated under an
 * alias is found by Store under that same alias. install has to run before any code asks for the
 * provider, which Start does in @BeforeClass.
 */
package com.galvemex.mobileapps.userinterface

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no Android keystore: this JCA provider named AndroidKeyStore keeps the AES keys
 * that the app's encrypted preferences create in memory, so the real Application starts in tests.
 */
object FakeAndroidKeyStore {
    /**
     * Alias to key, shared by every Store and AesGenerator for the life of the JVM; the concurrent
     * map lets keys be generated and read from different threads.
     */
    private val keys = ConcurrentHashMap<String, SecretKey>()

    fun install() {
        // The name check keeps repeated calls from adding a second provider; addProvider appends
        // at the end, so providers registered earlier keep precedence when no provider name is
        // given.
        if (Security.getProvider(NAME) == null) Security.addProvider(KeyStoreProvider())
    }

    private const val NAME = "AndroidKeyStore"

    class KeyStoreProvider : Provider(NAME, "1.0", "in-memory Android keystore for tests") {
        init {
            // The JCA maps each service type and algorithm to a class name and instantiates it by
            // reflection, so both classes need public no-argument constructors.
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored; a missing alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        /**
         * No certificates are kept, so every certificate query returns null or false.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // The cast throws ClassCastException for a key that is not a SecretKey.
            keys[alias] = key as SecretKey
        }
        /**
         * Raw encoded keys and certificate entries are refused with UnsupportedOperationException.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * toList copies the aliases, so the enumeration does not see later additions or removals.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is written or read, so keys last only as long as the JVM.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Set only by the spec overload of engineInit, and required by engineGenerateKey.
         */
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        /**
         * engineGenerateKey requires the KeyGenParameterSpec form of init; this form and the
         * random-only form leave spec unchanged.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit

        override fun engineGenerateKey(): SecretKey {
            val keySpec = spec!!
            // The key comes from the JDK's SunJCE AES generator; of the spec, only the key size
            // and the alias are used.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(keySpec.keySize) }.generateKey()
            // Saving under the spec's alias is what lets Store return the generated key later.
            keys[keySpec.keystoreAlias] = key
            return key
        }
    }
}
