/*
 * Holds fixed block and limit sizes and single-bit flag values; the private constructor stops
 * instantiation.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

public final class IoConstants {
    public static final long BLOCK_SIZE = 8192L;
    public static final long LARGE_BLOCK_SIZE = 12288L;
    public static final long PAGE_SIZE = 4096L;
    public static final long LARGE_LIMIT = 524288L;
    public static final int SINGLE_FLAG = 1;
    public static final int PAIR_FLAG = SINGLE_FLAG << 1;
    /**
     * Built by shifting PAIR_FLAG (2), these three flags come out as 16, 32 and 64.
     */
    public static final int NIBBLE_FLAG = PAIR_FLAG << 3;
    public static final int HALF_BYTE_FLAG = PAIR_FLAG << 4;
    public static final int BUFFER_FLAG = PAIR_FLAG << 5;

    private IoConstants() {}
}
