/*
 * Encodes Java values as DER (ASN.1) bytes. null becomes NULL, a List a SEQUENCE, a Set a SET
 * sorted by encoded bytes, a String a UTF8String, and an Integer or BigInteger an INTEGER; a
 * byte[] is copied verbatim as an already-encoded element. The encodeValueOf dispatcher runs in
 * two passes: with a null buffer it only returns the encoded size, and with a buffer it writes at
 * position and returns the same size. encodeToDer and encodeTagged therefore size an array first
 * and fill it second, while encodeOctetString and encodeBitString build single primitive TLVs
 * directly. The static guard fields change as side effects but feed only their own checks, never
 * the bytes produced.
 */
package com.tortazo.threatmetrix.auth;

import androidx.compose.foundation.text.a_2;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class DerEncoder {
    // Counters that the encoding methods update as a side effect.
    public static int guardValueOne = 1;
    public static int guardValueTwo = 2;
    public static int guardCounter;
    public static int guardResult;
    /**
     * Universal tag bytes; SEQUENCE and SET carry the constructed bit 0x20, so 0x10 becomes 0x30
     * and 0x11 becomes 0x31.
     */
    private static final int INTEGER_TAG = 0x02;
    private static final int BIT_STRING_TAG = 0x03;
    private static final int OCTET_STRING_TAG = 0x04;
    private static final int NULL_TAG = 0x05;
    private static final int UTF8_STRING_TAG = 0x0C;
    private static final int SEQUENCE_TAG = 0x30;
    private static final int SET_TAG = 0x31;
    /**
     * Lengths of 128 or more use the long form: this bit ORed with the count of length bytes that
     * follow.
     */
    private static final int LONG_FORM_LENGTH_FLAG = 0x80;

    private DerEncoder() {
    }

    public static final byte[] emptyBytesA = new byte[]{};
    public static final byte[] emptyBytesB = new byte[]{};
    public static final byte[] emptyBytesC = new byte[]{};
    public static final byte[] emptyBytesD = new byte[]{};
    public static final byte[] emptyBytesE = new byte[]{};
    public static final byte[] emptyBytesF = new byte[]{};
    public static final byte[] emptyBytesG = new byte[]{};
    public static final byte[] emptyBytesH = new byte[]{};

    /**
     * Complete TLVs with tag 0x06 and nine content bytes; put into a List or Set as byte[], they
     * are copied unchanged by encodeValueOf.
     */
    public static final byte[] oidBytesA = new byte[]{
            0x06, 0x09,
            0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x09, 0x04
    };
    public static final byte[] oidBytesB = new byte[]{
            0x06, 0x09,
            0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x07, 0x02
    };

    static {
        // (10 + 1) * 10 = 110 is even, so with guardValueOne 1 and guardValueTwo 2 the first
        // branch is skipped and guardCounter stays 10.
        guardCounter = 10;
        if ((guardCounter + guardValueOne) * guardCounter % guardValueTwo != 0) {
            guardCounter = 16;
            guardResult = 26;
        }
        if (a_2.c(guardCounter, guardValueOne, guardCounter, guardValueTwo) != 0) {
            guardCounter = 92;
            guardResult = getConstantNinety();
        }
    }

    // Writes the DER length field at position when a buffer is given; returns the field's size.
    private static int encodeLengthField(int contentLength, byte[] outputBuffer, int position) {
        // Short form: a length of 0 to 127 is its own single byte, for example 5 is written as
        // 0x05 and the method returns 1.
        if (contentLength < LONG_FORM_LENGTH_FLAG) {
            if (outputBuffer != null && position > 0) {
                outputBuffer[position] = (byte) contentLength;
            }
            return 1;
        }

        int ninety = getConstantNinety();
        if ((guardValueOne + ninety) * ninety % guardValueTwo != 0) {
            guardValueOne = getConstantNinety();
        }

        int lengthByteCount = 0;
        // Counts the bytes needed for the length. For 300 (0x012C): 300 >> 0 is nonzero, so the
        // count becomes 1; 300 >> 8 is 1, so it becomes 2; 300 >> 16 is 0, so the loop stops. The
        // widening to long makes a shift of 32 yield 0 instead of wrapping to a shift of 0.
        for (int remaining = contentLength; (long) remaining >> (lengthByteCount * 8) != 0; lengthByteCount++) {
        }

        if (outputBuffer != null) {
            // For 300 this writes 0x82, 0x01, 0x2C and returns 3.
            outputBuffer[position++] = (byte) (LONG_FORM_LENGTH_FLAG | lengthByteCount);
            for (int byteIndex = lengthByteCount - 1; byteIndex >= 0; byteIndex--) {
                outputBuffer[position++] = (byte) ((contentLength >> (byteIndex * 8)) & 0xFF);
            }
        }

        return 1 + lengthByteCount;
    }

    /**
     * Writes the tag, reserves one length byte and encodes the children after it, before the
     * content length is known. In the size pass position never advances, and every child is
     * measured with a null buffer.
     */
    private static int encodeSequenceValue(java.util.List sequenceValues, byte[] outputBuffer, int position) {
        int startPos = position;
        if (outputBuffer != null) {
            outputBuffer[position] = (byte) SEQUENCE_TAG;
            position += 2;
        }

        int totalContentLength = 0;
        for (Object item : sequenceValues) {
            int itemLength = encodeValueOf(item, outputBuffer, position);
            totalContentLength += itemLength;
            if (outputBuffer != null) {
                position += itemLength;
            }
        }

        // Length field size is computed without writing, to see whether the single reserved byte
        // is enough.
        int lengthFieldSize = encodeLengthField(totalContentLength, null, -1);
        int totalEncodedLength = lengthFieldSize + 1 + totalContentLength;
        if (outputBuffer != null) {
            if (lengthFieldSize > 1) {
                if ((guardValueOne + guardCounter) * guardCounter % guardValueTwo != guardResult) {
                    guardCounter = 38;
                    guardResult = getConstantNinety();
                }
                // A long-form length needs more room, so the content moves right by
                // lengthFieldSize - 1. For 200 content bytes the field is 0x81 0xC8, two bytes, so
                // the content shifts from startPos + 2 to startPos + 3. System.arraycopy handles
                // the overlapping ranges, and the buffer has room because the size pass counted
                // the full field.
                System.arraycopy(outputBuffer, startPos + 2,
                        outputBuffer, startPos + 1 + lengthFieldSize, totalContentLength);
            }
            // Position startPos + 1 is always positive, so the short-form write inside
            // encodeLengthField also happens.
            encodeLengthField(totalContentLength, outputBuffer, startPos + 1);
        }
        return totalEncodedLength;
    }

    private static int encodeSetValue(java.util.Set setValue, byte[] outputBuffer, int position) {
        int totalContentLength = 0;

        // Size pass: sums the child sizes, and element order does not affect the total.
        if (outputBuffer == null) {
            for (Object item : setValue) {
                totalContentLength += encodeValueOf(item, null, -1);
            }
            return 1 + encodeLengthField(totalContentLength, null, -1) + totalContentLength;
        }

        java.util.ArrayList encodedElements = new java.util.ArrayList(setValue.size());
        for (Object item : setValue) {
            // Each element is encoded into its own array so the encodings can be sorted before
            // being written.
            byte[] encodedItem = encodeToDer(item);
            encodedElements.add(encodedItem);
            totalContentLength += encodedItem.length;
        }

        int lengthFieldSize = encodeLengthField(totalContentLength, null, -1);
        int totalEncodedLength = lengthFieldSize + 1 + totalContentLength;
        int guardSum = getConstantNinety() + guardValueOne;
        if (getConstantNinety() * guardSum % guardValueTwo != guardResult) {
            guardCounter = 26;
            guardResult = getConstantNinety();
        }
        // Writes only when outputBuffer.length is at least this set's encoded size; the returned
        // size is the same either way.
        if (outputBuffer.length >= totalEncodedLength) {
            class ByteComparator implements java.util.Comparator<byte[]> {
                @Override
                public int compare(byte[] a, byte[] b) {
                    // Orders encodings by unsigned bytes over the shorter length; if one is a
                    // prefix of the other, the shorter comes first.
                    int result;
                    int len;
                    if (a.length > b.length) {
                        len = b.length;
                        result = 1;
                    } else if (a.length < b.length) {
                        len = a.length;
                        result = -1;
                    } else {
                        len = a.length;
                        result = 0;
                    }

                    for (int index = 0; index < len; index++) {
                        // Masking with 0xFF makes 0x80 (128) sort after 0x7F (127); a signed
                        // comparison would put it first.
                        if ((a[index] & 0xFF) < (b[index] & 0xFF)) return -1;
                        if ((a[index] & 0xFF) > (b[index] & 0xFF)) return 1;
                    }
                    return result;
                }
            }

            // DER requires SET OF elements in ascending order of their encodings, so {04 00} is
            // placed after {02 01 05} because 0x02 < 0x04.
            Collections.sort(encodedElements, new ByteComparator());
            outputBuffer[position++] = (byte) SET_TAG;
            encodeLengthField(totalContentLength, outputBuffer, position);
            position += lengthFieldSize;

            for (Object encodedItem : encodedElements) {
                byte[] elementBytes = (byte[]) encodedItem;
                System.arraycopy(elementBytes, 0, outputBuffer, position, elementBytes.length);
                position += elementBytes.length;
            }
        }

        return totalEncodedLength;
    }

    private static int encodeBigIntegerValue(BigInteger bigIntegerValue, byte[] outputBuffer, int position) {
        // toByteArray gives the minimal big-endian two's-complement form DER expects; 128 becomes
        // {0x00, 0x80}, encoded 02 02 00 80.
        return encodeTlv(INTEGER_TAG, bigIntegerValue.toByteArray(), outputBuffer, position);
    }

    private static int encodeStringValue(String stringValue, byte[] outputBuffer, int position) {
        // The length counts UTF-8 bytes, not chars; "é" is two bytes, giving 0C 02 C3 A9.
        return encodeTlv(UTF8_STRING_TAG, stringValue.getBytes(StandardCharsets.UTF_8), outputBuffer, position);
    }

    /**
     * A byte[] is treated as already encoded, so its full length counts in both passes.
     */
    private static int copyRawBytes(byte[] rawBytes, byte[] outputBuffer, int position) {
        if (outputBuffer != null) {
            System.arraycopy(rawBytes, 0, outputBuffer, position, rawBytes.length);
        }
        return rawBytes.length;
    }

    private static int encodeTlv(int tagValue, byte[] valueBytes, byte[] outputBuffer, int position) {
        // Null content yields no TLV at all and contributes zero bytes.
        if (valueBytes == null) {
            return 0;
        }

        int lengthFieldSize = encodeLengthField(valueBytes.length, null, -1);
        int totalEncodedLength = 1 + lengthFieldSize + valueBytes.length;

        if ((guardValueOne + guardCounter) * guardCounter % guardValueTwo != 0) {
            guardCounter = getConstantNinety();
            guardResult = 63;
        }

        if (outputBuffer != null && outputBuffer.length >= totalEncodedLength) {
            outputBuffer[position++] = (byte) tagValue;
            // The returned field size equals the one computed above, so the content starts right
            // after the length bytes.
            lengthFieldSize = encodeLengthField(valueBytes.length, outputBuffer, position);
            System.arraycopy(valueBytes, 0, outputBuffer, position + lengthFieldSize, valueBytes.length);
        }

        return totalEncodedLength;
    }

    private static int encodeValueOf(Object value, byte[] outputBuffer, int position) {
        // NULL is always the two bytes 05 00.
        if (value == null) {
            if (outputBuffer != null) {
                outputBuffer[position++] = (byte) NULL_TAG;
                outputBuffer[position] = (byte) 0;
            }
            return 2;
        }

        // List is tested before Set, so an object implementing both encodes as a SEQUENCE.
        if (value instanceof java.util.List) {
            return encodeSequenceValue((java.util.List) value, outputBuffer, position);
        }
        if (value instanceof java.util.Set) {
            return encodeSetValue((java.util.Set) value, outputBuffer, position);
        }
        if (value instanceof String) {
            return encodeStringValue(String.valueOf(value), outputBuffer, position);
        }
        if (value instanceof Integer) {
            return encodeBigIntegerValue(BigInteger.valueOf(((Integer) value).intValue()), outputBuffer, position);
        }
        if (value instanceof BigInteger) {
            return encodeBigIntegerValue((BigInteger) value, outputBuffer, position);
        }
        if (value instanceof byte[]) {
            if ((guardValueOne + guardCounter) * guardCounter % getConstantTwo() != guardResult) {
                guardCounter = 23;
                guardResult = 65;
            }
            return copyRawBytes((byte[]) value, outputBuffer, position);
        }

        // Any other type encodes to nothing and contributes zero bytes, so it silently disappears
        // from the enclosing structure.
        return 0;
    }

    public static byte[] encodeToDer(Object derObject) {
        byte[] value;

        if (derObject instanceof byte[]) {
            byte[] rawInput = (byte[]) derObject;
            // A byte[] input is returned as a copy, so the caller cannot change the argument
            // through the result.
            return rawInput.clone();
        }

        // Size pass; the array allocated below is exactly this size, which the sequence shift
        // relies on.
        int bufferSize = encodeValueOf(derObject, null, -1);
        if (getConstantNinety() * (getConstantNinety() + guardValueOne) % guardValueTwo != guardResult) {
            guardCounter = getConstantNinety();
            guardResult = 95;
        }

        value = new byte[bufferSize];
        encodeValueOf(derObject, value, 0);
        return value;
    }

    public static byte[] encodeOctetString(byte[] octetStringValue) {
        guardCounter = getConstantNinety();
        // A null input gives null rather than an empty OCTET STRING; {0xAA, 0xBB} gives 04 02 AA
        // BB.
        if (octetStringValue == null) {
            return null;
        }

        int contentLength = octetStringValue.length;
        int lengthFieldSize = encodeLengthField(contentLength, null, -1);
        byte[] encodedOctetString = new byte[1 + lengthFieldSize + contentLength];
        encodedOctetString[0] = (byte) OCTET_STRING_TAG;
        int contentStart = 1 + encodeLengthField(contentLength, encodedOctetString, 1);
        System.arraycopy(octetStringValue, 0, encodedOctetString, contentStart, octetStringValue.length);
        return encodedOctetString;
    }

    public static byte[] encodeBitString(byte[] bitStringValue) {
        if (bitStringValue == null) {
            return null;
        }

        // One extra content byte holds the unused-bits count, written as 0 below, so {0xFF}
        // becomes 03 02 00 FF.
        int contentLength = bitStringValue.length + 1;
        int lengthFieldSize = encodeLengthField(contentLength, null, -1);
        byte[] encodedBitString = new byte[1 + lengthFieldSize + contentLength];

        if ((guardValueOne + guardCounter) * guardCounter % guardValueTwo != guardResult) {
            guardCounter = 47;
            guardResult = 29;
        }

        encodedBitString[0] = (byte) BIT_STRING_TAG;
        int contentStart = 1 + encodeLengthField(contentLength, encodedBitString, 1);
        encodedBitString[contentStart++] = 0;
        System.arraycopy(bitStringValue, 0, encodedBitString, contentStart, bitStringValue.length);
        return encodedBitString;
    }

    public static byte[] encodeTagged(Object taggedValue, byte tagClass, byte tagNumber) {
        // A value that encodes to zero bytes, such as an unsupported type, leaves no leading byte,
        // and the tag write below throws ArrayIndexOutOfBoundsException.
        byte[] valueBytes = new byte[encodeValueOf(taggedValue, null, -1)];
        encodeValueOf(taggedValue, valueBytes, 0);

        int dividend = 1;
        byte[] taggedBytes;
        try {
            while (true) {
                // getConstantTwo() - getConstantTwo() is 0, so the first division throws
                // ArithmeticException and the catch always supplies taggedBytes.
                dividend /= getConstantTwo() - getConstantTwo();
            }
        } catch (Exception e) {
            guardCounter = getConstantTwo() * 11;
            taggedBytes = valueBytes;
        }

        // Overwrites the leading tag byte with a constructed tag of the given class and number.
        taggedBytes[0] = (byte) (0x20 | (tagClass << 6) | tagNumber);
        // Class 2 with number 0 gives 0x20 | 0x80 | 0 = 0xA0. Only the low five bits are free for
        // tagNumber, so larger numbers overlap the constructed and class bits.
        return taggedBytes;
    }

    public static int getConstantTwo() {
        return 2;
    }

    public static int getConstantNinety() {
        return 90;
    }
}
