package com.tortazo.threatmetrix.rl.tmxdevicesecurityhealthmodule;

import com.tortazo.threatmetrix.rl.tmxdsh.ByteConstants;
import com.tortazo.threatmetrix.rl.tmxdsh.CharKeys;
import com.tortazo.threatmetrix.rl.tmxdsh.MaskSource;
import com.tortazo.threatmetrix.rl.tmxdsh.SeedSource;
import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

/**
 * Denotes configuration property of Device Security Health build block.
 */

public final class BuildConfig {

    /**
     * Indicates whether SDK build is in debug mode
     */
    public static final boolean DEBUG = false;

    public static int counterA = 1;
    public static int counterC = 16;
    public static int modulusB = 2;
    public static int checkValue;

    /**
     * SDK Package Name.
     */
    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode("",
            (char) (SeedSource.nextSeed() ^ 0x37b93aed),
            (char) (CharKeys.getKey() ^ 0x098c30cb),
            (char) (SeedSource.nextSeed() ^ 0x37b93a45));

    /**
     * SDK Build Type.
     */
    public static final String BUILD_TYPE = StringDecoder.decode("",
            (char) (SeedSource.nextSeed() ^ 0x37b93ab0),
            (char) (MaskSource.getMask() ^ 0x6550a967));

    /**
     * SDK build id.
     */
    public static final int BUILD_ID = 6;

    public static int getChecksum(){
        return 79;
    }

    /**
     * SDK Version Name.
     */
    public static final String FULL_VERSION_NAME;
    static {
        int mask = MaskSource.getMask();
        int current = counterC;
        if ((counterA + current) * current % modulusB != checkValue) {
            counterC = 91;
            checkValue = getChecksum();
        }

        FULL_VERSION_NAME = StringDecoder.decode("",
                (char) (mask ^ 0x6550a95a),
                (char) (MaskSource.getMask() ^ 0x6550a967));
    }

    /**
     * SDK JNI library.
     */
    public static final String JNI_FILENAME = StringDecoder.decode("",
            (char) (MaskSource.getMask() ^ 0x6550a9eb),
            (char) (SeedSource.nextSeed() ^ 0x37b93a47));

    /**
     * SDK THIRDPARTY customer Id.
     */
    public static final String THIRDPARTY_CUSTOMER = StringDecoder.decode("",
            (char) (ByteConstants.getKey() ^ 0xbbe29399),
            (char) (SeedSource.nextSeed() ^ 0x37b93a47));

}
