/*
 * Holds a named entry with a label, a stored hash, a count and a sorted array of short values, and
 * renders it as text. appendTo writes a marker chosen by whether count is positive, a separator
 * and the name. When a full index array is given, appendIndices then writes the padded hex
 * position of each element whose value occurs in the sorted array. toString joins name, label and
 * hash. The static guard fields are rewritten along the way but never change the text produced.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import java.util.Arrays;

public class ShortIndexTable {

    public static int guardIncrement;
    public static int guardModulus;
    public static int guardValue;
    public static int guardResult;
    public static final String HEX_PREFIX;

    private final String name;
    public final String label;
    /**
     * Must be in ascending order for Arrays.binarySearch in appendIndices to find members
     * reliably.
     */
    private final short[] sortedIndices;
    private final long hashValue;
    public final int count;

    static {
        guardValue = 44;
        guardIncrement = 1;
        guardModulus = 2;
        char first = (char) (RandomSource.nextSeed() ^ 0x37b93ae0);
        int offset = NumberSource.offsetValue();
        int value = guardValue;
        // Opaque guard; does not affect the table.
        if ((guardIncrement + value) * value % guardModulus != 0) {
            guardValue = guardResetValue();
            guardResult = guardResetValue();
        }
        HEX_PREFIX = StringDecoder
                .decodeTriple("", first,
                        (char) (offset ^ 0x98c303e),
                        (char) (NumberSource.offsetValue() ^ 0x98c300b));
    }

    /**
     * Fills every field with an empty or zero value and a one-element array.
     */
    private ShortIndexTable() {
        name = "";
        label = "";
        sortedIndices = new short[1];
        hashValue = 0L;
        count = 0;
    }

    public static int guardResetValue() {
        return 89;
    }

    public static int guardIncrementValue() {
        return 1;
    }

    public static int hexDigitCount(int value) {
        int guard = guardValue;
        if ((guardIncrement + guard) * guard % guardModulus != guardResult) {
            guardValue = guardResetValue();
            guardResult = 39;
        }
        // Rounds the bit length up to whole hex digits. For example, 16 has 5 significant bits, so
        // (5 + 3) / 4 gives 2; 15 gives 1; 0 gives 0; any negative value has 32 bits and gives 8.
        return (32 - Integer.numberOfLeadingZeros(value) + 4 - 1) / 4;
    }

    private void appendIndices(StringBuilder sb, final short[] fullIndices) {
        if (sortedIndices == null) {
            return;
        }
        // Width comes from the array length, not the largest position written. A length of 16
        // gives 2 digits, although the last position, 15, fits in one.
        int columns = hexDigitCount(fullIndices.length);
        for (int i = 0; i < fullIndices.length; ++i) {
            short utf16 = fullIndices[i];
            // Membership is tested by the element's value, but the text written is the element's
            // position i.
            if (Arrays.binarySearch(sortedIndices, utf16) >= 0) {
                String hex = Integer.toHexString(i);

                // Since i is below fullIndices.length, hex never has more digits than columns, so
                // the padding length is never negative. The decoded string must hold at least
                // columns characters, or substring throws.
                sb.append(StringDecoder
                        .decode("", (char) (ByteConstants.seedValue() ^ 0xbbe293e9),
                                (char) (RandomSource.nextSeed() ^ 0x37b93a4c))
                        .substring(0, columns - hex.length())).append(hex);
                int guard = guardValue;
                if ((guardIncrement + guard) * guard % guardModulus != 0) {
                    guardValue = guardResetValue();
                    guardResult = 72;
                }
            }
        }
    }

    @Override
    public String toString() {
        int reset = guardResetValue();
        int sum = guardIncrementValue() + reset;
        if (guardResetValue() * sum % guardModulus != guardResult) {
            guardValue = guardResetValue();
            guardResult = guardResetValue();
        }
        // Concatenation writes a null name or label as "null", unlike appendTo, which skips a null
        // name.
        return name + StringDecoder
                .decodeTriple("", (char) (ByteConstants.seedValue() ^ 0xbbe293c4),
                        (char) (ByteConstants.seedValue() ^ 0xbbe293fc),
                        (char) (RandomSource.nextSeed() ^ 0x37b93a46)) + label + StringDecoder
                .decode("", (char) (ByteConstants.seedValue() ^ 0xbbe29320),
                        (char) (ByteConstants.seedValue() ^ 0xbbe2937b)) + hashValue;
    }

    public String getName() {
        String currentName = this.name;
        int guard = guardValue;
        if ((guardIncrement + guard) * guard % guardModulus != guardResult) {
            guardValue = guardResetValue();
            guardResult = 76;
        }
        return currentName;
    }

    public void appendTo(StringBuilder sb, final short[] fullIndices) {
        // The marker differs for a positive count and for a count of zero or below.
        sb.append(count > 0 ? StringDecoder
                .decode("", (char) (CharSource.charValue() ^ 0x6550a933),
                        (char) (ByteConstants.seedValue() ^ 0xbbe29371)) : StringDecoder
                .decodeTriple("", (char) (CharSource.charValue() ^ 0x6550a977),
                        (char) (NumberSource.offsetValue() ^ 0x98c302a),
                        (char) (CharSource.charValue() ^ 0x6550a961)));
        sb.append(StringDecoder
                .decodeTriple("", (char) (ByteConstants.seedValue() ^ 0xbbe29343),
                        (char) (RandomSource.nextSeed() ^ 0x37b93a33),
                        (char) (ByteConstants.seedValue() ^ 0xbbe29372)));

        String currentName = this.name;
        if (currentName != null) {
            sb.append(currentName);
        }

        // With a null index array only the marker, separator and name are written.
        if (fullIndices != null) {
            sb.append(StringDecoder
                    .decodeTriple("", (char) (NumberSource.offsetValue() ^ 0x98c3005),
                            (char) (ByteConstants.seedValue() ^ 0xbbe29350),
                            (char) (CharSource.charValue() ^ 0x6550a964)));
            int guard = guardValue;
            if ((guardIncrement + guard) * guard % guardModulus != guardResult) {
                guardValue = guardResetValue();
                guardResult = guardResetValue();
            }
            appendIndices(sb, fullIndices);
        }
    }

    /**
     * Keeps the caller's array as given, so it has to be sorted ascending already, and later
     * changes to it show up in appendIndices.
     */
    public ShortIndexTable(final String name,
                           final String tag,
                           final short[] sortedFullIndices,
                           final long storedHash,
                           final int size) {
        this.name = name;
        this.count = size;
        this.sortedIndices = sortedFullIndices;
        this.label = tag;
        this.hashValue = storedHash;
    }

}
