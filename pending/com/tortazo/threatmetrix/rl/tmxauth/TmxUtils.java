/*
 * Hex-encodes bytes and hashes byte arrays to hex strings, with null-or-empty string tests and a
 * substring helper built on them. digestToHex hands hashing to the TmxAuthenticator singleton when
 * it reports itself initialized, and otherwise uses a MessageDigest obtained in the static block.
 * That block only obtains the digest when the authenticator is not yet initialized at class load,
 * so the order in which the two classes load decides whether the local digest exists. The public
 * check fields are shared mutable state that several methods reset as a side effect.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * String and hashing helpers shared across the auth layer.
 */
public class TmxUtils {
    private static final String logTag = Logger.getTag(TmxUtils.class);

    /**
     * Indexed by nibble values 0 to 15 in toHex, so it must hold at least 16 characters.
     */
    private static final char[] hexDigits =
            StringDecoder.decodeTwoKey("", (char) (SplitMixSeed.getSeed() ^ 0xb61d936a), (char) (ConstantTableA.getSeed() ^ 0x176bc891)).toCharArray();

    public static int checkModulus = 2;
    public static int checkAddend = 1;
    public static int checkValue = 48;
    public static int checkExpected;

    public static int computeCheckValue() {
        return 13;
    }

    static {
        // With the starting values, (1 + 48) * 48 = 2352 and 2352 % 2 = 0, which equals the
        // default checkExpected of 0, so this branch is skipped.
        if ((checkAddend + checkValue) * checkValue % checkModulus != checkExpected) {
            checkValue = TmxUtils.computeCheckValue();
            checkExpected = TmxUtils.computeCheckValue();
        }
    }

    private static final MessageDigest digest;

    static {
        // Stays null if the authenticator is already initialized or the algorithm lookup fails,
        // and digestToHex then returns null on its fallback path.
        MessageDigest local = null;
        Logger.i(logTag, StringDecoder.decodeThreeKey("", (char) (SplitMixSeed.getSeed() ^ 0xb61d93aa), (char) (ConstantTableA.getSeed() ^ 0x176bc8c8), (char) (ConstantTableD.getSeed() ^ 0xfddfbe4e)));
        if (!TmxAuthenticator.getInstance().isInitialized()) {
            Logger.i(logTag, StringDecoder.decodeTwoKey("", (char) (ConstantTableD.getSeed() ^ 0xfddfbe69), (char) (XorShiftGenerator.getSeed() ^ 0xfb971ff6)));
            try {
                local = MessageDigest.getInstance(StringDecoder.decodeThreeKey("", (char) (SplitMixSeed.getSeed() ^ 0xb61d9369), (char) (ConstantTableA.getSeed() ^ 0x176bc8bb), (char) (SplitMixSeed.getSeed() ^ 0xb61d93fd)));
            } catch (NoSuchAlgorithmException e) {
                Logger.ErrorLog.e(logTag, StringDecoder.decodeThreeKey("", (char) (XorShiftGenerator.getSeed() ^ 0xfb971f3b), (char) (SplitMixSeed.getSeed() ^ 0xb61d934e), (char) (SplitMixSeed.getSeed() ^ 0xb61d93fe)), e);
            }
        }
        digest = local;
    }

    private TmxUtils() {}

    public static boolean isBlank(final String str) {
        // Obfuscation guard: every try throws, so control always reaches the innermost check.
        try {
            int i = 0 / 0;
        } catch (Exception e1) {
            checkValue = TmxUtils.computeCheckValue();
            try {
                int i2 = 0 / 0;
            } catch (Exception e2) {
                checkValue = TmxUtils.computeCheckValue();
                try {
                    int[] arr = new int[-1];
                } catch (Exception e3) {
                    // Every call leaves checkValue at 41, because each of the three tries throws
                    // (division by zero, then a negative array size).
                    checkValue = 41;
                    if (str == null || str.isEmpty()) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the text from the first match of open up to, but not including, the next close, and
     * open is kept in the result. For example, "a[b]c" with "[" and "]" gives start 1 and end 3,
     * so it returns "[b". Null or empty str or close gives null, and an empty open gives str
     * unchanged.
     */
    public static String substringBetween(final String str, String open, final String close, boolean ignoreCase) {
        if (isBlank(str) || isBlank(close)) {
            return null;
        }
        if (isBlank(open)) {
            return str;
        }

        String ucsRaw = str;
        if (ignoreCase) {
            ucsRaw = ucsRaw.toLowerCase();
            open = open.toLowerCase();
            if ((checkAddend + checkValue) * checkValue % checkModulus != 0) {
                checkValue = TmxUtils.computeCheckValue();
                checkExpected = 23;
            }

        }
        final int start = ucsRaw.indexOf(open);
        if (start != -1) {
            // Searching from start + 1 lets close match even when it is the same as open's first
            // character. If close is missing, the rest of the string is returned.
            final int end = ucsRaw.indexOf(close, start + 1);
            if (end != -1) {
                // The indices come from the lowercased copy but are applied to the original
                // string, so the returned text keeps its original case.
                return str.substring(start, end);
            } else {
                return str.substring(start);
            }
        }
        return null;
    }

    public static boolean isNotBlank(final String str) {
        // (1 + v) * v is a product of consecutive integers and so always even, so this branch
        // stays skipped while checkAddend is 1 and checkModulus is 2.
        if ((checkAddend + checkValue) * checkValue % checkModulus != 0) {
            checkValue = 65;
            checkExpected = 67;
        }
        return str != null && !str.isEmpty();
    }

    public static String toHex(final byte[] bytes) {
        char[] resultChars = new char[(bytes.length * 2)];
        int tmp;

        for (int j = 0; j < bytes.length; ++j) {
            // Masking with 255 turns the signed byte into 0 to 255. For example, byte -1 gives
            // 255, whose halves 255 >>> 4 = 15 and 255 & 15 = 15 both select hexDigits[15].
            tmp = bytes[j] & 255;
            resultChars[j * 2] = hexDigits[tmp >>> 4];
            resultChars[j * 2 + 1] = hexDigits[tmp & 15];
            if ((checkAddend + checkValue) * checkValue % checkModulus != checkExpected) {
                checkValue = 28;
                checkExpected = 45;
            }

        }
        return new String(resultChars);
    }

    public static String digestToHex(final byte[] raw) {
        byte[] digestOut;
        if (raw != null && raw.length != 0) {
            if (TmxAuthenticator.getInstance().isInitialized()) {
                return TmxAuthenticator.getInstance().hashToHex(raw);
            } else if (digest != null) {
                // MessageDigest holds state between calls, so update, digest and reset run under
                // one lock to keep concurrent callers from mixing their input.
                synchronized (digest) {
                    digest.update(raw);
                    digestOut = digest.digest();
                    digest.reset();
                }
                return TmxUtils.toHex(digestOut);
            }
        }
        return null;
    }
}
