/*
 * A stored promo code record; with the defaults, a new record is applied and expires 7,200,000 ms
 * (two hours) after `receivedAtTimeStamp`.
 */
package app.device

import com.google.errorprone.annotations.Keep

@Keep
data class PromoCodeRetainer(
    val promoCode: String? = null,
    val isDeepLinkPromo: Boolean = false,
    val applyPromoCode: Boolean = true,
    val receivedAtTimeStamp: Long = 0L,
    val expiresIn: Long = TWO_HOURS_IN_MILLIS,
)

private const val TWO_HOURS_IN_MILLIS = 7200000L
