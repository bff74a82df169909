/*
 * Signs API request messages with HMAC-SHA1 and hashes salted values with SHA-256. signRequest
 * turns an endpoint name into a key string from one of the native lookup functions, keys a new Mac
 * with it, and hex-encodes the digest through toHex. getSaltedSha256Base64 and encodePassword send
 * their input through the native getSalt before hashing. Every external function here is bound to
 * native code, so the native library has to be loaded before any of them is called.
 */
package com.alvolio

import android.util.Base64
import app.ui.helpers.toStringOrEmpty
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Helper class to sign API requests.
 */
object Crypto {

    /**
     * @param endpoint API endpoint name, e.g. "Login", "GetMenuItems", etc.
     * @param message The message to sign
     * @param version Passed on to the key lookup of the endpoints whose key depends on it
     * @return The HMAC-SHA1 signature as a lowercase hex string.
     */
    @JvmStatic
    fun signRequest(endpoint: String, message: String, version: String): String {
        // A new Mac is created on each call, so no Mac instance is shared between calls or
        // threads.
        val mac = Mac.getInstance("HmacSHA1")
        // Matching is exact and case-sensitive, so "login" does not select the "Login" branch.
        // Seven lookups receive the version argument and the rest take none. Any other name takes
        // the else branch.
        val keyString = when (endpoint) {
            "GetMenuItems" -> getMenuItems()
            "StoreOrderingHours" -> getStoreOrderingHours()
            "FindDeliveryStore" -> getFindDeliveryStore()
            "GetOrderHistoryForAccount" -> getOrderHistoryForAccount()
            "GetPrizeDetails" -> getPrizeDetails()
            "Login" -> login()
            "PasswordInquiry" -> passwordInquiry()
            "ChangePassword" -> changePassword()
            "CanStoreDeliver" -> canStoreDeliver()
            "GetCartTotalPrices" -> getCartTotalPrices()
            "GetCustomerInfo" -> getCustomerInfo()
            "GetPaymentTokensForAccount" -> getPaymentTokensForAccount(version)
            "OrderValidation" -> orderValidation()
            "CreateCustomerAccount" -> createCustomerAccount()
            "CreateGenericAccount" -> createGenericAccount()
            "DeleteAccount" -> deleteAccount()
            "DeleteFavoriteOrder" -> deleteFavoriteOrder()
            "Process3DSPayment" -> process3DSPayment()
            "CVVCheckoutAuthorization" -> cvvCheckoutAuthorization(version)
            "GetPreviousOrderForAccount" -> getPreviousOrderForAccount()
            "UpdateAccount" -> updateAccount()
            "ConfirmOrder" -> confirmOrder(version)
            "LinkOrderToAccount" -> linkOrderToAccount()
            "GetUpsellItem" -> getUpsellItem()
            "GetFavoriteOrder" -> getFavoriteOrder()
            "AddFavoriteOrder" -> addFavoriteOrder()
            "GetFavoriteItems" -> getFavoriteItems()
            "AddFavoriteItems" -> addFavoriteItems()
            "GetCustomImages" -> getCustomImages()
            "RemoveFavoriteItems" -> removeFavoriteItems()
            "GetCustomMenu" -> getCustomMenu(version)
            "GetCustomMenuPrice" -> getCustomMenuPrice()
            "GetClosestStores" -> getClosestStores()
            "GetStoreByLocationNumber" -> getStoreByLocationNumber()
            "ValidateNIT" -> validateNIT()
            "RegisterToken" -> registerToken(version)
            "AppLog" -> appLog()
            "GetOrderDetails" -> getOrderDetails()
            "order-tracker" -> getOrderTrackerInfo()
            "GenerateJWT" -> generateJWT()
            "GenerateKey" -> generateCybersourceKey()
            "Validate3DSPayment" -> validate3DSPayment()
            "IsRiskyCustomer" -> isRiskyCustomer(version)
            "SendEmail" -> sendEmail()
            "CreateNotificationHubRegistration" -> createNotificationHubRegistration()
            "RemovePaymentTokenFromAccount" -> removePaymentTokenFromAccount(version)
            else -> ""
        }
        // The key is the UTF-8 encoding of the looked-up string, and the message is encoded the
        // same way on the next line.
        mac.init(SecretKeySpec(keyString.toByteArray(StandardCharsets.UTF_8), "HmacSHA1"))
        // HMAC-SHA1 yields 20 bytes, so the result is always 40 lowercase hex characters.
        return toHex(mac.doFinal(message.toByteArray(StandardCharsets.UTF_8)))
    }

    /**
     * Lowercase hex digits used by [toHex].
     */
    private val HEX_DIGITS = "0123456789abcdef".toCharArray()

