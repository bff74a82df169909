package com.tortazo.threatmetrix.rl.tmxdsh;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveCalculator {
    public static int seedValue = 0b100001;
    public static int modulus = 0b10;
    public static int stepSize = 0b1;
    public static int expectedRemainder = 0b0;

    public static int xorWithReflectedValue(int inputValue, long key) {
        try {
            int mixedKey = (int) (key & 0xffL) ^ 0x8fc77;
            int currentSeed = seedValue;
            int seedCheck = (stepSize + currentSeed) * currentSeed % modulus;
            Method checkMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskConstants.maskKey() ^ 0x98c30b8),
                    (char) (XorConstants.xorKey() ^ 0x6550a960)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (XorConstants.xorKey() ^ 0x6550a985),
                    (char) (ByteConstants.byteKey() ^ 0xbbe2933c),
                    (char) (MaskConstants.maskKey() ^ 0x98c300a)));
            if (seedCheck != ((Integer) invokeStatic(checkMethod)).intValue()) {
                seedValue = (Integer) invokeStatic(Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (MaskConstants.maskKey() ^ 0x98c30af),
                        (char) (MaskConstants.maskKey() ^ 0x98c300a)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (ByteConstants.byteKey() ^ 0xbbe293ea),
                        (char) (ByteConstants.byteKey() ^ 0xbbe29373))));

                expectedRemainder = (Integer) invokeStatic(Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (CharConstants.charKey() ^ 0x37b93ac9),
                        (char) (ByteConstants.byteKey() ^ 0xbbe29359),
                        (char) (XorConstants.xorKey() ^ 0x6550a961)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (ByteConstants.byteKey() ^ 0xbbe293c7),
                        (char) (MaskConstants.maskKey() ^ 0x98c30f4),
                        (char) (XorConstants.xorKey() ^ 0x6550a967))));
            }
            int radix = (Integer.parseInt(StringDecoder.decodeWithTwoKeys("",
                    (char) (CharConstants.charKey() ^ 0x37b93a99), (char) (CharConstants.charKey() ^ 0x37b93a45)),
                    16) & 0xf) + 1;
            int shift = Integer.parseInt(StringDecoder.decodeWithTwoKeys("",
                    (char) (XorConstants.xorKey() ^ 0x6550a991),
                    (char) (XorConstants.xorKey() ^ 0x6550a969)), radix) >> 18;
            int squaredKey = mixedKey * mixedKey + mixedKey;
            if (seedValue * (seedValue + stepSize) % modulus
                    != expectedRemainder) {
                seedValue = 83;
                expectedRemainder = (Integer) invokeStatic(Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (XorConstants.xorKey() ^ 0x6550a9c2),
                        (char) (ByteConstants.byteKey() ^ 0xbbe293c6),
                        (char) (MaskConstants.maskKey() ^ 0x98c300b)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (CharConstants.charKey() ^ 0x37b93a0d),
                        (char) (CharConstants.charKey() ^ 0x37b93a44))));
            }
            int quadKey = mixedKey << 2;
            Method mixMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (ByteConstants.byteKey() ^ 0xbbe2936b),
                    (char) (XorConstants.xorKey() ^ 0x6550a969)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (ByteConstants.byteKey() ^ 0xbbe2934a),
                    (char) (MaskConstants.maskKey() ^ 0x98c308f),
                    (char) (0xbbe29373 ^ ByteConstants.byteKey())), int.class);
            int payload = quadKey * (mixedKey << shift) + (shift * mixedKey * quadKey + squaredKey);
            return inputValue ^ ((Integer) invokeStatic(mixMethod, payload)).intValue();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int scrambleValue(int inputValue, long key) {
        try {
            int computationBase = (inputValue ^ 0x1e6af4a) << 7 ^ 65;
            int keyByte = (int) (0xffL & key);
            int byteKey = ByteConstants.byteKey();

            if (seedValue * (seedValue + stepSize) % modulus
                    != expectedRemainder) {
                seedValue = (Integer) invokeStatic(Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (MaskConstants.maskKey() ^ 0x98c301b),
                        (char) (MaskConstants.maskKey() ^ 0x98c300c)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (CharConstants.charKey() ^ 0x37b93a87),
                        (char) (ByteConstants.byteKey() ^ 0xbbe29371))));

                expectedRemainder = (Integer) invokeStatic(Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (MaskConstants.maskKey() ^ 0x98c3093),
                        (char) (ByteConstants.byteKey() ^ 0xbbe293a3),
                        (char) (ByteConstants.byteKey() ^ 0xbbe29373)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (MaskConstants.maskKey() ^ 0x98c3007),
                        (char) (XorConstants.xorKey() ^ 0x6550a924),
                        (char) (ByteConstants.byteKey() ^ 0xbbe29372))));
            }
            int derivedValue = keyByte ^ Integer.parseInt(StringDecoder.decodeWithThreeKeys("",
                    (char) (byteKey ^ 0xbbe29367), (char) (CharConstants.charKey() ^ 0x37b93a96),
                    (char) (ByteConstants.byteKey() ^ 0xbbe29370)), 16);
            int productValue = ((derivedValue << 2) + derivedValue) * ((derivedValue << (Integer.parseInt(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskConstants.maskKey() ^ 0x98c3057), (char) (MaskConstants.maskKey() ^ 0x98c30bc),
                    (char) (CharConstants.charKey() ^ 0x37b93a46)), 16) - 650)) + derivedValue) + derivedValue;
            Class<?> mixClass = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (XorConstants.xorKey() ^ 0x6550a9ff),
                    (char) (CharConstants.charKey() ^ 0x37b93aad),
                    (char) (XorConstants.xorKey() ^ 0x6550a961)));
            String mixMethodName = StringDecoder.decodeWithTwoKeys("", (char) (ByteConstants.byteKey() ^ 0xbbe29306),
                    (char) (CharConstants.charKey() ^ 0x37b93a44));
            Method mixMethod = mixClass.getMethod(mixMethodName, int.class);
            int mixedValue = ((Integer) invokeStatic(mixMethod, productValue)).intValue();
            int finalMixedValue = computationBase ^ mixedValue ^ ((Integer.parseInt(StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskConstants.maskKey() ^ 0x98c3012),
                    (char) (XorConstants.xorKey() ^ 0x6550a965)), 16) + 20) << (byte) (int) (key & 0xfL));
            Method resultMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (ByteConstants.byteKey() ^ 0xbbe293d4),
                    (char) (ByteConstants.byteKey() ^ 0xbbe293b4),
                    (char) (ByteConstants.byteKey() ^ 0xbbe29375)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskConstants.maskKey() ^ 0x98c309a), (char) (CharConstants.charKey() ^ 0x37b93a96),
                    (char) (XorConstants.xorKey() ^ 0x6550a966)), int.class);
            return (Integer) invokeStatic(resultMethod, finalMixedValue);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int transformState(int inputState) {
        try {
            if (seedValue * (seedValue + stepSize) % modulus
                    != expectedRemainder) {
                seedValue = (Integer) invokeStatic(Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (ByteConstants.byteKey() ^ 0xbbe29319),
                        (char) (XorConstants.xorKey() ^ 0x6550a9e4),
                        (char) (XorConstants.xorKey() ^ 0x6550a963)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (XorConstants.xorKey() ^ 0x6550a907),
                        (char) (XorConstants.xorKey() ^ 0x6550a965))));

                expectedRemainder = 0b1010;
            }
            int transformedState = inputState << 7 ^ 0xf357a541;
            if (seedValue * (seedValue + stepSize) % modulus
                    != expectedRemainder) {
                seedValue = 0b1011110;
                expectedRemainder = 89;
            }
            return transformedState;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int applyReflectiveShift(int inputValue, long key) throws Throwable {
        int shiftedValue = inputValue ^ 156 << (byte) (int) (key & 0xfL);
        int remainder = seedValue * (seedValue + stepSize);
        if (remainder
                % modulus != expectedRemainder) {
            seedValue = 0b1011011;
            expectedRemainder = 51;
        }
        int reflectedSum = (Integer) invokeStatic(Class.forName(StringDecoder.decodeWithThreeKeys("",
                (char) (MaskConstants.maskKey() ^ 0x98c30df), (char) (CharConstants.charKey() ^ 0x37b93a6d),
                (char) (CharConstants.charKey() ^ 0x37b93a42)))
                .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (CharConstants.charKey() ^ 0x37b93a4e),
                (char) (CharConstants.charKey() ^ 0x37b93a42)), int.class), shiftedValue);

        remainder = seedValue * (seedValue + stepSize);
        if (remainder % ((Integer) invokeStatic(Class.forName(StringDecoder.decodeWithThreeKeys("",
                (char) (XorConstants.xorKey() ^ 0x6550a9f8),
                (char) (CharConstants.charKey() ^ 0x37b93a95), (char) (CharConstants.charKey() ^ 0x37b93a40)))
                .getMethod(StringDecoder.decodeWithTwoKeys("",
                (char) (XorConstants.xorKey() ^ 0x6550a9e6),
                (char) (CharConstants.charKey() ^ 0x37b93a44))))).intValue() != expectedRemainder) {
            seedValue = (Integer) invokeStatic(Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskConstants.maskKey() ^ 0x98c30a6),
                    (char) (XorConstants.xorKey() ^ 0x6550a9df),
                    (char) (0x37b93a42 ^ CharConstants.charKey())))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (ByteConstants.byteKey() ^ 0xbbe2939c),
                    (char) (ByteConstants.byteKey() ^ 0xbbe29375))));

            expectedRemainder = (Integer) invokeStatic(Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (XorConstants.xorKey() ^ 0x6550a9e0),
                    (char) (XorConstants.xorKey() ^ 0x6550a966)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (ByteConstants.byteKey() ^ 0xbbe293f9),
                    (char) (0x6550a966 ^ XorConstants.xorKey()))));
        }
        return reflectedSum;
    }

    public static int getZeroConstant() {
        return 0b0;
    }

    public static int getTwoConstant() {
        return 0b10;
    }

    public static int getElevenConstant() {
        return 0b1011;
    }

    // Invokes a static method and rethrows the exception raised inside it rather than the reflective wrapper.
    private static Object invokeStatic(Method method, Object... args) throws Throwable {
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
