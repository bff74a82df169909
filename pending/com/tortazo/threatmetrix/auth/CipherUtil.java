/*
 * Encrypts and decrypts byte arrays and wraps an input stream for decryption, with the key
 * algorithm and cipher transformation names built at run time by StringDecoder from characters
 * formed by XOR of seed values with fixed masks. Between building the cipher and using it, each
 * method reads and rewrites the shared static fields stateValue and expectedCheck, using
 * arithmetic checks and public static no-argument methods looked up by reflection. Values written
 * by one call change the checks of later calls in the same JVM, but the cipher calls never read
 * them. Failures leaving the outer try blocks are rethrown through sneakyThrow, with
 * InvocationTargetException first unwrapped to its cause.
 */
package com.tortazo.threatmetrix.auth;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class for symmetric encryption/decryption
 */
public class CipherUtil {
    /**
     * Fixed-value helpers; each returns its literal on every call.
     */
    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantFiftyThree() {
        return 53;
    }

    public static int constantOne() {
        return 1;
    }

    /**
     * Mutable state shared by all three cipher methods and any outside code, since the fields are
     * public. expectedCheck starts at 0 as an uninitialised int field.
     */
    public static int checkDivisor = 2;
    public static int stateValue = 1;
    public static int expectedCheck;
    public static int seedBase = 1;