    /**
     * Writes each byte as two lowercase hex characters, high nibble first, into an array twice the
     * input length. An empty array gives an empty string.
     */
    fun toHex(bytes: ByteArray): String {
        val result = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            // Masking with 0xFF maps the signed byte into 0..255, so the array indices below are
            // never negative. For example, byte -16 becomes 240, which gives "f0".
            val byte = bytes[i].toInt() and 0xFF
            // The high nibble selects the first character: for 0x3C, 0x3C ushr 4 = 3 gives '3',
            // and the next line's 0x3C and 0x0f = 12 gives 'c'.
            result[i * 2] = HEX_DIGITS[byte ushr 4]
            result[i * 2 + 1] = HEX_DIGITS[byte and 0x0f]
        }
        return String(result)
    }

    /**
     * Lazy init. for random number.
     */
    object SecureRandomHolder {
        /**
         * As an object property, this SecureRandom is created on first access to
         * SecureRandomHolder, not when Crypto loads.
         */
        val random = SecureRandom()
    }

    /**
     * Hashes the natively salted value with SHA-256 and returns it as Base64.
     */
    @JvmStatic
    fun getSaltedSha256Base64(value: String?, phrase: String?): String {
        val lowerCase = value?.lowercase()
        // The native getSalt builds the actual string that is hashed from the lowercased value and
        // the phrase.
        val combined = getSalt(lowerCase.toStringOrEmpty(), phrase.toStringOrEmpty())
        val md = MessageDigest.getInstance("SHA-256")
        md.update(combined.toByteArray(StandardCharsets.UTF_8))
        val hash = md.digest()
        // SHA-256 gives 32 bytes, which NO_WRAP encodes as 44 Base64 characters with no line
        // breaks.
        val hashString = Base64.encodeToString(hash, Base64.NO_WRAP)
        return hashString
    }

    /** An account password as the server takes it: salted with the account's email, hashed. */
    @JvmStatic
    @Throws(java.io.UnsupportedEncodingException::class, java.security.NoSuchAlgorithmException::class)
    fun encodePassword(email: String?, password: String?): String = getSaltedSha256Base64(email, password)

    /**
     * Implemented in native code. Its result is the only input to the digest in
     * getSaltedSha256Base64.
     */
    private external fun getSalt(str1: String, str2: String): String

    /**
     * Each endpoint lookup from here down returns the key string signRequest uses for that
     * endpoint.
     */
    private external fun getMenuItems(): String

    private external fun getStoreOrderingHours(): String

    private external fun getFindDeliveryStore(): String

    private external fun getOrderHistoryForAccount(): String

    private external fun getPrizeDetails(): String

    private external fun login(): String

    private external fun passwordInquiry(): String

    private external fun changePassword(): String

    private external fun canStoreDeliver(): String

    private external fun getCartTotalPrices(): String

    private external fun getCustomerInfo(): String

    private external fun orderValidation(): String

    private external fun createCustomerAccount(): String

    private external fun createGenericAccount(): String

    private external fun deleteAccount(): String

    private external fun deleteFavoriteOrder(): String

    private external fun process3DSPayment(): String

    /**
     * This parameter, and the like-named ones below, receive signRequest's version argument.
     */
    private external fun cvvCheckoutAuthorization(googleIdToken: String?): String

    private external fun getPreviousOrderForAccount(): String

    private external fun updateAccount(): String

    private external fun confirmOrder(googleIdToken: String?): String

    private external fun linkOrderToAccount(): String

    private external fun getUpsellItem(): String

    private external fun getFavoriteOrder(): String

    private external fun addFavoriteOrder(): String

    private external fun getFavoriteItems(): String

    private external fun addFavoriteItems(): String

    private external fun getCustomImages(): String

    private external fun removeFavoriteItems(): String

    private external fun getCustomMenu(googleIdToken: String?): String

    private external fun getCustomMenuPrice(): String

    private external fun getClosestStores(): String

    private external fun getStoreByLocationNumber(): String

    private external fun validateNIT(): String

    private external fun generateJWT(): String

    private external fun generateCybersourceKey(): String

    private external fun registerToken(googleIdToken: String?): String

    private external fun appLog(): String

    private external fun getOrderTrackerInfo(): String

    private external fun validate3DSPayment(): String

    private external fun isRiskyCustomer(googleIdToken: String?): String

    private external fun sendEmail(): String

    private external fun createNotificationHubRegistration(): String

    private external fun getOrderDetails(): String

    private external fun getPaymentTokensForAccount(googleIdToken: String?): String

    private external fun removePaymentTokenFromAccount(googleIdToken: String?): String
}
