/*
 * Converts between hexadecimal text and byte arrays. encodeHex maps each byte's two nibbles
 * through the hexChars table. decodeHex walks the string two characters at a time, gets each
 * character's value from a char-taking method found by reflection, and packs each pair into one
 * byte. The static gate1, gate2, trig1 and trig2 fields are shared mutable state that the methods
 * test with parity checks and may overwrite, sometimes through reflective calls, but they never
 * enter a returned value.
 */
package com.tortazo.threatmetrix.auth;

import androidx.compose.foundation.text.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HexCodec {
    public static int gate1 = 59;
    public static int gate2 = 1;
    public static int trig1 = 2;
    public static int trig2 = 0;
    private static final char[] hexChars;

    public static int decoyA() { return 1; }
    public static int decoyB() { return 50; }

    static {
        // encodeHex indexes this table with values 0 to 15, so it must hold at least 16
        // characters, with the digit for value n at index n.
        hexChars = StringDecoder.decodeWithThreeKeys("",
                (char) (ConstantTableB.seed() ^ 0xb61d93c7),
                (char) (ConstantTableA.seed() ^ 0xfddfbe26),
                (char) (ConstantTableD.seed() ^ 0x176bc892)).toCharArray();
    }

    // Opaque predicates: reflective results only feed the gate fields
    static {
        try {
            int gate1Snapshot = gate1;
            Method method = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (ConstantTableB.seed() ^ 0xb61d93d4),
                    (char) (ConstantTableC.seed() ^ 0xfb971ff6)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (ConstantTableD.seed() ^ 0x176bc869),
                    (char) (ConstantTableB.seed() ^ 0xb61d93fa)));
            Object result;
            try {
                result = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwrapping makes the invoked method's own exception, not the reflection wrapper,
                // the one that propagates.
                throw e.getCause();
            }
            // Since trig1 is 2 and gate1 starts at 59 (odd), the product is odd exactly when the
            // reflected result is even. That leaves a nonzero remainder, which differs from
            // trig2's initial 0 and runs the block.
            if ((((Integer) result).intValue() + gate1Snapshot) * gate1 % trig1 != trig2) {
                Method gateMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (ConstantTableB.seed() ^ 0xb61d936a),
                        (char) (ConstantTableC.seed() ^ 0xfb971ff5)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (ConstantTableB.seed() ^ 0xb61d93fb),
                        (char) (ConstantTableD.seed() ^ 0x176bc8c7),
                        (char) (ConstantTableA.seed() ^ 0xfddfbe4a)));
                Object gateResult;
                try {
                    gateResult = gateMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                gate1 = (Integer) gateResult;
                Method trigMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (ConstantTableA.seed() ^ 0xfddfbe83), (char) (ConstantTableA.seed() ^ 0xfddfbec7),
                        (char) (ConstantTableC.seed() ^ 0xfb971ff0)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (ConstantTableB.seed() ^ 0xb61d930a),
                        (char) (ConstantTableC.seed() ^ 0xfb971fe2),
                        (char) (ConstantTableC.seed() ^ 0xfb971ff7)));
                Object trigResult;
                try {
                    trigResult = trigMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                trig2 = (Integer) trigResult;
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any throwable unchanged. The JVM passes Errors through and
            // wraps other throwables in ExceptionInInitializerError, and later uses of the class
            // then fail.
            throw sneakyThrow(throwable);
        }
    }

    private static int hexDigitValue(char c) throws Throwable {
        int gate1Snapshot = gate1;
        int gate2Snapshot = gate2;
        int trig1Snapshot = trig1;
        // With the initial fields, (59 + 1) * 59 = 3540 and 3540 % 2 = 0, which matches trig2 = 0.
        // gate1 and trig2 stay unchanged unless the static block altered them.
        if ((gate1Snapshot + gate2Snapshot) * gate1Snapshot % trig1Snapshot != trig2) {
            gate1 = 1;
            trig2 = 49;
        }
        // Digits return before the reflective block below, so only other characters can trigger
        // it.
        if ('0' <= c && c <= '9') return c - '0';
        int gate1Current = gate1;
        // When this result differs from trig2, gate1 is reloaded from a reflective call and trig2
        // becomes 98. Neither change affects the value returned for c.
        if (a_2.c(gate2, gate1Current, gate1Current, trig1Snapshot) != trig2) {
            Method method = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (ConstantTableA.seed() ^ 0xfddfbe25), (char) (ConstantTableD.seed() ^ 0x176bc8e9),
                    (char) (ConstantTableC.seed() ^ 0xfb971ff0)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (ConstantTableA.seed() ^ 0xfddfbe24), (char) (ConstantTableC.seed() ^ 0xfb971ff0)));
            Object result;
            try {
                result = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            gate1 = (Integer) result;
            trig2 = 98;
        }
        // Example: 'C' gives 67 - 65 + 10 = 12, and 'c' gives the same 12 on the next line. Any
        // character outside the three ranges yields -1.
        if ('A' <= c && c <= 'F') return c - 'A' + 10;
        if ('a' <= c && c <= 'f') return c - 'a' + 10;
        return -1;
    }

    public static byte[] decodeHex(String hexString) throws Throwable {
        int length = hexString.length();
        // Null input throws NullPointerException at length(), and empty input returns an empty
        // array. An odd length leaves the last character unpaired, so charAt(i + 1) throws
        // StringIndexOutOfBoundsException.
        byte[] bytes = new byte[length / 2];

        for (int i = 0; i < length; i += 2) {
            // The method is resolved afresh on every iteration and invoked statically with the
            // boxed character.
            Method highDigitMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (ConstantTableD.seed() ^ 0x176bc8b0),
                    (char) (ConstantTableD.seed() ^ 0x176bc890)))
                    .getDeclaredMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (ConstantTableD.seed() ^ 0x176bc80e),
                    (char) (ConstantTableB.seed() ^ 0xb61d93d2),
                    (char) (ConstantTableD.seed() ^ 0x176bc891)), char.class);
            Object highResult;
            try {
                highResult = highDigitMethod.invoke(null, new Object[]{hexString.charAt(i)});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int highNibble = (Integer) highResult;
            char lowChar = hexString.charAt(i + 1);
            int gate1Snapshot = gate1;
            // This check compares against 0 rather than trig2, and it only rewrites the gate
            // fields.
            if ((gate2 + gate1Snapshot) * gate1Snapshot % trig1 != 0) {
                gate1 = 92;
                gate2 = 44;
            }
            Method lowDigitMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (ConstantTableB.seed() ^ 0xb61d9351),
                    (char) (ConstantTableD.seed() ^ 0x176bc8e1),
                    (char) (ConstantTableC.seed() ^ 0xfb971ff4)))
                    .getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (ConstantTableB.seed() ^ 0xb61d9393), (char) (ConstantTableA.seed() ^ 0xfddfbe46)),
                    char.class);
            Object lowResult;
            try {
                lowResult = lowDigitMethod.invoke(null, new Object[]{lowChar});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int lowNibble = (Integer) lowResult;
            // Example: "7f" gives 7 * 16 + 15 = 127, while "ff" gives 255, which the byte cast
            // turns into -1.
            bytes[i / 2] = (byte) ((highNibble * 16) + lowNibble);
            int gate1Current = gate1;
            if ((gate2 + gate1Current) * gate1Current % trig1 != 0) {
                gate1 = 16;
                Method gateMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (ConstantTableB.seed() ^ 0xb61d93a5),
                        (char) (ConstantTableB.seed() ^ 0xb61d93fe)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (ConstantTableD.seed() ^ 0x176bc84e),
                        (char) (ConstantTableB.seed() ^ 0xb61d93f6)));
                Object gateResult;
                try {
                    gateResult = gateMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                gate2 = (Integer) gateResult;
            }
        }
        return bytes;
    }

    public static String encodeHex(byte[] bytes) {
        // The capacity is exact at two characters per byte, and an empty array returns an empty
        // string.
        StringBuilder hexString = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int gate1Snapshot = gate1;
            if ((gate2 + gate1Snapshot) * gate1Snapshot % trig1 != trig2) {
                gate1 = 65;
                trig2 = 79;
            }
            // Masking after the shift removes the sign extension. For b = -1 the shift gives -1
            // and & 0xf gives 15, so the byte 0xff encodes as two index-15 characters.
            hexString.append(hexChars[(b >> 4) & 0xf]);
            hexString.append(hexChars[b & 0xf]);
        }
        return hexString.toString();
    }

    /**
     * Because T is erased, the cast is unchecked and the throwable is rethrown unchanged without
     * callers having to declare it. The RuntimeException return type only lets callers write throw
     * sneakyThrow(t), since the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
