/*
 * Describes the supported card brands and two fallback kinds. Each constant carries a regex
 * compiled from IIN prefixes, its allowed number lengths, its security-code length, display
 * resources, an optional alias and a display name. getSpaceIndices chooses where spaces go when a
 * number is formatted, and Amex uses its own grouping.
 */
package com.alvolio.util

import androidx.annotation.VisibleForTesting
import com.alvolio.R
import java.util.regex.Pattern

/**
 * Enum that represents credit card types. Numbers passed to regular expression are based off of IIN ranges.
 */
enum class CardType(
    regex: String,
    val frontResource: Int,
    @get:VisibleForTesting
    val minCardLength: Int,
    val maxCardLength: Int,
    val securityCodeLength: Int,
    val securityCodeName: Int,
    val cardTypeAlias: String?,
    val cardTypeName: String,
    val pattern: Pattern = Pattern.compile(regex)
) {
    /**
     * The pattern anchors a leading 4 followed by any digits, for example "4111".
     */
    VISA("^4\\d*", R.drawable.ic_visa, 16, 16, 3, R.string.addcrd_cvv, "VISA", "Visa"),
    MASTERCARD(
        "^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[0-1]|2720)\\d*",
        R.drawable.ic_mastercard,
        16,
        16,
        3,
        R.string.addcrd_cvv,
        "MC",
        "Mastercard"
    ),
    DISCOVER(
        "^(6011|65|64[4-9]|622)\\d*",
        R.drawable.ic_discover,
        16,
        16,
        3,
        R.string.addcrd_cvv,
        "DISC",
        "Discover"
    ),
    AMEX(
        "^3[47]\\d*",
        R.drawable.ic_amex,
        15,
        15,
        4,
        R.string.addcrd_cvv,
        "AMEX",
        "American Express"
    ),
    /**
     * UNKNOWN's pattern matches any run of digits, including numbers that a brand pattern also
     * matches. It allows 12 to 19 digits and has no alias.
     */
    UNKNOWN("\\d+", R.drawable.ic_default_card, 12, 19, 3, R.string.addcrd_cvv, null, ""),
    /**
     * Matches only the empty string.
     */
    EMPTY("^$", R.drawable.ic_default_card, 12, 19, 3, R.string.addcrd_cvv, null, "");

    fun getSpaceIndices(): IntArray = when (this) {
        // 15-digit Amex numbers get spaces at 4 and 10 (a 4-6-5 grouping), and all others at 4, 8
        // and 12 (4-4-4-4).
        AMEX -> CardSpaceIndices.amexSpaceIndices
        else -> CardSpaceIndices.defaultSpaceIndices
    }
}
