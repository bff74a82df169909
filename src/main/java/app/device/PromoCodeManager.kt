/*
 * Keeps one promo code in preferences under the key "promo_code" and copies it onto the cart while
 * it is still valid. `savePromoCode` writes a new PromoCodeRetainer stamped with the current time.
 * `applyStoredPromoCode` reads it back and sets `cart.tokenId` to the code, or to null if the code
 * is missing, switched off or expired.
 */
package app.device

import app.cart.CartState
import com.alvolio.util.TimeProvider
import app.prefs.PreferenceStore

class PromoCodeManager(
    private val cart: CartState,
    private val clock: TimeProvider,
    val sharedPreferencesHelper: PreferenceStore,
) {

    /**
     * Returns null if the key is absent or if the stored object cannot be read as a
     * PromoCodeRetainer.
     */
    fun getStoredPromoCode(): PromoCodeRetainer? {
        val storedPromoCode: PromoCodeRetainer? = if (sharedPreferencesHelper.hasKey(PROMO_CODE_RETAINER_KEY)) {
            sharedPreferencesHelper.readObject(PromoCodeRetainer::class.java, PROMO_CODE_RETAINER_KEY) as? PromoCodeRetainer
        } else {
            null
        }
        return storedPromoCode
    }

    fun applyStoredPromoCode() {
        val storedPromoCode = getStoredPromoCode()
        // Example: received at 1,000,000 ms with the default expiresIn of 7,200,000 ms; at
        // 8,199,999 the result is 1, so the code applies, and at 8,200,000 the result is 0, so it
        // does not.
        val promoCode = if (storedPromoCode != null
            && storedPromoCode.applyPromoCode
            && storedPromoCode.receivedAtTimeStamp + storedPromoCode.expiresIn - clock.getCurrentTimeMillis() > 0
        ) {
            getStoredPromoCode()?.promoCode
        } else {
            null
        }
        // Any invalid case clears the cart's token, so an expired code is removed rather than left
        // in place.
        cart.tokenId = promoCode
    }

    fun savePromoCode(promoCode: String?, isDeepLinkPromo: Boolean) {
        // Null or blank codes are ignored; a valid code replaces any stored one, and
        // `applyPromoCode` and `expiresIn` keep their defaults.
        if (promoCode != null && !promoCode.isBlank()) {
            val storedPromoCode = PromoCodeRetainer(
                promoCode = promoCode,
                isDeepLinkPromo = isDeepLinkPromo,
                receivedAtTimeStamp = clock.getCurrentTimeMillis()
            )
            sharedPreferencesHelper.writeObject(storedPromoCode, PROMO_CODE_RETAINER_KEY)
        }
    }
}

private const val PROMO_CODE_RETAINER_KEY = "promo_code"
