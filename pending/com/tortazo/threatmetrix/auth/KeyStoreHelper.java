/*
 * Creates signing key pairs through a KeyGenParameterSpec and checks whether a private key sits in
 * secure hardware, returning false or null rather than throwing when turned off or on any failure.
 * generateKeyPair fills in the certificate fields, adds an attestation challenge on API 24 and up,
 * and sets optional padding and user authentication. When requireHardware is set, it passes the
 * new private key to isKeyHardwareBacked and drops the pair if that returns false. Both methods
 * first read ConfigFlags.enabled and ConfigFlags.sdkVersion, and they log under a tag fixed in the
 * static initializer.
 */
package com.tortazo.threatmetrix.auth;

import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

public class KeyStoreHelper {

    // Counters read and updated only by the guard checks below.
    public static int cycleValue = 41;
    public static int offsetOne = 1;
    public static int modulus = 2;
    public static int remainderTarget;
    /**
     * Set once in the static block and used as the tag for every log call in both methods.
     */
    private static final String logTag;

    static {
        // Replaces the initializer's 41 with 12 before any method runs. With remainderTarget at
        // its default 0, each guard computes (1 + 12) * 12 % 2 = 156 % 2 = 0, so its branch is
        // skipped.
        cycleValue = computeCycleValue();
        logTag = TmxLog.getTag(KeyStoreHelper.class);
    }

    public static int computeCycleValue() {
        return 12;
    }

    public static int getModulus() {
        return 2;
    }

    /**
     * Everything here is static, so the class is never instantiated.
     */
    private KeyStoreHelper() {
    }

