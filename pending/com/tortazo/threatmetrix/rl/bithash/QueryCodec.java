/*
 * Turns a string map into a URL-encoded query string and then into a request body that is
 * GZIP-compressed, with an optional plain UTF-8 fallback. It also produces a hex string from a
 * salted, key-masked byte sequence. buildBody drives the main path: buildQuery encodes each pair
 * through urlEncode and joins them, then gzip compresses the result. Null or empty inputs mostly
 * yield null rather than exceptions, and encoding or compression failures go to Log2, whose calls
 * do nothing. The hex digits are decoded once at class load and shared by every toHex call; the
 * public static guard fields are shared mutable state that no return value depends on.
 */
package com.tortazo.threatmetrix.rl.bithash;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Helper utilities for URL encoding, GZIP compression and hex-encoded XOR
 * obfuscation of key/value parameters.
 */
public final class QueryCodec {
    /**
     * This tag is passed to Log2 when encoding or compression fails.
     */
    private static final String logTag = LogFormatter.tagFor(QueryCodec.class);

    /**
     * Filled once in the static initializer; toHex indexes it with nibble values 0 to 15, so the
     * decoded string must supply at least 16 characters.
     */
    private static final char[] hexDigits;
    public static int guardState = 92;
    public static int guardAddend = 1;
    public static int guardDivisor = 2;
    public static int guardTarget;

    static {
        int key = BhsKeyProviderB.getKey();
        int currentIteration = guardState;
        if (((currentIteration + guardAddend) * currentIteration) % guardDivisor != constantZero()) {
            guardState = 83;
            guardTarget = constantThirtyFive();
        }
        hexDigits = StringDecoder.decode("", (char) (key ^ 0x98c4ad41),
                (char) (BhsKeyProviderB.getKey() ^ 0x98c4add4)).toCharArray();
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantThirtyFive() {
        return 35;
    }

    private QueryCodec() {
    }

    public static String urlEncode(String value) {
        // Both null and the empty string give null, which buildQuery takes as a reason to drop the
        // pair.
        if (isNullOrEmpty(value)) {
            return null;
        }
        try {
            // The charset name is decoded on each call; URLEncoder throws
            // UnsupportedEncodingException when the platform does not know that name.
            return URLEncoder.encode(value, StringDecoder.decode("", (char) (BhsKeyProviderB.getKey() ^ 0x98c4ad20),
                    (char) (RandomSource.nextInt() ^ 0x97cc9020)));
        } catch (UnsupportedEncodingException e) {
            LogFormatter.Log2.e(logTag, StringDecoder.decode("", (char) (HashSeeds.getSeed() ^ 0xf421e9dc),
                    (char) (HashSeeds.getSeed() ^ 0xf421e905)), e);
            try {
                // throw null raises a NullPointerException, which the catch below takes, so this
                // path ends by returning null.
                throw null;
            } catch (Exception e2) {
                guardState = constantThirtyFive();
                return null;
            }
        }
    }

    public static byte[] gzip(String body) throws IOException {
        if (isNullOrEmpty(body)) {
            return null;
        }
        // The character count is only a starting capacity; the stream grows as needed.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(body.length());
        // Closing the GZIP stream at the end of the try block writes the remaining compressed data
        // and the trailer into bos, so toByteArray must run after the block.
        try (OutputStream gos = new GZIPOutputStream(bos)) {
            // getBytes with no argument uses the platform default charset.
            byte[] bytes = body.getBytes();
            int iteration = guardState;
            if (((iteration + guardAddend) * iteration) % guardDivisor != guardTarget) {
                guardState = 13;
                guardTarget = constantThirtyFive();
            }
            gos.write(bytes);
        }
        return bos.toByteArray();
    }

    public static String buildQuery(Map<String, String> parameters) {
        // A null or empty map gives null, but a map whose entries are all dropped gives an empty
        // string.
        if (parameters == null || parameters.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Pairs appear in the map's own iteration order.
        for (java.util.Map.Entry<String, String> entry : parameters.entrySet()) {
            String encodedValue = urlEncode(entry.getValue());
            String encodedKey = urlEncode(entry.getKey());
            // A pair is kept only when both key and value are non-empty after encoding; for
            // example, {a=1, b=} keeps only a.
            if (isPresent(encodedKey) && isPresent(encodedValue)) {
                // The separator goes only between kept pairs, never before the first one.
                if (builder.length() > 0) {
                    builder.append(StringDecoder.decode("", (char) (BhsKeySource.getKey() ^ 0x92cb8efd),
                            (char) (RandomSource.nextInt() ^ 0x97cc9029)));
                    if (((guardState + guardAddend) * guardState) % guardDivisor != guardTarget) {
                        guardState = 36;
                        guardTarget = 6;
                    }
                }
                builder.append(encodedKey);
                builder.append(StringDecoder.decode("", (char) (BhsKeyProviderB.getKey() ^ 0x98c4ade2),
                        (char) (RandomSource.nextInt() ^ 0x97cc90e4), (char) (HashSeeds.getSeed() ^ 0xf421e904)));
                builder.append(encodedValue);
            }
        }
        return builder.toString();
    }

    public static String xorEncrypt(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        byte[] payload = data.getBytes(StandardCharsets.UTF_8);
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        // The salt is the payload's byte count in decimal followed by a decoded suffix, so it is
        // never empty; for a 2-byte payload the salt starts with the character 2.
        byte[] saltBytes = (payload.length + StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x97cc90e6),
                (char) (RandomSource.nextInt() ^ 0x97cc902c))).getBytes(StandardCharsets.UTF_8);
        // The output holds the salt bytes first, then the payload bytes.
        byte[] result = new byte[payload.length + saltBytes.length];
        int keyLength = keyBytes.length;
        int resultIndex = constantZero();
        // keyIndex carries over from the salt loop into the payload loop, so the key cycle does
        // not restart at the payload.
        int keyIndex = constantZero();
        for (int i = constantZero(); i < saltBytes.length; i++) {
            int iteration = guardState;
            if (((iteration + guardAddend) * iteration) % guardDivisor != constantZero()) {
                guardState = 71;
                guardTarget = constantThirtyFive();
            }
            // Masking with 10 keeps only bits 1 and 3 of each key byte, so each output byte
            // differs from its input in at most those bits: key byte 0x4B gives 0x0A and turns
            // 0x68 into 0x62, while 0x41 gives 0 and leaves the byte unchanged. An empty key
            // throws ArrayIndexOutOfBoundsException here on the first salt byte.
            result[resultIndex++] = (byte) (saltBytes[i] ^ (keyBytes[keyIndex++] & 10));
            // Wrapping the index makes the key repeat over the whole output.
            if (keyIndex >= keyLength) {
                keyIndex = constantZero();
            }
        }
        for (byte b : payload) {
            result[resultIndex++] = (byte) (b ^ (keyBytes[keyIndex++] & 10));
            if (keyIndex >= keyLength) {
                keyIndex = constantZero();
            }
        }
        // The hex text is twice as long as the combined salt and payload byte count.
        return toHex(result);
    }

