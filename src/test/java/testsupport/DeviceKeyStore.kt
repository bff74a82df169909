/*
 * Stands in for the "AndroidKeyStore" JCA provider so that code asking for that KeyStore or an AES
 * KeyGenerator works on the host. Both registered classes are created by the JCA from their class
 * names, so they hold no keys themselves. Instead they share one in-memory map in this object: a
 * generator initialised with a KeyGenParameterSpec stores each key it makes under that spec's
 * alias, and the KeyStore reads, lists and deletes entries in the same map. install must run
 * before the app's key code, and it empties the map each time.
 */
package testsupport

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The device's "AndroidKeyStore" (secure hardware that Robolectric's host lacks): AES keys made by
 * its KeyGenerator, kept in memory under the alias of their KeyGenParameterSpec.
 */
object DeviceKeyStore : Provider("AndroidKeyStore", "1.0", "the device key store, in memory") {
    /**
     * Alias to key, shared by every Generator and Store instance the JCA creates.
     */
    private val stored = mutableMapOf<String, SecretKey>()

    init {
        // Registered by class name; the JCA creates each SPI with its no-argument constructor when
        // getInstance asks for it.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    fun install() {
        // Keys made in an earlier test would otherwise still be found under their aliases.
        stored.clear()
        // One per JVM: a provider left by another sandbox's class loader is replaced.
        Security.removeProvider(name)
        Security.addProvider(this)
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        /**
         * Any other parameter spec fails the cast; the alias is only remembered until the key is
         * made.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        /**
         * Each call makes a fresh random 32-byte (256-bit) AES key and replaces any key already
         * under the alias.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { stored[alias] = it }
    }

    class Store : KeyStoreSpi() {
        /**
         * Nothing to read: the map is the whole store, so loading keeps the keys already made.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineGetKey(alias: String, password: CharArray?): Key? = stored[alias]
        override fun engineContainsAlias(alias: String) = alias in stored
        /**
         * A copy of the keys, so deleting entries while iterating does not disturb the
         * enumeration.
         */
        override fun engineAliases() = Collections.enumeration(stored.keys.toList())
        override fun engineSize() = stored.size
        override fun engineDeleteEntry(alias: String) { stored.remove(alias) }
        override fun engineIsKeyEntry(alias: String) = alias in stored
        /**
         * No certificates are ever kept; every certificate lookup below gives false or null.
         */
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Only secret keys can be set; any other key type fails the cast.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { stored[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate?) = throw UnsupportedOperationException()
        /**
         * Nothing is written out: keys live only in memory until install clears them.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    }
}