    /**
     * Encrypt data
     *
     * @param data Data to encrypt
     * @param key Secret key
     * @param iv Initialization vector
     * @return Encrypted data
     */
    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) 
            throws NoSuchAlgorithmException, NoSuchPaddingException, 
            InvalidKeyException, InvalidAlgorithmParameterException, 
            IllegalBlockSizeException, BadPaddingException {
        // The IV, the key spec and the initialised cipher are all ready before the state checks
        // run, so a bad key or IV fails before any reflective lookup.
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            int stageCounter = stateValue;
            // With the starting values the product is (1 + 1) * 1 = 2, and 2 % 2 = 0, so the
            // fields keep their values.
            if ((seedBase + stageCounter) *
                stageCounter % checkDivisor !=
                0) {
                stateValue = 83;
                expectedCheck = 83;
            }
            SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decodePair("",
                    (char) (SeedSource.getSeed() ^ 0xfddfbeee),
                    (char) (MaskSource.getSeed() ^ 0x176bc896)));
            Cipher cipher = Cipher.getInstance(StringDecoder.decodePair("",
                    (char) (ModularPiEngine.getSeed() ^ 0xfb971ff4),
                    (char) (InterleaveGenerator.getSeed() ^ 0xb61d93fd)));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            int countValue = stateValue;
            int calculatedValue = (seedBase + countValue) * countValue;
            // Invoking with a null receiver requires the looked-up method to be static, and the
            // result is unboxed to int, so a null result gives NullPointerException and a
            // non-Integer result gives ClassCastException.
            Method getPrime = Class.forName(StringDecoder.decodePair("",
                    (char) (SeedSource.getSeed() ^ 0xfddfbecc), (char) (MaskSource.getSeed() ^ 0x176bc89a)))
                    .getMethod(StringDecoder.decodePair("",
                            (char) (MaskSource.getSeed() ^ 0x176bc806),
                            (char) (MaskSource.getSeed() ^ 0x176bc891)));
            int sharedPrime = (Integer) getPrime.invoke(null, new Object[0]);
            // A zero sharedPrime would make this remainder throw ArithmeticException, which the
            // Throwable handler rethrows unchanged.
            if (calculatedValue % sharedPrime != 0) {
                Method getThreadCount = Class.forName(StringDecoder.decodeTriple("",
                        (char) (InterleaveGenerator.getSeed() ^ 0xb61d9312),
                        (char) (SeedSource.getSeed() ^ 0xfddfbe4b),
                        (char) (SeedSource.getSeed() ^ 0xfddfbe4f)))
                        .getMethod(StringDecoder.decodeTriple("",
                                (char) (SeedSource.getSeed() ^ 0xfddfbe8c),
                                (char) (ModularPiEngine.getSeed() ^ 0xfb971f2d),
                                (char) (SeedSource.getSeed() ^ 0xfddfbe4d)));
                int numberOfThreads = (Integer) getThreadCount.invoke(null, new Object[0]);
                stateValue = numberOfThreads;
                expectedCheck = 69;
            }
            // doFinal encrypts the whole array in one step, so an input with a bad block length or
            // padding error fails here.
            return cipher.doFinal(data);
        } catch (InvocationTargetException x) {
            // Reflection wraps whatever the invoked method throws, so unwrapping lets the caller
            // see the original exception.
            throw sneakyThrow(x.getCause());
        } catch (Throwable x) {
            // Checked reflection errors such as ClassNotFoundException and NoSuchMethodException
            // reach the caller through here even though they are not declared.
            throw sneakyThrow(x);
        }
    }

    /**
     * Decrypt data
     *
     * @param data Data to decrypt
     * @param key Secret key
     * @param iv Initialization vector
     * @return Decrypted data
     */
    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) 
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        // The setup order is the same as in encrypt, but the cipher is put in decryption mode.
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec keySpec = new SecretKeySpec(key,
                    StringDecoder.decodeTriple("", (char) (InterleaveGenerator.getSeed() ^ 0xb61d9307),
                            (char) (InterleaveGenerator.getSeed() ^ 0xb61d9376),
                            (char) (MaskSource.getSeed() ^ 0x176bc894)));
            Cipher cipher = Cipher.getInstance(StringDecoder.decodePair("",
                    (char) (MaskSource.getSeed() ^ 0x176bc838), (char) (InterleaveGenerator.getSeed() ^ 0xb61d93f7)));
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            int countValue = stateValue;
            // calculatedValue comes from stateValue before either check below can change it, so
            // the second check uses the old value even when the first check reassigns stateValue.
            int calculatedValue = (seedBase + countValue) * countValue;
            Method stateMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (SeedSource.getSeed() ^ 0xfddfbe05), (char) (MaskSource.getSeed() ^ 0x176bc897)))
                    .getMethod(StringDecoder.decodePair("",
                            (char) (SeedSource.getSeed() ^ 0xfddfbe6f), (char) (MaskSource.getSeed() ^ 0x176bc896)));

            int stateResult = ((Integer) stateMethod.invoke(null, new Object[0]));

            // stateValue still equals countValue here, so the expression is (stateResult + n) * n
            // % checkDivisor, compared with whatever expectedCheck earlier calls left.
            if ((stateResult + countValue) * stateValue % checkDivisor
                    != expectedCheck) {
                Method updateMethod = Class.forName(StringDecoder.decodePair("",
                                (char) (ModularPiEngine.getSeed() ^ 0xfb971f09),
                                (char) (SeedSource.getSeed() ^ 0xfddfbe4a)))
                        .getMethod(StringDecoder.decodePair("",
                                (char) (InterleaveGenerator.getSeed() ^ 0xb61d9394),
                                (char) (InterleaveGenerator.getSeed() ^ 0xb61d93f8)));
                int updatedState = (Integer) updateMethod.invoke(null, new Object[0]);
                stateValue = updatedState;
                // While checkDivisor is 2, a remainder is -1, 0 or 1, so once expectedCheck is 2
                // the next check always takes its branch.
                expectedCheck = 2;
            }
            if (calculatedValue % checkDivisor != expectedCheck) {
                Method refreshMethod = Class.forName(StringDecoder.decodePair("",
                                (char) (ModularPiEngine.getSeed() ^ 0xfb971f60),
                                (char) (ModularPiEngine.getSeed() ^ 0xfb971ff1)))
                        .getMethod(StringDecoder.decodeTriple("",
                                (char) (ModularPiEngine.getSeed() ^ 0xfb971fef),
                                (char) (InterleaveGenerator.getSeed() ^ 0xb61d93f6),
                                (char) (ModularPiEngine.getSeed() ^ 0xfb971ff2)));
                int refreshedState = (Integer) refreshMethod.invoke(null, new Object[0]);
                stateValue = refreshedState;
                Method checkMethod = Class.forName(StringDecoder.decodePair("",
                                (char) (ModularPiEngine.getSeed() ^ 0xfb971f76),
                                (char) (InterleaveGenerator.getSeed() ^ 0xb61d93fa)))
                        .getMethod(StringDecoder.decodeTriple("",
                                (char) (ModularPiEngine.getSeed() ^ 0xfb971f9b),
                                (char) (SeedSource.getSeed() ^ 0xfddfbe4b),
                                (char) (ModularPiEngine.getSeed() ^ 0xfb971ff3)));
                int newCheck = (Integer) checkMethod.invoke(null, new Object[0]);
                expectedCheck = newCheck;
            }

            // Decryption runs only after every reflective call has succeeded. A failure in any of
            // them stops the method before the data is touched, while a wrong key or corrupt data
            // shows up here as BadPaddingException.
            byte[] decrypted = cipher.doFinal(data);
            return decrypted;
        } catch (InvocationTargetException x) {
            throw sneakyThrow(x.getCause());
        } catch (Throwable x) {
            throw sneakyThrow(x);
        }
    }

    /**
     * Decrypt stream
     *
     * @param encryptedStream Input stream with encrypted data
     * @param key Secret key
     * @param iv Initialization vector
     * @return InputStream that decrypts data as it is read
     * @throws IOException If decryption cannot be initialized
     */
    public static InputStream decryptStream(InputStream encryptedStream, byte[] key, byte[] iv)
            throws IOException {
        try {
            IvParameterSpec ivSpec;
            SecretKeySpec keySpec;
            // Errors while building the IV or key spec become an IOException that keeps only the
            // message, so the original type and cause are lost. The outer Throwable handler then
            // rethrows that IOException unchanged.
            try {
                ivSpec = new IvParameterSpec(iv);
                keySpec = new SecretKeySpec(key, StringDecoder.decodeTriple("",
                        (char) (ModularPiEngine.getSeed() ^ 0xfb971f45),
                        (char) (InterleaveGenerator.getSeed() ^ 0xb61d93f5),
                        (char) (MaskSource.getSeed() ^ 0x176bc890)));
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }
            int countValue = stateValue;
            Method getPrime = Class.forName(StringDecoder.decodeTriple("",
                    (char) (ModularPiEngine.getSeed() ^ 0xfb971f45),
                    (char) (InterleaveGenerator.getSeed() ^ 0xb61d93f5),
                    (char) (ModularPiEngine.getSeed() ^ 0xfb971ff2)))
                    .getMethod(StringDecoder.decodePair("",
                            (char) (InterleaveGenerator.getSeed() ^ 0xb61d9392),
                            (char) (InterleaveGenerator.getSeed() ^ 0xb61d93fb)));

            int sharedPrime = (Integer) getPrime.invoke(null, new Object[0]);
            // stateValue still equals countValue at this point, so the product is (n +
            // sharedPrime) * n.
            int operationsPerThread = (countValue + sharedPrime)
                    * stateValue;
            if (operationsPerThread % checkDivisor !=
                    expectedCheck) {
                Method calculateId = Class.forName(StringDecoder.decodeTriple("",
                                (char) (SeedSource.getSeed() ^ 0xfddfbeb6),
                                (char) (MaskSource.getSeed() ^ 0x176bc81b),
                                (char) (SeedSource.getSeed() ^ 0xfddfbe48)))
                        .getMethod(StringDecoder.decodePair("",
                                (char) (MaskSource.getSeed() ^ 0x176bc838),
                                (char) (MaskSource.getSeed() ^ 0x176bc89a)));
                int allocatedId = (Integer) calculateId.invoke(null, new Object[0]);
                stateValue = allocatedId;
                expectedCheck = 62;
            }
            int stageCounter = stateValue;
            // Read after the possible update above, so a reassigned stateValue feeds this
            // remainder. With stateValue 1 it is (1 + 1) * 1 % 2 = 0.
            int calculatedValue = ((seedBase + stageCounter)
                    * stageCounter)
                    % checkDivisor;
            Method getRegionCount = Class.forName(StringDecoder.decodePair("",
                    (char) (InterleaveGenerator.getSeed() ^ 0xb61d935f),
                    (char) (InterleaveGenerator.getSeed() ^ 0xb61d93fb)))
                    .getMethod(StringDecoder.decodePair("",
                            (char) (ModularPiEngine.getSeed() ^ 0xfb971ff4),
                            (char) (MaskSource.getSeed() ^ 0x176bc890)));
            int numberOfRegions = (Integer) getRegionCount.invoke(null, new Object[0]);
            if (calculatedValue != numberOfRegions) {
                // stateValue is set before the reflective lookup, so it stays 76 even if that
                // lookup or call fails.
                stateValue = 76;
                Method getDbCpuCount = Class.forName(StringDecoder.decodePair("",
                                (char) (InterleaveGenerator.getSeed() ^ 0xb61d939f),
                                (char) (ModularPiEngine.getSeed() ^ 0xfb971ff0)))
                        .getMethod(StringDecoder.decodeTriple("",
                                (char) (SeedSource.getSeed() ^ 0xfddfbeeb),
                                (char) (InterleaveGenerator.getSeed() ^ 0xb61d9369),
                                (char) (InterleaveGenerator.getSeed() ^ 0xb61d93f9)));
                int dbCpuCount = (Integer) getDbCpuCount.invoke(null, new Object[0]);
                expectedCheck = dbCpuCount;
            }

            // Unlike encrypt and decrypt, the cipher is created only after the state checks.
            // Errors while creating or initialising it are turned into IOException with the
            // message only.
            try {
                Cipher cipher = Cipher.getInstance(StringDecoder.decodePair("",
                        (char) (SeedSource.getSeed() ^ 0xfddfbe23),
                        (char) (SeedSource.getSeed() ^ 0xfddfbe4a)));
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                // The wrapper gets the source stream and the initialised cipher. No data is read
                // from the stream in this method.
                return new CipherStreamWrapper(encryptedStream, cipher);
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }
        } catch (InvocationTargetException x) {
            throw sneakyThrow(x.getCause());
        } catch (Throwable x) {
            throw sneakyThrow(x);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type only lets callers write throw, so the compiler treats
        // the path as ending.
        throw (T) thrown;
    }
}
