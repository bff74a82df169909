/*
 * Wraps a decrypting stream so that available() reports the byte count of the source stream, not
 * CipherInputStream's own count of decrypted bytes. Along the way available() updates static guard
 * fields and may call a static no-argument method that it finds by reflection. Any throwable from
 * that path, including the invoked method's own exception, leaves available() unwrapped and
 * undeclared.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import androidx.compose.foundation.text.a_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class GuardedCipherInputStream extends CipherInputStream {

    public static int guardModulus = 2;
    public static int guardResult;
    public static int guardIncrement = 1;
    public static int guardValue = 86;

    /**
     * Hands the source stream and the cipher straight to CipherInputStream, so the cipher has to
     * be initialised before bytes are read.
     */
    public GuardedCipherInputStream(InputStream in, Cipher c) {
        super(in, c);
    }

    public static int guardResetValue() {
        return 27;
    }

    @Override
    public int available() throws IOException {
        try {
            int value = guardValue;
            int increment = guardIncrement;
            int modulus = guardModulus;
            // Opaque guard; the reported count always comes from the wrapped stream.
            if ((value + increment) * value % modulus != guardResult) {
                guardValue = 55;
                guardResult = 70;
                if (a_2.c(increment, 55, 55, modulus) != 0) {
                    // Class and method names are built at runtime, and the method is invoked
                    // statically with no arguments. A result that is not an Integer fails the cast
                    // below with ClassCastException, which the outer catch rethrows.
                    Method method = Class.forName(StringDecoder
                            .decode("", (char) (ByteConstants.seedValue() ^ 0xbbe2930b),
                                    (char) (NumberSource.offsetValue() ^ 0x98c300f)))
                            .getMethod(StringDecoder
                                    .decodeTriple("", (char) (CharSource.charValue() ^ 0x6550a96d),
                                            (char) (NumberSource.offsetValue() ^ 0x98c30ef),
                                            (char) (RandomSource.nextSeed() ^ 0x37b93a42)));
                    Object[] arguments = new Object[0];
                    Object result;
                    try {
                        result = method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflection wrapper so the caller sees the invoked method's
                        // own exception.
                        throw e.getCause();
                    }
                    guardValue = (Integer) result;
                    guardResult = 93;
                }
            }
            // `in` is the stream given to the constructor, so this count leaves out bytes that are
            // already decrypted and buffered.
            return in.available();
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw is only there so the compiler accepts
            // that the method does not fall through.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
