/*
 * Wraps a cipher input stream so that available() reports the byte count of the underlying stream
 * held in the inherited in field, rather than CipherInputStream's own figure. Before it answers,
 * available() looks up static no-argument methods by reflection, using class and method names
 * built at run time, and calls them. Their Integer results update the shared static guard fields.
 * Any throwable raised along that path, including one thrown inside a reflected method, reaches
 * the caller unwrapped and unchecked through sneakyRethrow.
 */
package com.tortazo.threatmetrix.auth;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class CipherStreamWrapper extends CipherInputStream {
    /**
     * Mutable static state shared by every instance; each available() call may rewrite guardOffset
     * and guardResult.
     */
    public static int guardValue = 1;
    public static int guardDivisor = 2;
    public static int guardResult;
    public static int guardOffset = 33;

    public CipherStreamWrapper(InputStream inputStream, Cipher cipher) {
        super(inputStream, cipher);
    }

    public static int getConstantOne() {
        return 1;
    }

    public static int getConstantTwo() {
        return 2;
    }

    public static int getConstantEighty() {
        return 80;
    }

    @Override
    public int available() throws IOException {
        try {
            // Read once on entry, so the sum below uses the starting offset while the multiplier
            // reads guardOffset again.
            int savedOffset = guardOffset;
            Method firstMethod = Class.forName(StringDecoder.decodeWithTwoChars("",
                    (char) (ConstantTableB.getKey() ^ 0xb61d93a8), (char) (XorKeyTable.getKey() ^ 0xfddfbe4c)))
                    .getMethod(StringDecoder.decodeWithThreeChars("",
                    (char) (ConstantTableC.getKey() ^ 0xfb971faf),
                    (char) (ConstantTableB.getKey() ^ 0xb61d9357), (char) (0xfddfbe4c ^ XorKeyTable.getKey())));
            Object firstValue;
            try {
                // The receiver is null because the target is static, and the empty argument array
                // matches the no-argument lookup.
                firstValue = firstMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so that the outer catch rethrows the reflected
                // method's own exception.
                throw e.getCause();
            }
            // The reflected result must be an Integer; anything else throws ClassCastException,
            // which the outer catch passes on.
            int product = (savedOffset + ((Integer) firstValue).intValue()) * guardOffset;

            Method secondMethod = Class.forName(StringDecoder.decodeWithThreeChars("",
                    (char) (MaskKeyTable.getKey() ^ 0x176bc88e), (char) (XorKeyTable.getKey() ^ 0xfddfbee9),
                    (char) (XorKeyTable.getKey() ^ 0xfddfbe4e)))
                    .getMethod(StringDecoder.decodeWithTwoChars("",
                    (char) (ConstantTableC.getKey() ^ 0xfb971fdc),
                    (char) (MaskKeyTable.getKey() ^ 0x176bc89a)));
            Object secondValue;
            try {
                secondValue = secondMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A zero result from the second call makes this modulo throw ArithmeticException,
            // which is also rethrown.
            if (product % ((Integer) secondValue).intValue() != guardResult) {
                guardOffset = 44;
                guardResult = 17;
            }

            InputStream inputStream = this.in;

            int currentOffset = guardOffset;
            // With guardValue 1 and guardDivisor 2, (1 + n) * n multiplies two consecutive
            // integers and is always even; for n = 33 it is 34 * 33 = 1122, so the branch is
            // skipped unless those public fields change.
            if ((guardValue + currentOffset) * currentOffset % guardDivisor != 0) {
                Method thirdMethod = Class.forName(StringDecoder.decodeWithThreeChars("",
                        (char) (ConstantTableC.getKey() ^ 0xfb971f50),
                        (char) (MaskKeyTable.getKey() ^ 0x176bc8dc),
                        (char) (ConstantTableC.getKey() ^ 0xfb971ff3)))
                        .getMethod(StringDecoder.decodeWithThreeChars("",
                        (char) (MaskKeyTable.getKey() ^ 0x176bc830),
                        (char) (MaskKeyTable.getKey() ^ 0x176bc828),
                        (char) (0xfddfbe4e ^ XorKeyTable.getKey())));
                Object thirdValue;
                try {
                    thirdValue = thirdMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardOffset = (Integer) thirdValue;
                guardResult = 37;
            }

            // Queries the wrapped stream directly, so the count covers raw input that has not yet
            // passed through the cipher.
            int availableBytes = inputStream.available();
            return availableBytes;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave the method as they are, without a
            // RuntimeException wrapper.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable
        // propagates unchanged; the declared RuntimeException return type only lets callers write
        // throw sneakyRethrow(...).
        throw (T) thrown;
    }
}