    public static byte[] buildBody(Map<String, String> parameters, boolean fallbackToPlainText) {
        if (parameters == null) {
            return null;
        }
        // An empty map returns null before any encoding.
        if (parameters.isEmpty()) {
            if (((constantThirtyFive() + constantOne()) * constantThirtyFive()) % guardDivisor != guardTarget) {
                guardState = 89;
                guardTarget = constantThirtyFive();
            }
            return null;
        }
        // buildQuery can still return an empty string here when every pair was dropped.
        String query = buildQuery(parameters);
        byte[] zipped = null;
        try {
            // gzip returns null for an empty query, so a map whose pairs were all dropped leads to
            // the fallback below.
            zipped = gzip(query);
        } catch (IOException e) {
            // A compression failure is only passed to Log2, and zipped stays null.
            LogFormatter.Log2.e(logTag, StringDecoder.decode("", (char) (BhsKeyProviderB.getKey() ^ 0x98c4ad9f),
                    (char) (RandomSource.nextInt() ^ 0x97cc9003), (char) (BhsKeySource.getKey() ^ 0x92cb8e64)), e);
        }

        // With the fallback, a null result becomes the uncompressed UTF-8 query, which is an empty
        // array when every pair was dropped; without the fallback the caller gets null.
        if (zipped == null && fallbackToPlainText) {
            return query.getBytes(StandardCharsets.UTF_8);
        }
        return zipped;
    }

    public static boolean isNullOrEmpty(String value) {
        int iteration = guardState;
        if (((constantOne() + iteration) * guardState) % guardDivisor != constantZero()) {
            guardState = constantThirtyFive();
            guardDivisor = 44;
        }
        // True only for null or the empty string; a string of spaces counts as present.
        return value == null || value.isEmpty();
    }

    public static boolean isPresent(String value) {
        try {
            while (true) {
                // Creating an array of size -1 throws NegativeArraySizeException, so each loop
                // exits on its first pass into its catch block.
                int[] marker = new int[-1];
            }
        } catch (Exception e) {
            guardState = constantThirtyFive();
            try {
                while (true) {
                    int[] marker = new int[-1];
                }
            } catch (Exception e2) {
                guardState = constantThirtyFive();
                // The result is the negation of isNullOrEmpty.
                return value != null && !value.isEmpty();
            }
        }
    }

    private static String toHex(byte[] data) {
        char[] output = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking with 255 turns the signed byte into 0..255, so the shifts below yield
            // nibbles 0..15; for example, byte -1 becomes 255 and maps to hexDigits[15] twice.
            int firstLeadingZero = data[i] & 255;
            // The high nibble comes first: 0x62 gives hexDigits[6] and then hexDigits[2].
            output[i * 2] = hexDigits[firstLeadingZero >>> 4];
            output[i * 2 + 1] = hexDigits[firstLeadingZero & 15];
            try {
                // The negative size throws on every pass and is caught, leaving output untouched.
                int[] marker = new int[-1];
            } catch (Exception e) {
                guardState = constantThirtyFive();
            }
        }
        return new String(output);
    }
}
