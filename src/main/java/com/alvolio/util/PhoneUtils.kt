package com.alvolio.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import com.alvolio.R
import java.util.regex.Pattern

object PhoneUtils {
    /**
     * Lookups for keys that are not in this table fall back to the character itself.
     */
    private val letterToDigitMap = SparseIntArray().apply {
        put(97, 50) // a = lower case
        put(98, 50) // b = lower case
        put(99, 50) // c = lower case
        put(65, 50) // A = upper case
        put(66, 50) // B = upper case
        put(67, 50) // C = upper case
        put(100, 51) // d = lower case
        put(101, 51) // e = lower case
        put(102, 51) // f = lower case
        put(68, 51) // D = upper case
        put(69, 51) // E = upper case
        put(70, 51) // F = upper case
        put(103, 52) // g = lower case
        put(104, 52) // h = lower case
        put(105, 52) // i = lower case
        put(71, 52) // G = upper case
        put(72, 52) // H = upper case
        put(73, 52) // I = upper case
        put(106, 53) // j = lower case
        put(107, 53) // k = lower case
        put(108, 53) // l = lower case
        put(74, 53) // J = upper case
        put(75, 53) // K = upper case
        put(76, 53) // L = upper case
        put(109, 54) // m = lower case
        put(110, 54) // n = lower case
        put(111, 54) // o = lower case
        put(77, 54) // M = upper case
        put(78, 54) // N = upper case
        put(79, 54) // O = upper case
        put(112, 55) // p = lower case
        put(113, 55) // q = lower case
        put(114, 55) // r = lower case
        put(115, 55) // s = lower case
        put(80, 55) // P = upper case
        put(81, 55) // Q = upper case
        put(82, 55) // R = upper case
        put(83, 55) // S = upper case
        put(116, 56) // t = lower case
        put(117, 56) // u = lower case
        put(118, 56) // v = lower case
        put(84, 56) // T = upper case
        put(85, 56) // U = upper case
        put(86, 56) // V = upper case
        put(119, 57) // w = lower case
        put(120, 57) // x = lower case
        put(121, 57) // y = lower case
        put(122, 57) // z = lower case
        put(87, 57) // W = upper case
        put(88, 57) // X = upper case
        put(89, 57) // Y = upper case
        put(90, 57) // Z = upper case
    }

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        val digitMatcher = Pattern.compile("[^0-9]")
        val match = digitMatcher.matcher(phoneNumber)
        // Every non-digit is stripped before parsing, so "(555) 123" becomes "555123".
        val cleansedPhoneNumber = match.replaceAll("")

        try {
            // "000" parses to 0 and fails. An empty result, or more than 19 digits, throws from
            // toLong and also fails.
            if (cleansedPhoneNumber.toLong() > 0) {
                return true
            }
        } catch (_: Exception) {
            // Ignore: validation will fail
        }

        return false
    }

    /**
     * Normalize a phone string so that it consists of only numeric digits, keeping a leading "+" sign if present.
     * Letters are mapped to their phone keypad digits.
     *
     * @param phoneNumber raw phone number to be normalized
     *
     * @return the normalized phone string, or an empty string if the input is null or blank
     */
    @Suppress("ReturnCount")
    fun normalizePhoneNumber(phoneNumber: String?): String {
        if (phoneNumber == null || phoneNumber.isBlank()) return ""

        val normalizedPhoneNumberBuilder = StringBuilder(11)
        var upstreamPhoneNumber: String = phoneNumber

        val len = upstreamPhoneNumber.length
        for (stringIndex in 0 until len) {
            val character = upstreamPhoneNumber[stringIndex]
            // Character.digit with radix 10 also accepts non-ASCII Unicode digits and appends
            // their numeric value.
            val digitVal = Character.digit(character, 10)
            if (digitVal != -1) {
                normalizedPhoneNumberBuilder.append(digitVal)
            } else if (normalizedPhoneNumberBuilder.isEmpty() && character == '+') {
                normalizedPhoneNumberBuilder.append('+')
            } else if (character in 'a'..'z' || character in 'A'..'Z') {
                // At the first letter, every mapped letter in the whole string is converted and
                // the string is normalized again. The second pass sees no ASCII letters, so
                // recursion is one level deep.
                val textCharArray = upstreamPhoneNumber.toCharArray()
                for (i in 0 until textCharArray.size) {
                    val c = textCharArray[i]
                    textCharArray[i] = letterToDigitMap.get(c.toInt(), c.toInt()).toChar()
                }
                upstreamPhoneNumber = String(textCharArray)
                return normalizePhoneNumber(upstreamPhoneNumber)
            }
        }

        // Any other character, including non-ASCII letters, is dropped.
        return normalizedPhoneNumberBuilder.toString()
    }

    /**
     * Launches a system "dial phone number" activity with the given text from android. normalizes the number by removing
     * all non numeric characters
     *
     * @param context     context to use to create the dial intent
     * @param phoneNumber phone number to be dialed
     */
    fun dialPhone(context: Context, phoneNumber: String?) {
        val normalizedPhoneNumber = normalizePhoneNumber(phoneNumber)

        // A blank result means nothing is dialed and no error is raised.
        if (!normalizedPhoneNumber.isBlank()) {
            try {
                @Suppress("MaxLineLength")
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse(context.getString(R.string.format_phone_uri, normalizedPhoneNumber))
                )
                // This flag is needed because the context may not be an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                // The failure is only reported, and the user sees no message.
                AppLogger.logException(exception)
                // We did our best, what more can we do at this point?
            }
        }
    }
}

/** The top-level form the store search list calls: the same check as PhoneUtils.isValidPhoneNumber. */
fun isValidPhoneNumber(phoneNumber: String): Boolean = PhoneUtils.isValidPhoneNumber(phoneNumber)
