/*
 * Wraps a native helper behind one shared instance: initialize loads the native side once under a
 * lock and records success in the initialized flag, and every other operation (hashing,
 * attestation, signing, cancel, tamper codes) forwards to the helper only while that flag is set.
 * Throwables from native calls are logged and turned into fallback results (null, -1 or 0) instead
 * of being thrown. checkNativeLib is the entry that both initializes and, on failure, scans the
 * app's native library directory, so that isNativeLibFound can tell a present-but-failing library
 * from an absent one.
 */
package com.tortazo.threatmetrix.auth;

import android.content.ContentResolver;
import android.content.Context;

import com.tortazo.threatmetrix.rl.AuthNativeGathererHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TmxAuthenticator {
    private static final String tagPrefix = StringDecoder.decode("", (char)(SeedHolder.seed() ^ 0xfddfbe86),
            (char)(MaskHolder.mask() ^ 0xb61d9344), (char)(MaskHolder.mask() ^ 0xb61d93f8));

    /**
     * Tag derived from this class and passed to every AuthLog call below.
     */
    private final static String logTag = AuthLog.tagOf(TmxAuthenticator.class);

    /**
     * Held only inside initialize, so concurrent first calls run the native initialize one at a
     * time.
     */
    private final Lock syncLock = new ReentrantLock();
    /**
     * Written only by initialize; every forwarding method reads it without the lock as its gate.
     */
    public boolean initialized = false;
    /**
     * Set to true only by checkNativeLib after a failed initialization finds a matching file;
     * nothing sets it back to false.
     */
    public boolean nativeLibFound = false;
    private final AuthNativeGathererHelper nativeLib = new AuthNativeGathererHelper();

    /**
     * The instance is built when InstanceHolder is first loaded, which the JVM's class
     * initialization does exactly once even under concurrent first calls.
     */
    public static TmxAuthenticator getInstance() {
        return InstanceHolder.get();
    }

    public boolean isInitialized() {return initialized; }

    /**
     * libraryName is passed to initialize as its packageName argument, with the app's files
     * directory as filesDir. The return value is the initialization result, not whether the file
     * was found.
     */
    public boolean checkNativeLib(Context context, String libraryName) {
        String keyFilePath = context.getFilesDir().getAbsolutePath();
        String m_nativeLibFilePath = context.getApplicationInfo().nativeLibraryDir;

        // If the library cannot be initialized, check whether its file is present at all.
        if( !this.initialize(libraryName, keyFilePath) ) {
            // Local class so the filter can capture libraryName; the match is a plain substring
            // test, so a libraryName of "abc" accepts both "libabc.so" and "libabcd.so".
            class LibNameFilter implements FilenameFilter {
                @Override
                public boolean accept(File dir, String name) {
                    return name.contains(libraryName);
                }
            }

            FilenameFilter filter = new LibNameFilter();
            // File.list returns null when the directory is missing or cannot be read, which the
            // null check below covers.
            String[] files = (new File(m_nativeLibFilePath)).list(filter);
            if (files != null && files.length != 0) {
                nativeLibFound = true;
            }
        }
        return initialized;
    }

    /**
     * Returns null when not initialized, when inputBytes is null, or when the native call throws.
     */
    public String sha256Hex(byte[] inputBytes) {
        String sha256Hex = null;

        try {
            if (this.initialized && null != inputBytes) {
                sha256Hex = nativeLib.sha256HexEncode(inputBytes);
            }
        } catch (Throwable t) {
            AuthLog.e(logTag, StringDecoder.decode("", (char)(XorKeyHolder.xorKey() ^ 0x176bc898),
                    (char)(XorKeyHolder.xorKey() ^ 0x176bc819), (char)(MaskHolder.mask() ^ 0xb61d93fa)), t);
        }

        return sha256Hex;
    }

    /**
     * Returns null when not initialized or when anything throws, including a null array from the
     * native call, whose length access throws and is caught. Any array length other than 1 or 6
     * yields an empty map.
     */
    public Map<String, String> attestStrongId(String data, String challenge, Context context) {
        // Results of these decodings are discarded.
        StringDecoder.decodePair("", (char)(OffsetHolder.offset() ^ 0xfb971ff0),
                (char)(0xfb971ff0 ^ OffsetHolder.offset()));
        StringDecoder.decode("", (char)(OffsetHolder.offset() ^ 0xfb971f06),
                (char)(XorKeyHolder.xorKey() ^ 0x176bc860), (char)(MaskHolder.mask() ^ 0xb61d93fe));
        StringDecoder.decodePair("", (char)(XorKeyHolder.xorKey() ^ 0x176bc850),
                (char)(OffsetHolder.offset() ^ 0xfb971ff7));
        StringDecoder.decodePair("", (char)(OffsetHolder.offset() ^ 0xfb971fad),
                (char)(SeedHolder.seed() ^ 0xfddfbe4a));
        StringDecoder.decodePair("", (char)(MaskHolder.mask() ^ 0xb61d934a),
                (char)(OffsetHolder.offset() ^ 0xfb971ff2));
        StringDecoder.decodePair("", (char)(OffsetHolder.offset() ^ 0xfb971fe1),
                (char)(MaskHolder.mask() ^ 0xb61d93f7));
        StringDecoder.decodePair("", (char)(OffsetHolder.offset() ^ 0xfb971fe2),
                (char)(XorKeyHolder.xorKey() ^ 0x176bc895));

        try {
            if (this.initialized) {
                HashMap<String, String> results = new HashMap<>();
                String[] confidence = nativeLib.attestStrongID(data, challenge, context, ConfigFlags.TAMPER_ATTEST);
                // A single-element result is stored under one key on its own.
                if (confidence.length == 1) {
                    results.put(StringDecoder.decode("", (char)(XorKeyHolder.xorKey() ^ 0x176bc8a9),
                            (char)(MaskHolder.mask() ^ 0xb61d9370), (char)(OffsetHolder.offset() ^ 0xfb971ff3)),
                            confidence[0]);
                }
                else if (confidence.length == 6) {
                    // For a six-element result the elements are stored in index order 4, 0, 2, 1,
                    // 3, 5 under six different decoded keys; if two keys decode equal, the later
                    // put wins.
                    results.put(StringDecoder.decodePair("", (char)(MaskHolder.mask() ^ 0xb61d93e1),
                            (char)(0xfb971ff2 ^ OffsetHolder.offset())), confidence[4]);
                    results.put(StringDecoder.decodePair("", (char)(0xfb971fe1 ^ OffsetHolder.offset()),
                            (char)(SeedHolder.seed() ^ 0xfddfbe4c)), confidence[0]);
                    results.put(StringDecoder.decodePair("", (char)(MaskHolder.mask() ^ 0xb61d93c3),
                            (char)(OffsetHolder.offset() ^ 0xfb971ff3)), confidence[2]);
                    results.put(StringDecoder.decode("", (char)(XorKeyHolder.xorKey() ^ 0x176bc848),
                            (char)(MaskHolder.mask() ^ 0xb61d93d0), (char)(XorKeyHolder.xorKey() ^ 0x176bc890)),
                            confidence[1]);
                    results.put(StringDecoder.decodePair("", (char)(SeedHolder.seed() ^ 0xfddfbe2d),
                            (char)(MaskHolder.mask() ^ 0xb61d93f6)), confidence[3]);
                    results.put(StringDecoder.decodePair("", (char)(MaskHolder.mask() ^ 0xb61d93f7),
                            (char)(XorKeyHolder.xorKey() ^ 0x176bc895)), confidence[5]);
                    // A seventh key is stored with a null value, which HashMap allows, so
                    // containsKey is true for it while get returns null.
                    results.put(StringDecoder.decodePair("", (char)(OffsetHolder.offset() ^ 0xfb971f65),
                            (char)(XorKeyHolder.xorKey() ^ 0x176bc890)), null);
                }
                return results;
            }
        } catch (Throwable t) {
            AuthLog.e(logTag, StringDecoder.decode("", (char)(SeedHolder.seed() ^ 0xfddfbe79),
                    (char)(XorKeyHolder.xorKey() ^ 0x176bc811), (char)(MaskHolder.mask() ^ 0xb61d93fe)), t);
        }
        return null;
    }


    /**
     * Double-checked: the unlocked test skips the lock once initialized is true, and the second
     * test under the lock stops a thread that waited from initializing again. A false result is
     * not cached, so later calls retry the native initialize.
     */
    public boolean initialize(String packageName, String filesDir) {
        // When initialization has already happened we can reuse the instance.
        if( this.initialized ) {
            return true;
        }

        syncLock.lock();
        try {
            if( this.initialized ) {
                return true;
            }
            try {
                this.initialized = nativeLib.initialize(packageName, filesDir);

                if (this.initialized) {
                    AuthLog.i(logTag, StringDecoder.decode("", (char)(OffsetHolder.offset() ^ 0xfb971fcb),
                            (char)(MaskHolder.mask() ^ 0xb61d938f), (char)(OffsetHolder.offset() ^ 0xfb971ff5)));
                } else {
                    AuthLog.i(logTag, StringDecoder.decode("", (char)(MaskHolder.mask() ^ 0xb61d9397),
                            (char)(MaskHolder.mask() ^ 0xb61d93b2), (char)(MaskHolder.mask() ^ 0xb61d93ff)));
                }
            } catch (UnsatisfiedLinkError e) {
                AuthLog.e(logTag, StringDecoder.decode("", (char)(MaskHolder.mask() ^ 0xb61d9329),
                        (char)(OffsetHolder.offset() ^ 0xfb971fa1), (char)(MaskHolder.mask() ^ 0xb61d93fb))
                        + e.getMessage());
                this.initialized = false;
            } catch(Throwable t) {
                AuthLog.e(logTag, StringDecoder.decodePair("", (char)(MaskHolder.mask() ^ 0xb61d93ea),
                        (char)(MaskHolder.mask() ^ 0xb61d93fe)), t);
                this.initialized = false;
            }
        } finally {
            // Runs on every path, including the early return inside the locked block, so the lock
            // is never left held.
            syncLock.unlock();
        }
        return this.initialized;
    }

    /**
     * Returns null when not initialized or when the native call throws.
     */
    public byte[] sign(byte[] contextData, ContentResolver contentResolver) {
        try {
            if (this.initialized) {
                return nativeLib.sign(contextData, contentResolver);
            }
        }
        catch (Throwable t) {
            AuthLog.e(logTag, StringDecoder.decodePair("", (char)(OffsetHolder.offset() ^ 0xfb971f56),
                    (char)(OffsetHolder.offset() ^ 0xfb971ff2)), t);
        }
        return null;
    }

    /**
     * Returns -1 when not initialized or when the native call throws.
     */
    public int cancel() {
        try {
            if (this.initialized) {
                return nativeLib.cancel();
            }
        }
        catch (Throwable t) {
            AuthLog.e(logTag, StringDecoder.decode("", (char)(OffsetHolder.offset() ^ 0xfb971f22),
                    (char)(MaskHolder.mask() ^ 0xb61d93ee), (char)(MaskHolder.mask() ^ 0xb61d93fe)), t);
        }
        return -1;
    }


    /**
     * Get the tamper code for a provided index.
     */
    public long getTamperCode(int idx) {
        // Returns 0L when not initialized or when the native call throws, so callers see the same
        // value for failure as for a native result of 0.
        try {
            if (this.initialized) {
                return nativeLib.getTamperCode(idx);
            }
        }
        catch (Throwable t) {
            AuthLog.e(logTag, StringDecoder.decode("", (char)(MaskHolder.mask() ^ 0xb61d930d),
                    (char)(OffsetHolder.offset() ^ 0xfb971fc9), (char)(MaskHolder.mask() ^ 0xb61d93f9)), t);
        }
        return 0L;
    }

    /**
     * True only while initialization has failed and a matching file was found; for example
     * initialized false and nativeLibFound true gives true, but a later successful initialize
     * makes this false even though nativeLibFound stays true.
     */
    public boolean isNativeLibFound() {
        return !this.initialized && this.nativeLibFound;
    }

    /**
     * Its private constructor keeps the holder itself from being instantiated; only its static
     * field matters.
     */
    public static class InstanceHolder {
        private final static TmxAuthenticator instance = new TmxAuthenticator();

        public static TmxAuthenticator get() {
            return instance;
        }

        private InstanceHolder() {}
    }
}