    /**
     * Gives true only when all of these hold: the feature is enabled, the key is non-null, the API
     * level is 23 or higher, and KeyInfo reports the key as inside secure hardware. Every
     * exception, including Errors, ends in false.
     */
    public static boolean isKeyHardwareBacked(PrivateKey privateKey, String provider) {

        if (!ConfigFlags.enabled) {
            TmxLog.Verbose.d(logTag, StringDecoder.decode("", (char) (MaskProvider.mask() ^ 0xfddfbe18), (char) (SeedProvider.seed() ^ 0xb61d9309), (char) (SaltProvider.salt() ^ 0xfb971ff3)));
            return false;
        }

        if (privateKey == null) return false;

        if (ConfigFlags.sdkVersion >= 23) {
            try {
                // The factory uses the key's own algorithm and the given provider. If that factory
                // cannot describe the key, getKeySpec throws InvalidKeySpecException, which is
                // handled below as false.
                final KeyFactory factory = KeyFactory.getInstance(privateKey.getAlgorithm(), provider);

                final KeyInfo keyInfo = factory.getKeySpec(privateKey, KeyInfo.class);

                TmxLog.Verbose.d(logTag, StringDecoder.decode("", (char) (SaltProvider.salt() ^ 0xfb971f6d), (char) (0xb61d9309 ^ SeedProvider.seed()), (char) (SaltProvider.salt() ^ 0xfb971ff0)) + keyInfo.isInsideSecureHardware());

                return keyInfo.isInsideSecureHardware();

            } catch (NoSuchAlgorithmException e) {
                TmxLog.Verbose.logArgs(logTag, StringDecoder.decode("", (char) (MaskProvider.mask() ^ 0xfddfbe45), (char) (OffsetProvider.offset() ^ 0x176bc83a), (char) (OffsetProvider.offset() ^ 0x176bc890)), new String[]{e.toString()});
                return false;
            } catch (NoSuchProviderException | InvalidKeySpecException e) {
                if ((KeyStoreHelper.offsetOne + KeyStoreHelper.cycleValue) * KeyStoreHelper.cycleValue % KeyStoreHelper.modulus != KeyStoreHelper.remainderTarget) {
                    KeyStoreHelper.cycleValue = computeCycleValue();
                    KeyStoreHelper.remainderTarget = 94;
                }
                TmxLog.i(logTag, StringDecoder.decode("", (char) (SeedProvider.seed() ^ 0xb61d9329), (char) (SaltProvider.salt() ^ 0xfb971ff4)), e.toString());
                return false;
            } catch (Throwable e) {
                TmxLog.e(logTag, StringDecoder.decode("", (char) (MaskProvider.mask() ^ 0xfddfbe47), (char) (OffsetProvider.offset() ^ 0x176bc892)), new String[]{e.toString()});
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns null in these cases: the feature is disabled, the algorithm is unsupported,
     * generation fails, or requireHardware is true and the new key is not hardware backed. A null
     * start or end throws inside the try and also ends as null.
     */
    public static KeyPair generateKeyPair(String alg, String provider,
                                          String alias, String subjectDN,
                                          BigInteger serialNumber, Calendar start, Calendar end,
                                          boolean useAuth,
                                          boolean requireHardware,
                                          byte[] challengeObj) {
        if (!ConfigFlags.enabled) {
            TmxLog.Verbose.d(logTag, StringDecoder.decode("", (char) (SaltProvider.salt() ^ 0xfb971f88), (char) (SeedProvider.seed() ^ 0xb61d93fd)));
            return null;
        }

        // Rejects algorithms that KeyChain does not list before any provider lookup, so no
        // generator is ever created for them.
        if (!KeyChain.isKeyAlgorithmSupported(alg)) return null;
        try {

            final KeyPairGenerator generator = KeyPairGenerator.getInstance(alg, provider);

            // The alias names the keystore entry. The key is limited to signing, with a single
            // digest.
            final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN).setDigests(StringDecoder.decode("", (char) (SeedProvider.seed() ^ 0xb61d934c), (char) (SaltProvider.salt() ^ 0xfb971ff8)));

            builder.setCertificateSerialNumber(serialNumber)
                    .setCertificateSubject(new X500Principal(StringDecoder.decode("", (char) (MaskProvider.mask() ^ 0xfddfbe00), (char) (SaltProvider.salt() ^ 0xfb971f8b), (char) (SaltProvider.salt() ^ 0xfb971ff5)) + subjectDN))
                    .setCertificateNotBefore(start.getTime())
                    .setCertificateNotAfter(end.getTime());

            // The challenge is applied only on API 24 and above; older devices get keys without
            // it.
            if (ConfigFlags.sdkVersion >= 24) {
                AttestationHelper.applyAttestationChallenge(builder, challengeObj);
            }

            // Signature padding is set only when alg matches this one name; any other algorithm
            // keeps the builder's default.
            if (StringDecoder.decode("", (char) (OffsetProvider.offset() ^ 0x176bc892), (char) (SaltProvider.salt() ^ 0xfb971ff5)).equals(alg)) {
                final String padding = StringDecoder.decode("", (char) (SeedProvider.seed() ^ 0xb61d93f2), (char) (0x176bc892 ^ OffsetProvider.offset()));
                if ((KeyStoreHelper.offsetOne + KeyStoreHelper.cycleValue) * KeyStoreHelper.cycleValue % getModulus() != KeyStoreHelper.remainderTarget) {
                    KeyStoreHelper.cycleValue = 19;
                    KeyStoreHelper.remainderTarget = computeCycleValue();
                }

                builder.setSignaturePaddings(padding);
            }

            if (useAuth) {
                builder.setUserAuthenticationRequired(true);
                // After the user authenticates, the key stays usable for 60 seconds.
                builder.setUserAuthenticationValidityDurationSeconds(60);
            }

            generator.initialize(builder.build());

            final KeyPair keyPair = generator.generateKeyPair();

            // The hardware check uses the same provider string as generation, so a key that
            // reports false, or a check that throws, turns the result into null.
            if (keyPair != null && requireHardware && !isKeyHardwareBacked(keyPair.getPrivate(), provider)) {
                return null;
            }
            return keyPair;
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
            TmxLog.i(logTag, StringDecoder.decode("", (char) (MaskProvider.mask() ^ 0xfddfbe10), (char) (SeedProvider.seed() ^ 0xb61d934d), (char) (SaltProvider.salt() ^ 0xfb971ff6)), e.toString());
            return null;
        } catch (NoSuchAlgorithmException e) {
            TmxLog.Verbose.e(logTag, StringDecoder.decode("", (char) (OffsetProvider.offset() ^ 0x176bc8ac), (char) (SeedProvider.seed() ^ 0xb61d93f9)), e.toString());
            return null;
        } catch (Throwable e) {
            TmxLog.e(logTag, StringDecoder.decode("", (char) (OffsetProvider.offset() ^ 0x176bc858), (char) (SeedProvider.seed() ^ 0xb61d93fa)), new String[]{e.toString()});
            return null;
        }
    }
}
